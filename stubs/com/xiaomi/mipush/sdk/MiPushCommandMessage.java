/* Stand-in for the xiaomi push SDK's MiPushCommandMessage (com.xiaomi.mipush.sdk, not served): the result of a command such as register, with its arguments (register: the registration id). */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage implements Serializable {
  private final String command;
  private final long resultCode;
  private final ArrayList<String> commandArguments = new ArrayList<>();

  MiPushCommandMessage(String command, long resultCode, List<String> commandArguments) {
    this.command = command;
    this.resultCode = resultCode;
    this.commandArguments.addAll(commandArguments);
  }

  public String getCommand() {
    return command;
  }

  public long getResultCode() {
    return resultCode;
  }

  public List<String> getCommandArguments() {
    return commandArguments;
  }
}
