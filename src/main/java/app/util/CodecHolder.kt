/*
 * NO_WRAP yields a single line of Base64 with no line breaks inserted.
 */
package app.util

import android.util.Base64

/** Base64 text of bytes, as the face SDK signs its requests with. */
object CodecHolder {

    fun encode(bytes: ByteArray): String {
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
