/*
 * Downloads a video over HTTP with OkHttp and writes it to a path built by
 * VideoImageFileUtils.buildSavePath. It then copies the file to a new timestamped .mp4 and
 * registers that copy with the system gallery. The work runs off the main thread, first on
 * OkHttp's callback thread and then on a new Thread, and toasts are posted back through
 * BaseApplication.postRunnable.
 */
package com.hp.torderio.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import com.hp.torderio.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VideoDownloader {

    /**
     * Streams the body in 2048-byte chunks, so memory use stays fixed even for large videos. Any
     * IOException propagates after both streams have been closed.
     */
    private File writeResponseBody(Response response, String path) throws IOException {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        File file = new File(path);
        try {
            byte[] bytes = new byte[2048];
            int len = 0;
            inputStream = response.body().byteStream();
            // The whole body replaces any earlier download at that path.
            outputStream = new FileOutputStream(file);

            while ((len = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, len);
            }
            outputStream.flush();
            return file;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignore) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    public void download(String url) {
        ToastUtil2.showShortToast("开始下载");
        // Creates a new client for each call. The request runs asynchronously, and download
        // returns right after the start toast.
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only responses with a 2xx status are saved. Other statuses and network failures
                // end without any further toast.
                if (response.isSuccessful()) {
                    String path = VideoImageFileUtils.buildSavePath(url, "");
                    // Runs on OkHttp's callback thread. An IOException here leaves onResponse and
                    // skips saveToAlbum.
                    File file = writeResponseBody(response,path);
                    saveToAlbum(file);

                }
            }
        });
    }

    public void saveToAlbum(File file) {
        if (!file.exists())
            return;
        // Each save gets a new name from the current time in milliseconds, so the downloaded file
        // is copied rather than moved.
        File target = VideoImageFileUtils.getAudioFile("/" + System.currentTimeMillis() + ".mp4", "video");

        if (!target.getParentFile().exists()) {
            target.getParentFile().mkdirs();
        }

        new Thread() {
            @Override
            public void run() {
                VideoImageFileUtils.copyFile(file, target);

                // 其次把文件插入到系统图库
                if (Build.VERSION.SDK_INT < 29) {
                    // 扫描相册，否则照片在刷新前不会显示
                    MediaScannerConnection.scanFile(BaseApplication.instance, new String[]{target.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        private static void showSavedToast() {
                            ToastUtil2.showShortToast("视频已为您保存至手机相册～");
                        }

                        @Override
                        public void onScanCompleted(String s, Uri uri) {
                            BaseApplication.getInstance().postRunnable(() -> showSavedToast());
                        }
                    });
                } else {
                    boolean ret = VideoImageFileUtils.saveVideoToGallery(BaseApplication.instance, target.getAbsolutePath());
                    if (ret) {
                        BaseApplication.getInstance().postRunnable(() -> showSavedToast());
                    }
                }
            }
        }.start();

    }

    private static void showSavedToast() {
        ToastUtil2.showShortToast("视频已为您保存至手机相册～");
    }
}
