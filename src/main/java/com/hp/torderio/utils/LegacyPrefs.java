/*
 * Gives access to two named SPUtils preference stores, a way to clear the session store, and the
 * local storage held by MKCGlobal.
 */
package com.hp.torderio.utils;

import com.blankj.utilcode.util.SPUtils;
import com.hp.torderio.config.MKCGlobal;

@Deprecated
public class LegacyPrefs {
    public static SPUtils getSessionStorage() {
        return SPUtils.getInstance("mkcOnerInTouchSession");
    }

    public static SPUtils getStorage() {
        return SPUtils.getInstance("mkcOnerInTouchStorage");
    }

    public static void clearSession() {
        getSessionStorage().clear();
    }

    public static SPUtils getLocalStorage() {
        return MKCGlobal.INSTANCE.getLocalStorage();
    }
}
