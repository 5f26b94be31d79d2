/*
 * Registers the app with the Heytap push SDK on OPPO devices and reports the outcome through one
 * shared callback object. startPush stores the context, reads the app key and secret from the
 * manifest, registers with the SDK and asks for notification permission. The SDK later answers
 * through iCallBackResultService; a successful registration passes the register id to
 * pushTokenBind. stopPush unregisters before running the shared base teardown. SDK failures in
 * start and stop are caught and sent to TestModeUtil's log.
 */
package com.mk.push.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.mk.push.opush.util.TestModeUtil;
import com.mk.push.utils.CLog;
import com.mk.push.utils.PushStringUtils;
import com.mk.push.utils.Rom;


/**
 * @Description: push for oppo
 */
public class OppoPushService extends BasePushService {

    /**
     * The constructor is private, so getInstence is the only way to get an instance.
     */
    private OppoPushService() {
    }

    /**
     * 单例模式实现
     */
    private static OppoPushService pushService;

    /**
     * Set by startPush and read later in onRegister, so a register callback only has a context if
     * startPush ran first on this instance.
     */
    private Context mContext;

    /**
     * Receives every asynchronous SDK result for this service; each handler logs through CLog and
     * formats a result line through showResult.
     */
    private ICallBackResultService iCallBackResultService = new ICallBackResultService() {
        @Override
        public void onError(int code, String msg) {
            CLog.d("BasePushService", "onError=" + code + "," + msg);
        }

        @Override
        public void onGetNotificationStatus(int code, int status) {
            CLog.d("BasePushService", "onGetNotificationStatus=" + code + "," + status);
            // A status counts as normal only when both code and status are 0; any other pair, such
            // as code=0 and status=1, takes the error branch.
            if (code == 0 && status == 0) {
                showResult("通知状态正常", "code=" + code + ",status=" + status);
            } else {
                showResult("通知状态错误", "code=" + code + ",status=" + status);
            }
        }

        @Override
        public void onGetPushStatus(int code, int status) {
            CLog.d("BasePushService", "onGetPushStatus=" + code);
            if (code == 0 && status == 0) {
                showResult("Push状态正常", "code=" + code + ",status=" + status);
            } else {
                showResult("Push状态错误", "code=" + code + ",status=" + status);
            }
        }

        @Override
        public void onRegister(int code, String registerId) {
            CLog.d("BasePushService", "onRegister=" + code + "," + registerId);
            // Code 0 means registration succeeded, and then registerId holds the token; on failure
            // the same parameter is logged as the message.
            if (code == 0) {
                showResult("注册成功", "registerId:" + registerId);
                try {
                    // Any exception from binding is printed and dropped, so a failed bind does not
                    // reach the SDK callback thread.
                    BasePushService.pushTokenBind(mContext, registerId, getPushName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showResult("注册失败", "code=" + code + ",msg=" + registerId);
            }
        }

        @Override
        public void onSetPushTime(int code, String result) {
            CLog.d("BasePushService", "onSetPushTime=" + code + "," + result);
            showResult("SetPushTime", "code=" + code + ",result:" + result);
        }

        @Override
        public void onUnRegister(int code) {
            CLog.d("BasePushService", "onUnRegister=" + code);
            if (code == 0) {
                showResult("注销成功", "code=" + code);
            } else {
                showResult("注销失败", "code=" + code);
            }
        }
    };

    /**
     * Creates the instance lazily and locks on the class on every call, so threads racing at first
     * use still share one instance.
     */
    public final static OppoPushService getInstence() {
        synchronized (OppoPushService.class) {
            if (pushService == null) {
                pushService = new OppoPushService();
            }
        }
        return pushService;
    }

    @Override
    public String getPushName() {
        return "oppo";
    }

    @Override
    public void startPush(Context context) {
        // The context is stored before the ROM check, so it is replaced even on devices where
        // registration is skipped.
        this.mContext = context;

        if (Rom.isOppo() && HeytapPushManager.isSupportPush(context)) {
            try {
                // Both values come from manifest entries named oppo_appKey and oppo_appSecret; if
                // either lookup throws, the catch below skips registration.
                String appKey = PushStringUtils.getManifestValue(context, "oppo_appKey");
                String appSecret = PushStringUtils.getManifestValue(context, "oppo_appSecret");
                CLog.d("BasePushService", appKey);
                HeytapPushManager.setAppKeySecret(appKey, appSecret);
                HeytapPushManager.register(context, appKey, appSecret, iCallBackResultService);
                // Runs only after register was called without an exception.
                HeytapPushManager.requestNotificationPermission();
            } catch (Exception e) {
                CLog.d("BasePushService", "params:" + e.getMessage());
                TestModeUtil.addLogString(e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void stopPush(Context context) {
        if (Rom.isOppo() && HeytapPushManager.isSupportPush(context)) {
            try {
                // Unregistering runs only on a supported OPPO ROM, but the base teardown below
                // runs on every device.
                HeytapPushManager.unRegister();
            } catch (Exception e) {
                e.printStackTrace();
                TestModeUtil.addLogString(e.getLocalizedMessage());
            }
        }
        super.stopPush(context);
    }

    /**
     * Only writes to CLog, so nothing is shown unless CLog debugging is on.
     */
    private void showResult(@Nullable String head, @NonNull String resutl) {
        CLog.d("OPPO PSUH ", head + ":" + resutl);
    }

}
