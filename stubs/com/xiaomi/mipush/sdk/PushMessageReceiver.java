/*
 * Stand-in for the xiaomi push SDK's PushMessageReceiver (com.xiaomi.mipush.sdk, not served): the
 * base of the app's receiver declared in the manifest, the only place where the SDK reports a
 * registration's result and a tapped notification. MiPushClient sends them to it as a broadcast of
 * this package (action com.xiaomi.mipush.RECEIVE_MESSAGE), which this class hands to its methods.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public abstract class PushMessageReceiver extends BroadcastReceiver {
  static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";
  static final String KEY_MESSAGE = "key_message";

  @Override
  public final void onReceive(Context context, Intent intent) {
    Serializable message = intent.getSerializableExtra(KEY_MESSAGE);
    if (message instanceof MiPushCommandMessage) {
      onReceiveRegisterResult(context, (MiPushCommandMessage) message);
    } else if (message instanceof MiPushMessage) {
      // Every MiPushMessage counts as a tapped notification here, while the xiaomi SDK also
      // reports arrived and pass-through messages through callbacks of their own.
      onNotificationMessageClicked(context, (MiPushMessage) message);
    }
  }

  public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
  }

  public void onNotificationMessageClicked(Context context, MiPushMessage message) {
  }
}
