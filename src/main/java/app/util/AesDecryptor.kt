/*
 * decrypt Base64-decodes the data, decrypts it using the key's UTF-8 bytes as the AES key, and
 * reads the plain bytes as UTF-8.
 */
package app.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Opens the face SDK's sealed texts (the licence and the licence server's answers): Base64 of AES
 * with the app's key. A key or text that does not open throws.
 */
object AesDecryptor {

    fun decrypt(key: String?, data: String?): String {
        require(!key.isNullOrEmpty() && !data.isNullOrEmpty()) { "key and data are required" }
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // The key's UTF-8 form must be 16, 24 or 32 bytes long; any other length makes init throw
        // InvalidKeyException.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        return String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), Charsets.UTF_8)
    }
}
