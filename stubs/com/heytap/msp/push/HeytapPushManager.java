/*
 * Stand-in for the heytap push SDK's HeytapPushManager (com.heytap.msp, not served). The vendor's
 * push service is not here: register() gives this install a registration id (kept in the app's
 * preferences) and hands it to the app's callback on the main thread; a missing key or secret is
 * refused. openMessage() plays the part of a tapped notification: it starts the app's launch
 * activity with the message's custom data as extras.
 */
package com.heytap.msp.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.Map;
import java.util.UUID;

public class HeytapPushManager {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  private static Context context;
  private static String appKey;
  private static String appSecret;
  private static ICallBackResultService callback;
  private static boolean debug;

  public static void init(Context context, boolean debug) {
    HeytapPushManager.context = context.getApplicationContext();
    HeytapPushManager.debug = debug;
  }

  /**
   * Always true in this stub, whatever the device, unlike the vendor SDK, which reports whether
   * the phone's push service can be used.
   */
  public static boolean isSupportPush(Context context) {
    return true;
  }

  public static void setAppKeySecret(String appKey, String appSecret) {
    HeytapPushManager.appKey = appKey;
    HeytapPushManager.appSecret = appSecret;
  }

  private static SharedPreferences prefs(Context c) {
    return c.getSharedPreferences("heytap_push", Context.MODE_PRIVATE);
  }

  public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
    HeytapPushManager.context = context.getApplicationContext();
    HeytapPushManager.callback = callback;
    setAppKeySecret(appKey, appSecret);
    if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
      MAIN.post(() -> callback.onRegister(-1, "app key or secret missing"));
      return;
    }
    SharedPreferences prefs = prefs(context);
    String id = prefs.getString("reg_id", null);
    if (id == null) {
      id = UUID.randomUUID().toString();
      prefs.edit().putString("reg_id", id).apply();
    }
    String registerId = id;
    MAIN.post(() -> callback.onRegister(0, registerId));
  }

  public static void requestNotificationPermission() {
    // Only logs, and only in debug mode, unlike the vendor SDK, which asks the user for permission
    // to show notifications.
    if (debug) Log.d("HeytapPushManager", "notification permission requested");
  }

  public static void unRegister() {
    if (context != null) prefs(context).edit().remove("reg_id").apply();
    ICallBackResultService cb = callback;
    if (cb != null) MAIN.post(() -> cb.onUnRegister(0));
  }

  /** A notification tapped: the app opens with the message's custom data as extras. */
  public static void openMessage(Context context, Map<String, String> data) {
    if (prefs(context).getString("reg_id", null) == null) return;
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    if (intent == null) return;
    for (Map.Entry<String, String> e : data.entrySet()) intent.putExtra(e.getKey(), e.getValue());
    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
