/*
 * Turns picker paths into uris or streams, hashes and measures files, and resizes, rotates and
 * stores bitmaps. Paths containing :// are treated as uris and opened through the content
 * resolver; anything else is treated as a file. The stream-based helpers use the application
 * instance as their context. Cached JPEGs go in an image folder inside the external cache dir, or
 * inside the internal cache dir when there is no external one.
 */
package com.teltator.photoselector.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Size;

import androidx.core.content.FileProvider;

import com.hp.torderio.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * Image and file helpers of the picker and of publishing. A "path" may be a file path or a uri
 * string (content://, file://); both are read through the content resolver or the file system.
 */
public final class ImageUtil {

    /** Longest side a picture keeps when scaleSize is given no size. */
    private static final int MAX_SIDE = 1280;

    private ImageUtil() {
    }

    /** The SHA-256 (hex) and byte length of a file. */
    public static class HashSize {
        public String hash;
        public long size;
    }

    public static String getExternalCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    private static boolean isUri(String path) {
        // Any string containing :// counts, whatever its scheme; null is not a uri.
        return path != null && path.contains("://");
    }

    public static Uri getUri(Context context, String path) {
        return isUri(path) ? Uri.parse(path) : getUriFromFilePath(context, path);
    }

    /**
     * The media store's uri of a file it holds, else the app's file provider uri, else a file
     * uri.
     */
    public static Uri getUriFromFilePath(Context context, String path) {
        if (isUri(path)) {
            return Uri.parse(path);
        }
        // Looks the path up in the image collection, then in the video collection, by its data
        // column, and builds an id uri from the first match. A failing query is logged and the
        // next source is tried.
        for (Uri collection : new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
            try (Cursor cursor = context.getContentResolver().query(collection, new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0)));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        try {
            // Falls back to the provider with authority package name plus .fileprovider; a path
            // the provider does not cover throws, which yields a plain file uri instead.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        } catch (RuntimeException e) {
            return Uri.fromFile(new File(path));
        }
    }

    public static InputStream getStream(Context context, String path) throws FileNotFoundException {
        if (isUri(path)) {
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(path));
            // openInputStream may return null; turning that into FileNotFoundException leaves
            // callers one failure to handle.
            if (in == null) {
                throw new FileNotFoundException(path);
            }
            return in;
        }
        return new FileInputStream(path);
    }

    public static HashSize hashUri(String path) throws IOException {
        HashSize result = new HashSize();
        try (InputStream in = getStream(BaseApplication.getInstance(), path)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            // Reads 8 KB at a time; size sums the bytes actually read, so it is the stream's
            // length rather than a size taken from metadata.
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
                result.size += n;
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Two lowercase hex digits per byte, 64 characters for SHA-256.
                hex.append(String.format("%02x", b));
            }
            result.hash = hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        return result;
    }

    /** Width and height of the image, read from its header. */
    public static Size getImageWH(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getStream(BaseApplication.getInstance(), path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only the header is decoded; the negative dimensions of an unreadable image are reported
        // as 0x0.
        return new Size(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }

    /**
     * Scales the bitmap down to fit width x height (0 for both: MAX_SIDE on the longer side); a
     * bitmap that already fits is returned as it is.
     */
    public static Bitmap scaleSize(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        // Taking the smaller ratio keeps the aspect ratio. A 4000x3000 bitmap with both sizes 0
        // gets min(1280/4000, 1280/3000) = 0.32 and becomes 1280x960.
        float scale = Math.min((float) (width > 0 ? width : MAX_SIDE) / bitmap.getWidth(),
                (float) (height > 0 ? height : MAX_SIDE) / bitmap.getHeight());
        if (scale >= 1f) {
            return bitmap;
        }
        // Rounded sides never drop below 1 pixel.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    public static String bitmap2File(Context context, Bitmap bitmap, String fileName) {
        // Quality 100 is the highest JPEG setting.
        return bitmap2File(context, bitmap, fileName, 100);
    }

    /**
     * Writes the bitmap as a JPEG named fileName in the image cache folder and returns its path,
     * or null when it cannot be written.
     */
    public static String bitmap2File(Context context, Bitmap bitmap, String fileName, int quality) {
        File file = new File(getExternalCacheDir(context) + "/image", fileName);
        return writeBitmap(bitmap, file, quality) ? file.getAbsolutePath() : null;
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        return writeBitmap(bitmap, new File(path), 90);
    }

    private static boolean writeBitmap(Bitmap bitmap, File file, int quality) {
        if (bitmap == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // Creates missing parent folders first; a folder that cannot be made shows up when the
            // file is opened, which then returns false.
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Returns compress's own result, false when encoding fails; the stream is closed
            // either way.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deleteImage(Context context, String fileName) {
        // Removes only files in the image cache folder; returns false when the file is missing or
        // was not removed.
        return new File(getExternalCacheDir(context) + "/image", fileName).delete();
    }

    /** The bitmap turned clockwise by angle degrees. */
    public static Bitmap rotateImage(Bitmap bitmap, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Returns a new bitmap sized to hold the turned picture, so 90 degrees swaps width and
        // height; filtering smooths the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The file name without its folder and last extension. */
    public static String getFileNameNoEx(String path) {
        if (path == null) {
            return null;
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // Requiring dot > 0 keeps hidden names whole: photo.jpg gives photo, a.tar.gz gives a.tar,
        // and .nomedia stays .nomedia.
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
