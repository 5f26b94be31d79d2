/*
 * Encodes text into a ZXing bit matrix and copies it pixel by pixel into an ARGB bitmap of the
 * requested size.
 */
package com.mk.module.dashboard.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws QR codes with ZXing.
 */
object ZXingUtils {
    /**
     * A black-on-white QR image of the text at the given size, or null when the text is empty or
     * cannot be encoded.
     */
    @JvmStatic
    fun createQRImage(text: String?, width: Int, height: Int): Bitmap? {
        // Non-positive sizes also return null up front.
        if (text.isNullOrEmpty() || width <= 0 || height <= 0) return null
        return try {
            // UTF-8 keeps non-ASCII text intact, and a margin of 1 keeps the quiet zone narrow.
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to 1)
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints)
            // Row-major: pixel (x, y) sits at y * width + x, e.g. x 3, y 2 in a width of 100 is
            // index 203.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }
}
