/*
 * Eagerly created singleton whose one call, made after IM login, only writes an info log, so
 * nothing is ever handed to the IM service.
 */
package com.mk.tuikit.thirdpush;

import com.mk.tuikit.utils.TUiLog;

/**
 * Hands this device's maker push token to the IM service after each IM login, so that chat
 * messages reach a closed app as maker pushes. The maker push services of this app keep their
 * tokens to themselves and the IM service here takes no push token, so nothing is handed over.
 */
public class ThirdPushTokenMgr {
    private static final String TAG = "ThirdPushTokenMgr";
    /**
     * Built when the class loads, so getInstance needs no lock and never returns null.
     */
    private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();

    public static ThirdPushTokenMgr getInstance() {
        return instance;
    }

    public void setPushTokenToTIM() {
        TUiLog.i(TAG, "setPushTokenToTIM: no maker push token to hand to the IM service");
    }
}
