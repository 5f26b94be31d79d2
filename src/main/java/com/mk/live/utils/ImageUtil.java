/*
 * One static method runs a nested search. An inner quality loop runs for each size and an outer
 * loop shrinks the size, and both share one output buffer that ends up holding the last encoding.
 */
package com.mk.live.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Image compression for upload.
 */
public class ImageUtil {

    /**
     * Encodes the bitmap as JPEG within maxSizeInKB: the quality steps down from 100 by 10 to 10,
     * and if that is still too large the size is cut to 80% (from width x height) and the steps
     * start again. The smallest result is returned if even a 1px side cannot fit.
     */
    public static byte[] compressImageToByteArray(Bitmap bitmap, int width, int height, int maxSizeInKB) {
        // Multiplying by a long keeps large limits from overflowing int.
        long maxBytes = maxSizeInKB * 1024L;
        Bitmap current = bitmap;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while (true) {
            for (int quality = 100; quality >= 10; quality -= 10) {
                baos.reset();
                current.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                if (baos.size() <= maxBytes) {
                    break;
                }
            }
            // The first pass encodes the bitmap at its own size; width and height only size the
            // later copies. For example, 1000x800 becomes 800x640 and then 640x512.
            if (baos.size() <= maxBytes || width <= 1 || height <= 1) {
                break;
            }
            width = Math.max(1, width * 4 / 5);
            height = Math.max(1, height * 4 / 5);
            // Every copy is scaled from the original rather than from the previous copy, and each
            // previous copy is recycled; the caller's bitmap is never recycled.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            if (current != bitmap) {
                current.recycle();
            }
            current = scaled;
        }
        if (current != bitmap) {
            current.recycle();
        }
        return baos.toByteArray();
    }
}
