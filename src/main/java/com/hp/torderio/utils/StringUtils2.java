/*
 * Small string checks built on TextUtils.
 */
package com.hp.torderio.utils;

import android.text.TextUtils;

/**
 * 字符串判空等
 */
public class StringUtils2 {

    /**
     * Null and "" are empty; a blank string such as " " is not.
     */
    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * True when the url cannot be loaded: empty, or not an http(s) address.
     */
    public static boolean checkUrl(String url) {
        return isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"));
    }
}
