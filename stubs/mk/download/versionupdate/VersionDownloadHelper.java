/*
 * Stand-in for the maker's download module (mk.download, not here): downloads the new version's
 * file with OkHttp to the given path, reporting start, progress, success or failure to the listener
 * on the main thread, with a progress dialog while it runs when asked. Cancelling the dialog stops
 * the download and reports downloadCancel. A downloaded APK is then offered to the system installer.
 */
package mk.download.versionupdate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VersionDownloadHelper {
  private final Builder b;
  private final Handler main = new Handler(Looper.getMainLooper());
  private volatile Call call;
  private volatile boolean cancelled;

  private VersionDownloadHelper(Builder b) {
    this.b = b;
  }

  @SuppressWarnings("deprecation")
  public void startVersionDownload(VersionDownLoadListener listener) {
    ProgressDialog dialog = null;
    if (b.showDialog) {
      dialog = new ProgressDialog(b.activity);
      dialog.setTitle(b.appName);
      dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
      dialog.setOnCancelListener(d -> cancel());
      dialog.show();
    }
    ProgressDialog shown = dialog;
    listener.downloadStart();
    if (b.url == null || b.path == null) {
      finish(shown, listener::downloadFailed);
      return;
    }
    new Thread(() -> {
      File file = new File(b.path);
      try {
        call = new OkHttpClient().newCall(new Request.Builder().url(b.url).build());
        try (Response response = call.execute()) {
          ResponseBody body = response.body();
          if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
          long total = body.contentLength();
          File dir = file.getParentFile();
          if (dir != null) dir.mkdirs();
          try (InputStream in = body.byteStream(); OutputStream out = Files.newOutputStream(file.toPath())) {
            byte[] buffer = new byte[8192];
            long done = 0;
            for (int n; (n = in.read(buffer)) != -1; ) {
              out.write(buffer, 0, n);
              done += n;
              long current = done;
              main.post(() -> {
                if (shown != null && total > 0) shown.setProgress((int) (current * 100 / total));
                listener.downloadProgress(current, total);
              });
            }
          }
        }
        finish(shown, () -> {
          listener.downloadSuccess(file.getAbsolutePath());
          if (b.isApk) install(file);
        });
      } catch (IOException e) {
        file.delete();
        finish(shown, cancelled ? listener::downloadCancel : listener::downloadFailed);
      }
    }).start();
  }

  private void cancel() {
    cancelled = true;
    Call c = call;
    if (c != null) c.cancel();
  }

  @SuppressWarnings("deprecation")
  private void finish(ProgressDialog dialog, Runnable report) {
    main.post(() -> {
      if (dialog != null && dialog.isShowing()) dialog.dismiss();
      report.run();
    });
  }

  private void install(File apk) {
    Intent intent = new Intent(Intent.ACTION_VIEW)
        .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      b.activity.startActivity(intent);
    } catch (RuntimeException e) {
      // no installer for this file here
    }
  }

  public static class Builder {
    private final Activity activity;
    private String appName;
    private String url;
    private String path;
    private boolean isApk;
    private boolean showDialog;

    public Builder(Activity activity) {
      this.activity = activity;
    }

    public Builder appName(String appName) {
      this.appName = appName;
      return this;
    }

    public Builder downloadUrl(String url) {
      this.url = url;
      return this;
    }

    public Builder downloadFilePath(String path) {
      this.path = path;
      return this;
    }

    public Builder isApk(boolean isApk) {
      this.isApk = isApk;
      return this;
    }

    public Builder showDialog(boolean showDialog) {
      this.showDialog = showDialog;
      return this;
    }

    public VersionDownloadHelper build() {
      return new VersionDownloadHelper(this);
    }
  }
}
