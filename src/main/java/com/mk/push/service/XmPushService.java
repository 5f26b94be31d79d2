/*
 * Registers with Xiaomi MiPush using an app id and key read from the manifest, then resumes push.
 * When either value is empty, registration is skipped and only logged. stopPush pauses push on
 * MIUI before the base teardown.
 */
package com.mk.push.service;

import android.content.Context;
import android.text.TextUtils;

import com.mk.push.utils.CLog;
import com.mk.push.utils.PushStringUtils;
import com.mk.push.utils.Rom;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * @Description: xiaomi
 */
public class XmPushService extends BasePushService {

    public static final String TAG = "xm-log";

    /**
     * 单例模式实现
     */

    private static XmPushService pushService;

    private XmPushService() {
    }

    /**
     * Lazy singleton creation, locking on the class on every call.
     */
    public final static XmPushService getInstence() {
        synchronized (XmPushService.class) {
            if (pushService == null) {
                pushService = new XmPushService();
            }
        }
        return pushService;
    }

    @Override
    public String getPushName() {
        return "xiaomi";
    }

    @Override
    public void startPush(final Context context) {
        // startPush has no ROM check, unlike stopPush, so registration is attempted on any device.
        try {
            String appid = PushStringUtils.getManifestValue(context, "xm_MiPushAppId");

            String appkey = PushStringUtils.getManifestValue(context, "xm_MiPushAppKey");

            if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(appkey)) {
                CLog.d(TAG, "error xm - " + appid + "====" + appkey);

            } else {
                // Removes every double quote and every "mi_" substring, so a manifest value of
                // mi_123 becomes 123.
                appid = appid.replace("\"", "").replace("mi_", "");
                appkey = appkey.replace("\"", "").replace("mi_", "");
                MiPushClient.registerPush(context, appid, appkey);
                // 设置push消息到达时段，设置后，非这个时段的消息，会存储下来，等到这个时间段后才提醒。
                // 默认是全天可达。
                MiPushClient.setAcceptTime(context, 0, 0, 23, 59, null);
                CLog.d(TAG, "start xm - " + appid + "====" + appkey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so resumePush runs whether registration succeeded, was skipped for
        // empty values, or threw.
        MiPushClient.resumePush(context, null);

    }

    @Override
    public void stopPush(Context context) {

        if (Rom.isMiui()) {
            // Pausing runs only on MIUI, while the base stopPush below always runs.
            MiPushClient.pausePush(context, null);
        }
        super.stopPush(context);
    }

}
