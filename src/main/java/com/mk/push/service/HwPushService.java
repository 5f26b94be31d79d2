/*
 * Singleton push service whose start only writes a debug log, so it never fetches a token or binds
 * anything; getPushName gives the key this service goes by.
 */
package com.mk.push.service;

import android.content.Context;

import com.mk.push.utils.CLog;

/**
 * @Description: push for huawei. This app bundles no Huawei push client, so no token comes for it
 * and nothing is bound.
 */
public class HwPushService extends BasePushService {

    private static HwPushService pushService;

    private HwPushService() {
    }

    /**
     * Created on the first call under the class lock, so concurrent first callers share one
     * instance, and every later call returns that same object.
     */
    public final static HwPushService getInstence() {
        synchronized (HwPushService.class) {
            if (pushService == null) {
                pushService = new HwPushService();
            }
        }
        return pushService;
    }

    @Override
    public String getPushName() {
        return "huawei";
    }

    @Override
    public void startPush(Context context) {
        CLog.d("HPUSH ", "no huawei push client in this app");
    }
}
