/*
 * Turns vivo push on or off through the vivo PushClient and passes the resulting registration id
 * to the shared token binding. startPush works only on vivo ROMs: it initializes the client, then
 * turns push on, and binds the token once the listener reports state 0. If initialization throws
 * VivoPushException, the saved JSON push config under "push_parmas" is rewritten with vivo
 * disabled. stopPush asks the client to turn push off and then runs the base teardown.
 */
package com.mk.push.service;

import android.content.Context;

import com.google.gson.Gson;
import com.mk.push.PushConfig;
import com.mk.push.opush.util.PreferenceUtil;
import com.mk.push.utils.CLog;
import com.mk.push.utils.PushStringUtils;
import com.mk.push.utils.Rom;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;

/**
 * @Description: push for vivo
 */
public class VivoPushService extends BasePushService {

    /**
     * 单例模式实现
     */
    private static VivoPushService pushService;

    private VivoPushService() {
    }

    /**
     * Lazily creates the single instance, locking on the class on each call.
     */
    public final static VivoPushService getInstence() {
        synchronized (VivoPushService.class) {
            if (pushService == null) {
                pushService = new VivoPushService();
            }
        }
        return pushService;
    }

    @Override
    public String getPushName() {
        return "vivo";
    }

    @Override
    public void startPush(final Context context) {

        if (Rom.isVivo()) {

            try {

                // initialize comes before turnOnPush, and a VivoPushException it throws skips
                // turnOnPush.
                PushClient.getInstance(context).initialize();
                PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int state) {
                        // State 0 means success; any other value is only logged, and no token is
                        // bound.
                        if (state != 0) {
                            CLog.d("VPUSH ", "打开push异常[" + state + "]");
                        } else {
                            CLog.d("VPUSH ", "打开push成功  ====" + PushClient.getInstance(context).getRegId());
                            try {
                                // The id is fetched again from the client at callback time rather
                                // than captured earlier.
                                pushTokenBind(context, PushClient.getInstance(context).getRegId(), "vivo");
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }
                    }
                });
            } catch (VivoPushException e) {
                e.printStackTrace();
                // Only the checked VivoPushException reaches this branch; other runtime exceptions
                // leave startPush.
                String configStr = PreferenceUtil.getString(context, "push_parmas");

                if (PushStringUtils.isBlank(configStr)) {
                    CLog.e("Push SDK", " error get push config");
                } else {

                    Gson gson = new Gson();
                    // Round-trips the stored config with Gson, flips only the vivo flag, and
                    // writes it back under the same key so later reads of "push_parmas" see vivo
                    // disabled.
                    PushConfig config = gson.fromJson(configStr, PushConfig.class);
                    config.setEnableVIVO(false);
                    PreferenceUtil.putString(context, "push_parmas", gson.toJson(config));

                }

            }
        }

    }

    @Override
    public void stopPush(final Context context) {
        if (Rom.isVivo()) {
            // turnOffPush is asynchronous; its result is only logged.
            PushClient.getInstance(context).turnOffPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    if (state != 0) {
                        CLog.d("VPUSH ", "关闭push异常[" + state + "]");
                    } else {
                        CLog.d("VPUSH ", "关闭push成功");
                    }
                }
            });
        }

        // Called straight after turnOffPush without waiting for its listener, and also on non-vivo
        // devices.
        super.stopPush(context);

    }
}
