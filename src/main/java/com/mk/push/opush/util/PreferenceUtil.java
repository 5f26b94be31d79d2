/*
 * Reads and writes strings in the private "mk_push" preferences file; a missing key reads as an
 * empty string, and writes use apply, so they reach disk asynchronously.
 */
package com.mk.push.opush.util;

import android.content.Context;

/**
 * @Description: the push module's own preferences.
 */
public class PreferenceUtil {

    private static final String NAME = "mk_push";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
