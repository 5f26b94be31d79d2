/*
 * Stand-in for the xiaomi push SDK's MiPushClient (com.xiaomi.mipush.sdk, not served). The
 * vendor's push service is not here: registerPush() gives this install a registration id (kept in
 * the app's preferences, read back with getRegId) and reports it, pausePush/resumePush and
 * setAcceptTime gate delivery, and openMessage() plays the part of a tapped notification. As the
 * SDK does, both are reported only to the app's PushMessageReceiver declared in its manifest.
 * (The tree's decompiled MiPushClient$1..4 files stay out of the build; this class declares no
 * anonymous classes so their names stay free.)
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
  public static final String COMMAND_REGISTER = "register";
  private static boolean paused;
  private static int acceptFrom;
  private static int acceptTo = 24 * 60;

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
  }

  public static void registerPush(Context context, String appId, String appKey) {
    if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) return;
    SharedPreferences prefs = prefs(context);
    if (prefs.getString("reg_id", null) == null) {
      prefs.edit().putString("reg_id", UUID.randomUUID().toString()).apply();
    }
    report(context, new MiPushCommandMessage(COMMAND_REGISTER, ErrorCode.SUCCESS, Collections.singletonList(getRegId(context))));
  }

  public static String getRegId(Context context) {
    return prefs(context).getString("reg_id", null);
  }

  public static void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String category) {
    acceptFrom = startHour * 60 + startMin;
    acceptTo = endHour * 60 + endMin;
  }

  public static void pausePush(Context context, String category) {
    paused = true;
  }

  public static void resumePush(Context context, String category) {
    paused = false;
  }

  /** A notification tapped: the app's receiver is told. */
  public static void openMessage(Context context, MiPushMessage message) {
    Calendar now = Calendar.getInstance();
    int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    if (paused || getRegId(context) == null || minute < acceptFrom || minute > acceptTo) return;
    report(context, message);
  }

  /** Hands a message to the app's PushMessageReceiver (a broadcast within the app's package). */
  private static void report(Context context, Serializable message) {
    context.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(context.getPackageName())
        .putExtra(PushMessageReceiver.KEY_MESSAGE, message));
  }
}
