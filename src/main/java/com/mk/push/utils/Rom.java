/*
 * Static vendor checks read from Build fields: each check compares a fixed lowercase name with the
 * manufacturer or brand, ignoring case, while isEmui reads a system property instead.
 */
package com.mk.push.utils;

import android.os.Build;

/**
 * @Description: which vendor's system the device runs, from its maker and brand; EMUI also from
 * its version property.
 */
public class Rom {

    private static boolean is(String vendor) {
        // A match on either field is enough, so a device whose brand and maker differ passes the
        // check for both names.
        return vendor.equalsIgnoreCase(Build.MANUFACTURER) || vendor.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isOppo() {
        return is("oppo");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isMiui() {
        return is("xiaomi");
    }

    public static boolean isHuawei() {
        return is("huawei");
    }

    public static boolean isEmui() {
        try {
            // SystemProperties is not public API, so it is reached by reflection; a missing or
            // blank property, or any failure along the way, gives false.
            Object version = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, "ro.build.version.emui");
            return !PushStringUtils.isBlank((String) version);
        } catch (Exception e) {
            return false;
        }
    }
}
