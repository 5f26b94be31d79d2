/*
 * Receives MiPush SDK callbacks. A successful register command hands its first argument to
 * BasePushService.pushTokenBind under XmPushService's push name; anything else is logged with its
 * result code. A tapped notification starts the app's launch intent in a new task, with every
 * extra of the message copied onto it.
 */
package com.mk.push;

import android.content.Context;
import android.content.Intent;

import com.mk.push.service.BasePushService;
import com.mk.push.service.XmPushService;
import com.mk.push.utils.CLog;
import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

/**
 * @Description: xiaomi, the receiver declared in the manifest that the SDK reports to: the
 * registration id is bound as the other vendors bind theirs, and a tapped message opens the app
 * with its extras (its "url" is opened).
 */
public class XmPushMessageReceiver extends PushMessageReceiver {

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        List<String> arguments = message.getCommandArguments();
        // Another command, a failure code or a missing or empty argument list all take the log
        // branch.
        if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand()) && message.getResultCode() == ErrorCode.SUCCESS
                && arguments != null && !arguments.isEmpty()) {
            BasePushService.pushTokenBind(context, arguments.get(0), XmPushService.getInstence().getPushName());
        } else {
            CLog.d(XmPushService.TAG, "register failed - " + message.getResultCode());
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch activity there is nothing to open, so the tap is dropped.
        if (intent == null) {
            return;
        }
        for (Map.Entry<String, String> extra : message.getExtra().entrySet()) {
            intent.putExtra(extra.getKey(), extra.getValue());
        }
        // NEW_TASK is needed because the context is not an activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
