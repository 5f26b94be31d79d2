/*
 * Returns SPUtils preference stores by name and uses the "live_player" file when no name is given.
 */
package com.mk.live.utils;

import com.blankj.utilcode.util.SPUtils;

public class SPUtil {
    public static final String SP_NAME = "live_player";

    public static SPUtils getInstance() {
        return getInstance(SP_NAME);
    }

    public static SPUtils getInstance(String spName) {
        return SPUtils.getInstance(spName);
    }
}
