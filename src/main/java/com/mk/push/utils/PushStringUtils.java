/*
 * Two static helpers for the push code: a blank-text test, and a lookup of one of the app's
 * manifest meta-data values turned into text.
 */
package com.mk.push.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * @Description: string helpers of the push module.
 */
public class PushStringUtils {

    public static boolean isBlank(CharSequence s) {
        // Whitespace-only text counts as blank, e.g. "  " trims to length 0 and gives true, as
        // does null.
        return s == null || s.toString().trim().length() == 0;
    }

    /**
     * The application's meta-data value under name, as text, or null when absent.
     */
    public static String getManifestValue(Context context, String name) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // An app with no meta-data block has a null bundle, which is treated like a missing key; a
        // number or boolean value comes back in its String form.
        Object value = info.metaData == null ? null : info.metaData.get(name);
        return value == null ? null : String.valueOf(value);
    }
}
