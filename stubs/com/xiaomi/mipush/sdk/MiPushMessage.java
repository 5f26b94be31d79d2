/* Stand-in for the xiaomi push SDK's MiPushMessage (com.xiaomi.mipush.sdk, not served): a pushed message with its extra data. */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
  private HashMap<String, String> extra = new HashMap<>();
  private String content;

  public Map<String, String> getExtra() {
    return extra;
  }

  public void setExtra(Map<String, String> extra) {
    this.extra = new HashMap<>(extra);
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }
}
