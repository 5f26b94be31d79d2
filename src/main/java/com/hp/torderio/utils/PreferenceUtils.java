/*
 * Thin static wrappers over the private SharedPreferences file named "config". Each call fetches
 * the file afresh. Writers change one key and commit synchronously, ignoring commit's boolean
 * result. Readers return false, 0, 0L or "" when a key is absent.
 */
package com.hp.torderio.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.hp.torderio.BaseApplication;

public class PreferenceUtils {

    public static void remove(String key) {
        // Every method except getStringWithContext reaches the file through
        // BaseApplication.getInstance().
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences(
                "config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        // commit writes to disk on the calling thread before returning, so a call from the main
        // thread blocks it for the duration of the write.
        editor.commit();
    }

    public static boolean getBoolean2(String key) {
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences(
                "config", Context.MODE_PRIVATE);
        // An absent key reads as false, the same as a stored false, so callers cannot tell the two
        // apart. getBooleanOrDefault lets the caller choose the fallback instead.
        return preferences.getBoolean(key, false);
    }

    public static boolean getBooleanOrDefault(String key, boolean defaultValue) {
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences(
                "config", Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defaultValue);
    }

    public static int getInt2(String key) {
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences(
                "config", Context.MODE_PRIVATE);
        // An absent key reads as 0. Reading a key that was stored with a different type throws
        // ClassCastException from SharedPreferences.
        return preferences.getInt(key, 0);
    }

    public static long getLong2(String key) {
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences(
                "config", Context.MODE_PRIVATE);
        return preferences.getLong(key, 0);
    }

    public static String getStringWithContext(Context mContext, String key) {
        SharedPreferences preferences = mContext.getSharedPreferences(
                "config", Context.MODE_PRIVATE);
        // Reads the same "config" file through the supplied context. An absent key gives "", not
        // null.
        return preferences.getString(key, "");
    }

    public static String getString2(String key) {
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences(
                "config", Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    public static void putInt(String key, int value) {
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences(
                "config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putLong(String key, long value) {
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences(
                "config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putString(String key, String value) {
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences(
                "config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Under SharedPreferences rules, storing null removes the key, so getString2 then returns
        // "".
        editor.putString(key, value);
        editor.commit();
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences preferences = BaseApplication.getInstance().getSharedPreferences(
                "config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
}
