/* Stand-in for Umeng's UAPMCustomLog (com.umeng, not served): custom log lines go to android.util.Log. */
package com.umeng.umcrash.customlog;

import android.util.Log;

public class UAPMCustomLog {
  public static void e(String tag, String message) {
    Log.e(tag, String.valueOf(message));
  }

  public static void i(String tag, String message) {
    Log.i(tag, String.valueOf(message));
  }
}
