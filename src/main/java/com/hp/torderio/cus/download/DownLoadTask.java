/*
 * Downloads one URL on a background thread, can resume a partial file, and reports progress and
 * the outcome to a DownLoadListener. doInBackground picks the target file with getSaveTempPath,
 * asks the server for the total length, then sends a ranged GET that starts at the bytes already
 * on disk and appends each chunk. Between chunks it checks the pause and cancel flags that
 * pauseDownLoad and cancelDownLoad set. onPostExecute turns the returned TYPE_ code into one
 * listener callback. Static helpers build save paths, ask the media scanner to index a file, and
 * guess MIME types.
 */
package com.hp.torderio.cus.download;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.hp.torderio.BaseApplication;
import com.hp.torderio.utils.StringUtils2;
import com.hp.torderio.utils.AppUtils2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p/>
 * 下载任务(本质是一个AsyncTask)
 */
public class DownLoadTask extends AsyncTask<String, Integer, Integer> {

    //下载过程中的数据更新 枚举

    public static final int TYPE_SUCCESS = 0;
    /**
     * These codes are what doInBackground returns and onPostExecute switches on; they are a
     * different set from the numbers stored in downloadStatus.
     */
    public static final int TYPE_FAILED = 1;
    public static final int TYPE_PAUSED = 2;
    public static final int TYPE_CANCELED = 3;


    // 下载任务回调监听

    private DownLoadListener downLoadListener;
    /**
     * doInBackground ignores its params and always downloads this address.
     */
    private String url;
    DownLoadService.DownloadCallBack callBack;

    /**
     * This flag and isCanceled are read once per chunk, so a request takes effect only after the
     * current read returns.
     */
    private boolean isPaused = false; // 是否被停止

    private boolean isCanceled = false; // 是否被取消

    public boolean enableProgress = true;

    /**
     * Stays null until doInBackground chooses the file.
     */
    private File targetFile;
    // 文件总长度
    long contentLength;

    /**
     * Starts at 1, becomes 2 while bytes are being written, and is set to 4, 5 or 3 by
     * onPostExecute.
     */
    private int downloadStatus = TYPE_FAILED;
    String type = "";

    private boolean overwrite;

    /**
     * 构造函数
     *
     * @param downLoadListener 下载回调监听
     * @param currentUrl       下载地址
     * @param overwrite        true 删除上次下载的临时文件重新下载
     *                         false 利用上次下载未完成的文件继续下载
     */
    public DownLoadTask(DownLoadListener downLoadListener, String currentUrl, boolean overwrite) {
        this.downLoadListener = downLoadListener;
        url = currentUrl;
        this.overwrite = overwrite;

    }



    /**
     * Does network I/O, so call it only off the main thread. A header like "attachment;
     * filename=a.pdf" splits into two ';' parts and then two '=' parts, giving "a.pdf". Any other
     * shape returns the raw header value, and any exception returns null.
     */
    private static String getContentDisposition(String url) {
        String filename = null;
        URL u = null;
        try {
            u = new URL(url);
            URLConnection urlConn = u.openConnection();
            filename = urlConn.getHeaderField("content-disposition");
            if (!StringUtils2.isEmpty(filename) && filename.contains("filename")) {
                String[] arr = filename.split(";");
                if (arr.length == 2) {
                    String n = arr[1];
                    String[] narr = n.split("=");
                    if (narr.length == 2) {
                        filename = narr[1];
                    }
                }
            }
        } catch (Exception e1) {
            filename = null;
            e1.printStackTrace();
        }
        return filename;
    }

    /**
     * Sends a full GET, reads only the declared body length, then closes the body. It returns 0 on
     * failure, and OkHttp reports -1 when the length is unknown; either value makes the skip check
     * in doInBackground fall through.
     */
    private long getContentLength(String downloadUrl) {
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(downloadUrl).build();
        try {
            Response response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.body().close();
                return contentLength;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static File getSavePath(String download_url, String download_type) {
        String download_name = download_url.substring(download_url.lastIndexOf("/"));
        if (download_name.length() > 250) {
            download_name = download_name.substring(download_name.length() - 100, download_name.length());
        }
        File folder = new File(getSaved(download_url, download_type));
        File file = new File(folder.getPath(), download_name);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

    /**
     * A name from Content-Disposition is used first when allowed, then the last URL segment, then
     * an md5 of the URL with ".jpeg".
     */
    public static File getSaveTempPath(String download_url, boolean savedByPassCheck) {
        String download_name = null;
        if (savedByPassCheck) {
            download_name = getContentDisposition(download_url);
        }
        if (StringUtils2.isEmpty(download_name)) {
            if (download_url.lastIndexOf("/") != -1) {
                download_name = download_url.substring(download_url.lastIndexOf("/"));
                if (download_name.length() > 250) {
                    download_name = download_name.substring(download_name.length() - 100, download_name.length());
                }
            } else {
                download_name = AppUtils2.md5(download_url) + ".jpeg";
            }
        } else {
            // getName keeps only the last path element of the decoded value, e.g. "dir/../b.pdf"
            // becomes "b.pdf". Empty, "." and ".." fall back to the md5 name.
            download_name = new File(URLDecoder.decode(download_name)).getName();
            if (download_name.isEmpty() || ".".equals(download_name) || "..".equals(download_name)) {
                download_name = AppUtils2.md5(download_url) + ".jpeg";
            }
        }
        // If the files directory is missing or not writable, an "ordertemp" folder under that same
        // directory is used instead.
        File SDCardpath = BaseApplication.getInstance().getFilesDir();
        if (SDCardpath.exists() && SDCardpath.canWrite()) {
            File file = new File(SDCardpath.getPath(), download_name);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            return file;
        }
        File folder = BaseApplication.getInstance().getFilesDir();
        File file = new File(folder.getPath()+"/ordertemp", download_name);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

    /**
     * The result depends only on external storage. The computed path ends with a separator, but
     * the fallback path does not.
     */
    public static String getSaved(String download_url, String download_type) {
        if (Environment.getExternalStorageDirectory() != null) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            if (!TextUtils.isEmpty(path)) {
                return path + File.separator + Environment.DIRECTORY_DCIM
                        + File.separator + "Camera" + File.separator;
            }
        }
        return "/sdcard/DCIM/Camera";
    }

    /**
     * Asks the media scanner to index the file in two ways: a scan broadcast and
     * MediaScannerConnection. Returns early if there is no application instance.
     */
    public static void toast(File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Context context = BaseApplication.getInstance();
        if (context == null) return;
        intent.setData(Uri.fromFile(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.sendBroadcast(intent);
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        new StringBuilder().append("Scanned ").append(path).append(":");
                        new StringBuilder().append("-> uri=").append(uri);
                    }
                });
    }

    @Override
    protected Integer doInBackground(String... params) {
        RandomAccessFile savedFile = null;
        InputStream is = null;
        try {
            // 记录下载长度
            long downloadLength = 0;

            String downloadUrl = url;


            targetFile = getSaveTempPath(downloadUrl, true);

            // With overwrite set, the file is deleted first, so length() then gives 0 and the
            // download starts over. Otherwise it resumes from the current size.
            if (targetFile.exists()) {
                if (overwrite) {
                    targetFile.delete();
                }
                downloadLength = targetFile.length();
            }
            // If opening fails, the length is reset and opening is tried once more. A second
            // failure goes to the outer catch and returns TYPE_FAILED.
            try {
                savedFile = new RandomAccessFile(targetFile, "rw");
            } catch (Exception e) {
                e.printStackTrace();
                downloadLength = 0;
                targetFile.deleteOnExit();
                savedFile = new RandomAccessFile(targetFile, "rw");
            }

            contentLength = getContentLength(downloadUrl);
            // 文件已存在且文件大小等于总大小，不再下载
            if (contentLength > 0 && contentLength == downloadLength) {
                return TYPE_SUCCESS;
            }

            // With 4096 bytes already saved, this sends "bytes=4096-", asking only for the rest of
            // the file.
            Request.Builder builder = new Request.Builder().addHeader("RANGE", "bytes=" + downloadLength + "-");
            Request request = builder
                    .url(downloadUrl)
                    .build();
            Response response = new OkHttpClient().newCall(request).execute();
            if (response != null) {
                if (!response.isSuccessful()) {
                    response.close();
                    return TYPE_FAILED;
                }
                // A full body (no 206) starts at byte 0, so rewrite the file from the beginning.
                if (response.code() != 206 && downloadLength > 0) {
                    downloadLength = 0;
                    savedFile.setLength(0);
                }
                is = response.body().byteStream();

                // 从已下载的位置继续写入
                savedFile.seek(downloadLength);
                // Bytes are read and written in 1 KB chunks.
                byte[] b = new byte[1024];
                long total = downloadLength;
                int len;
                // Because time starts at 0, the first chunk always triggers a progress callback.
                // size holds the total at the last callback.
                long time = 0, size = downloadLength;

                while ((len = is.read(b)) != -1) {
                    // 监听下载操作，判断下载是否被取消或暂停
                    if (isCanceled) {
                        // Both early returns still run the finally block. Cancel then deletes the
                        // file, while pause keeps the partial file for a later resume.
                        return TYPE_CANCELED;
                    } else if (isPaused) {
                        return TYPE_PAUSED;
                    } else {
                        total += len;
                        savedFile.write(b, 0, len);

                        // 每隔100毫秒回调一次进度和下载速度
                        if (System.currentTimeMillis() - time > 100) {
                            // This is the number of kilobytes since the last callback, not divided
                            // by elapsed time. For example, 51200 new bytes gives 50.
                            long speed = (total - size) / 1024;
                            if (speed < 0) {
                                speed = 0;
                            }
                            if (downLoadListener != null) {
                                downLoadListener.onProgress(this, speed, total, contentLength);
                            }
                            time = System.currentTimeMillis();
                            size = total;
                        }
                        downloadStatus = 2;


                    }
                }


                // The stream ended, so every byte the server sent has been written.
                return TYPE_SUCCESS;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (savedFile != null) {
                    savedFile.close();
                }
                // Only cancel removes the file; a failure leaves the partial bytes on disk for the
                // next attempt.
                if (isCanceled && targetFile != null) {
                    targetFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when an exception was caught or when the response was null.
        return TYPE_FAILED;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {

    }

    @Override
    protected void onPostExecute(Integer status) {
        // Runs on the main thread. Unlike the progress loop, it calls the listener without a null
        // check, so a listener must be set by then.
        switch (status) {
            case TYPE_SUCCESS:
                downloadStatus = 4;
                downLoadListener.onSuccess(this, contentLength);
                break;
            case TYPE_FAILED:
                downloadStatus = 5;
                downLoadListener.onFailed(this);
                break;
            case TYPE_PAUSED:
                downloadStatus = 3;
                downLoadListener.onPaused(this);
                break;
            case TYPE_CANCELED:
                downloadStatus = 3;
                downLoadListener.onCanceled(this);
            default:
                break;
        }
    }

    // 暂停下载

    public void pauseDownLoad() {
        // Takes effect only at the next chunk of a running download.
        isPaused = true;
    }

    /**
     * Takes effect at the next chunk, and the finally block then deletes the partial file.
     */
    public void cancelDownLoad() {
        isCanceled = true;
    }

    public void setDownLoadListener(DownLoadListener downLoadListener) {
        this.downLoadListener = downLoadListener;
    }

    public static String guessMimeType(String url) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(url);
        if (type == null) {
            type = "image/*";
        }
        return type;
    }

    /**
     * Caches only the top-level type, e.g. "a.png" gives "image/png" and then "image". An empty
     * cached value is worked out again on each call.
     */
    String getType() {
        if (!TextUtils.isEmpty(type)) {
            return type;
        }
        if (url != null) {
            String type = guessMimeType(url.substring(url.lastIndexOf("/") + 1));
            MediaType mediaType = MediaType.parse(type);
            this.type = mediaType.type();
            if (TextUtils.isEmpty(this.type)) {
                this.type = "";
            }
        }
        return type;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public File getTargetFile() {
        return targetFile;
    }

    public String getUrl() {
        return url;
    }


}
