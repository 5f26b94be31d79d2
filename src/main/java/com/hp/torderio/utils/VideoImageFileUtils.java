/*
 * Static file and media helpers. They copy files, derive suffixes from paths, URLs and base64
 * image headers, download URLs into a cache folder or a Bitmap, build save paths and audio or
 * camera directories, and publish videos to MediaStore. buildSavePath and getAudioDir read the
 * static saveDir and appContext, which must be assigned first. saveVideoToGallery chains
 * buildVideoValues, a MediaStore insert and copyFileToUri, then clears IS_PENDING and sends a scan
 * broadcast. Errors are mostly printed and turned into null, false or no action.
 */
package com.hp.torderio.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.util.HashMap;

import mk.download.utils.NetWorkUtils;

public class VideoImageFileUtils {

    /**
     * Transfers the whole source through file channels. Exceptions are printed, not rethrown.
     * Closing each channel also closes the stream it came from.
     */
    public static void copyFile(File origin, File target) {
        FileInputStream i = null;
        FileOutputStream o = null;
        FileChannel iChan = null;
        FileChannel oChan = null;
        try {
            i = new FileInputStream(origin);
            iChan = i.getChannel();
            o = new FileOutputStream(target);
            oChan = o.getChannel();
            oChan.transferFrom(iChan, 0,  iChan.size());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                iChan.close();
                oChan.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the text from the last dot, dot included, e.g. "a/photo.png" gives ".png". The dot
     * may be anywhere in the path. Without any dot, ".jpeg" is returned.
     */
    public static String getDotSuffix(String path) {
        if (path.contains(".")) {
            return path.substring(path.lastIndexOf("."), path.length());
        }
        return ".jpeg";
    }

    /**
     * The external-cache branch has no trailing slash, while the fallback path, under
     * Android/data/<package>/cache/, ends with one.
     */
    public static String getCacheDirPath(Context context) {
        StringBuilder cachePath = new StringBuilder();
        File storageDir = context.getExternalCacheDir();
        if (storageDir != null) {
            cachePath.append(storageDir.getAbsolutePath());
        } else {
            cachePath.append(Environment.getExternalStorageDirectory().getPath());
            cachePath.append("/Android/data/");
            cachePath.append(context.getPackageName());
            cachePath.append("/cache/");
        }
        return cachePath.toString();
    }

    /**
     * The whole base64 string is decoded, but only the first two bytes are read. An input shorter
     * than two bytes throws ArrayIndexOutOfBoundsException.
     */
    public static String getImageExtension(String barr) {
        byte[] decoded = Base64.decode(barr, Base64.DEFAULT);
        // 文件头前两个字节
        int header = (0x0000ff & decoded[0]) << 8 | (0x000000ff & decoded[1]);
        if (0x424d == header) {
            return "bmp";
        } else if (0x8950 == header) {
            return "png";
        }
        return "jpg";
    }

    /**
     * Looks for a dot only in the last '/' segment. Example: "a/b.tar.gz" gives "gz", and
     * "dir.v2/file" gives "". Null or empty input gives "".
     */
    public static String getExtensionName(String url){
        if (!TextUtils.isEmpty(url) && url.contains("/")) {
            url = url.substring(url.lastIndexOf("/") + 1);
        }
        if (!TextUtils.isEmpty(url) && url.contains(".")) {
            return url.substring(url.lastIndexOf(".") + 1);
        }
        return "";
    }

    /**
     * Synchronized on the class, so concurrent calls download one at a time. Returns null for an
     * empty URL, no network, or an IOException.
     */
    public static synchronized File downloadImageFile(Context context, String url) {
        if (StringUtils2.isEmpty(url)) {
            return null;
        }
        if (!NetWorkUtils.isNetworkAvailable(context)) {
            return null;
        }
        // split drops trailing empty strings, so a URL of just "/" gives an empty array.
        String[] split = url.split("/");
        if (split.length == 0){
            return null;
        }
        try {
            File parentPath = new File(context.getCacheDir().getPath() + File.separator + "DownloadImage");
            if (!parentPath.exists()) {
                parentPath.mkdirs();
            }

            String last = split[split.length - 1];
            // Without an extension, ".png" is appended, e.g. a last segment "img123" becomes
            // "img123.png". Any query string stays in the name.
            String name = StringUtils.isTrimEmpty(getExtensionName(url)) ? last + ".png" : last;
            File file = new File(parentPath, name);
            // An existing file is reused without downloading again. A failed download removes
            // the file so that a later call downloads it again.
            if (!file.exists()) {
                file.createNewFile();
                try {
                    downloadToFile(context, file, url);
                } catch (IOException e) {
                    file.delete();
                    throw e;
                }
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies in 1 KB chunks until end of stream. Neither stream is closed here.
     */
    private static void copyStream(InputStream input, OutputStream output) throws IOException {
        final byte[] buffer = new byte[1024];
        int n;
        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
        }
    }

    /**
     * Either returns true or throws. Closing out also closes outStream beneath it.
     */
    private static boolean downloadToFile(Context context, File file, String url) throws IOException {
        final FileOutputStream outStream = new FileOutputStream(file);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new BufferedInputStream(new URL(url).openStream(), 1024);
            out = new BufferedOutputStream(outStream);
            copyStream(in, out);
            out.flush();
            return true;
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Blocks on the network. Returns null on any exception or when the data is not a decodable
     * image.
     */
    public static Bitmap downloadBitmap(String imageUrl) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Depends on saveDir and appContext being assigned beforehand. The suffix is taken from the
     * last dot in the final path segment, and a fileName without a dot inherits it.
     */
    public static String buildSavePath(String path, String fileName) {
        if (path == null) {
            return "";
        }
        String suffix = "";
        // A suffix is kept only when the last dot lies after the last slash. Example: "a/b.mp4"
        // gives ".mp4", and "a.b/c" gives "".
        if (path.lastIndexOf(".") > path.lastIndexOf("/")) {
            suffix = path.substring(path.lastIndexOf("."));
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = path.substring(path.lastIndexOf("/") + 1);
        }
        // A path ending in '/' leaves an empty name, so the md5 of the path is used. The suffix is
        // empty in that case, because no dot can follow the final slash.
        if (TextUtils.isEmpty(fileName)) {
            fileName = AppUtils2.md5(path) + suffix;
        } else {
            // Example: fileName "report" with path "x/y.pdf" becomes "report.pdf". A name that
            // already has a dot is kept unchanged.
            if (!fileName.contains(".")) {
                fileName = fileName + suffix;
            }
        }
        StringBuilder savePath = new StringBuilder();
        savePath.append(saveDir);
        savePath.append("/");
        savePath.append(fileName);
        // If saveDir is null, new File(saveDir) throws NullPointerException.
        File file = new File(saveDir);

        // The folder is created only below Android 13 and only when write permission is granted;
        // otherwise the path is returned without creating it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && PackageManager.PERMISSION_GRANTED ==
                appContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return savePath.toString();
    }

    public static File getAudioFile(String audioUrl,String name) {
        // audioUrl must contain '/'; otherwise substring(-1) throws. The result keeps the leading
        // '/', which File(parent, child) still joins under the parent.
        String audioName = audioUrl.substring(audioUrl.lastIndexOf("/"));
        // Names over 250 characters are cut to their last 100.
        if (audioName.length()> 250){
            audioName = audioName.substring(audioName.length()- 100,audioName.length());
        }
        File audioFilePath = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
            // getCameraDir ignores both arguments, so this is always the DCIM/Camera folder.
            audioFilePath = new File(getCameraDir(audioUrl,name));
        } else {
            audioFilePath = new File(getAudioDir());
        }
        File file = new File(audioFilePath.getPath(), audioName);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

    public static String getAudioDir() {
        String audioDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Needs appContext to be assigned before this runs on Q and later.
            audioDir = appContext.getExternalFilesDir(null).getAbsolutePath() + "/app/audio/";
        } else {
            audioDir = Environment.getExternalStorageDirectory().getPath() + "/app/audio/";
        }
        return audioDir;
    }

    public static String getCameraDir(String path, String fileName) {
        if (Environment.getExternalStorageDirectory() != null) {
            String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
            if (!TextUtils.isEmpty(dir)) {
                return dir + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
            }
        }
        // Unlike the main branch, this fallback has no trailing separator.
        return "/sdcard/DCIM/Camera";
    }

    /**
     * The same now value is written to all three date columns. SIZE is the file length at the time
     * of the call.
     */
    public static ContentValues buildVideoValues(Context context, File originalFile, long now) {
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists only from Q; older versions point the row at the file itself.
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM +
                    File.separator + context.getPackageName());
        } else {
            values.put(MediaStore.Video.Media.DATA, originalFile.getAbsolutePath());
        }
        values.put(MediaStore.Video.Media.TITLE, originalFile.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, originalFile.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, now);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, now);
        values.put(MediaStore.Video.Media.DATE_ADDED, now);
        values.put(MediaStore.Video.Media.SIZE, originalFile.length());
        return values;
    }

    //保存剪切的图片
    public static File saveCropBitmap(Bitmap bitmap, File file) {
        if (!file.exists()) {
            try {
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));

                String extensionName = VideoImageFileUtils.getExtensionName(file.getAbsolutePath()).toLowerCase();
                if (extensionName.equals("png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 80, bos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                }
                bos.flush();
                bos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Computed once, when the class is initialized.
     */
    public static String videoDir = Environment.getExternalStorageDirectory().getPath() + "/intouch_video";

    /**
     * Must be set before buildSavePath is called.
     */
    public static String saveDir;

    /**
     * Read by buildSavePath below Android 13 and by getAudioDir on Q and later.
     */
    public static Context appContext;

    /**
     * Returns false on any exception. The steps run in a fixed order: insert the row, copy the
     * bytes, clear IS_PENDING, then broadcast the scan.
     */
    public static boolean saveVideoToGallery(Context context, String path) {
        boolean result = true;
        try {
            ContentResolver resolver = context.getContentResolver();
            final File originalFile = new File(path);
            long now = System.currentTimeMillis();
            ContentValues values = VideoImageFileUtils.buildVideoValues(context, originalFile, now);
            Uri insertedUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            VideoImageFileUtils.copyFileToUri(context, resolver, originalFile, insertedUri);
            values.clear();
            // Setting IS_PENDING to 0 publishes the entry so other apps can see it (Q and later,
            // where the column exists).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Video.Media.IS_PENDING, 0);
                context.getContentResolver().update(insertedUri, values, null, null);
            }
            final Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertedUri);
            context.sendBroadcast(scanIntent);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }


    private static void copyFileToUri(Context context, ContentResolver resolver, File file, Uri uri)
            throws IOException {
        // Copying happens only on Q and later when the app also targets Q. Otherwise the row points
        // at the file, which is kept. After a copy, the source file is deleted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            OutputStream outStream = resolver.openOutputStream(uri);
            Files.copy(file.toPath(), outStream);
            outStream.close();
            file.delete();
        }
    }

    /**
     * A plain HashMap with no synchronization, so callers on several threads need their own
     * locking.
     */
    public static HashMap<String, String> urlCache = new HashMap<>();
}
