/*
 * %02x pads each of the 16 digest bytes to two hex digits, so 0x0a gives 0a and -1 gives ff, and
 * the result is always 32 characters.
 */
package app.util

import java.security.MessageDigest

/** Lower-case hex MD5 of a text's UTF-8 bytes. */
object Md5Util {

    fun md5Encrypt(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
