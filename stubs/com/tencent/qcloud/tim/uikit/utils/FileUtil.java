// Stand-in for TUIKit's FileUtil: the chat UI kit's media folder and file paths of picked content.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    private static final String MEDIA_DIR = "tuikit";

    /** Creates the media folder under the app's files. */
    public static void initPath() {
        new File(TUIKit.getAppContext().getFilesDir(), MEDIA_DIR).mkdirs();
    }

    public static String getPathFromUri(Uri uri) {
        return getPathFromUri(TUIKit.getAppContext(), uri);
    }

    /**
     * A file uri gives its path; content is copied into the media folder under its display name,
     * and that copy's path is returned. Null when the uri cannot be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String name = uri.getLastPathSegment();
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            TUIKitLog.w("FileUtil", "no display name for " + uri + ": " + e.getMessage());
        }
        File dir = new File(context.getFilesDir(), MEDIA_DIR);
        dir.mkdirs();
        File copy = new File(dir, new File(String.valueOf(name)).getName());
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            TUIKitLog.e("FileUtil", "cannot read " + uri + ": " + e.getMessage());
            return null;
        }
        return copy.getPath();
    }
}
