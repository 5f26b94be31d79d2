/*
 * Two static vendor checks, each true when Build.BRAND or Build.MANUFACTURER equals a fixed name
 * regardless of case; a device matching on only one of the two fields still counts.
 */
package com.mk.tuikit.utils;

import android.os.Build;

/**
 * Which phone maker's ROM the app runs on; offline pushes come in each maker's own form.
 */
public class BrandUtil {
    public static boolean isBrandXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.BRAND) || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBrandOppo() {
        return "oppo".equalsIgnoreCase(Build.BRAND) || "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
