/* Stand-in for Umeng's crash reporter UMCrash (com.umeng, not served): custom reports go to the log. */
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
  public static void generateCustomLog(String id, String type, String message, boolean a, boolean b) {
    Log.w("UMCrash", type + " [" + id + "] " + message);
  }
}
