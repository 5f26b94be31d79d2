/* Stand-in for Umeng analytics' MobclickAgent (com.umeng, not served): an outside analytics service, here only logged. */
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {
  public static void onProfileSignOff() {
    Log.i("MobclickAgent", "profile sign-off");
  }
}
