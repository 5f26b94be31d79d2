/*
 * Null or empty input gives an empty string; otherwise the UTF-8 bytes are encoded on one line,
 * with - and _ in place of + and /.
 */
package com.mk.module.dashboard.util

import android.util.Base64

/**
 * Encodes the seller id for the e-card addresses: URL-safe Base64 without padding, so it can be
 * appended to a URL as it is.
 */
object EncodeUtils {
    @JvmStatic
    fun encode(value: String?): String {
        if (value.isNullOrEmpty()) return ""
        return Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
}
