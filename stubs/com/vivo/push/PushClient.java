/*
 * Stand-in for the vivo push SDK's PushClient (com.vivo.push, not served). The vendor's push
 * service is not here: turning push on gives this install a registration id (kept in the app's
 * preferences) and reports state 0 to the app's listener on the main thread. openMessage() plays
 * the part of a tapped notification: it starts the app's launch activity with the message's extras.
 */
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.util.VivoPushException;

import java.util.Map;
import java.util.UUID;

public class PushClient {
  private static PushClient instance;
  private final Context context;
  private final Handler main = new Handler(Looper.getMainLooper());
  private boolean initialized;

  private PushClient(Context context) {
    this.context = context.getApplicationContext();
  }

  public static synchronized PushClient getInstance(Context context) {
    if (instance == null) instance = new PushClient(context);
    return instance;
  }

  public void initialize() throws VivoPushException {
    if (context == null) throw new VivoPushException("no application context");
    initialized = true;
  }

  public boolean isSupport() {
    // Always true in this stub; the vivo SDK answers false on phones without vivo's push service.
    return true;
  }

  private SharedPreferences prefs() {
    return context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
  }

  public void turnOnPush(IPushActionListener listener) {
    int state = initialized ? 0 : 1;
    if (initialized && getRegId() == null) {
      prefs().edit().putString("reg_id", UUID.randomUUID().toString()).apply();
    }
    main.post(() -> listener.onStateChanged(state));
  }

  public void turnOffPush(IPushActionListener listener) {
    prefs().edit().remove("reg_id").apply();
    main.post(() -> listener.onStateChanged(0));
  }

  public String getRegId() {
    return prefs().getString("reg_id", null);
  }

  /** A notification of this client tapped: the app opens with the message's extras. */
  public void openMessage(Map<String, String> extras) {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    if (intent == null || getRegId() == null) return;
    for (Map.Entry<String, String> e : extras.entrySet()) intent.putExtra(e.getKey(), e.getValue());
    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
