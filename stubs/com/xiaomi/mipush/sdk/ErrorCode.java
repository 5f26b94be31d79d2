/* Stand-in for the xiaomi push SDK's ErrorCode (com.xiaomi.mipush.sdk, not served): the result code of a command that succeeded. */
package com.xiaomi.mipush.sdk;

public class ErrorCode {
  public static final long SUCCESS = 0;
}
