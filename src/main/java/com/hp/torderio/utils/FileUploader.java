/*
 * Uploads a file as a picture resource and reports the outcome through an UploadCallback,
 * optionally showing a progress dialog. The whole upload starts from the constructor. It checks
 * that the file exists, stores its SHA-256 hash, length and MIME type in a ResourceAuthRequest,
 * then calls startUpload. createProgressRequestBody is a static helper that builds an OkHttp body
 * whose progress is reported chunk by chunk.
 */
package com.hp.torderio.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import app.resources.MiscIds;

import com.hp.torderio.model.upload.ResourceAuthRequest;
import com.hp.torderio.service.CObserver;
import com.hp.torderio.service.MKCECollegeResourceManager;

import java.io.File;
import java.io.IOException;
import java.sql.DriverManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.jetbrains.annotations.NotNull;

public class FileUploader
{
  /**
   * Static, so it counts writeTo calls on every progress body and is reset to 0 by each new
   * FileUploader.
   */
  private static int writeCount = 0;
  private int attempts = 0;
  private ResourceAuthRequest authRequest;
  private UploadCallback callback;
  private Context context;
  private File file;
  private ProgressDialog progressDialog;

  public FileUploader(Context context, ProgressDialog progressDialog, File file, UploadCallback callback)
  {
    writeCount = 0;
    DriverManager.println("isEcollege =  = UpLoadFileToS3 uploadFile=" + file);
    this.context = context;
    this.progressDialog = progressDialog;
    this.callback = callback;
    this.file = file;
    this.authRequest = new ResourceAuthRequest();
    try
    {
      if (!file.exists())
      {
        // A missing file is reported to the callback as a RuntimeException, and no upload starts.
        if (this.callback != null)
          this.callback.onError(new RuntimeException("file not exists"));
        return;
      }
      String hash;
      try
      {
        hash = HashUtils.sha256File(file.getAbsolutePath());
      }
      catch (Exception e)
      {
        // If hashing throws, the constructor returns without uploading and without calling the
        // callback.
        return;
      }
      this.authRequest.setContentHash(hash);
      this.authRequest.setContentLength(file.length());
      this.authRequest.setContentType(MimeTypes.getMimeType(file));
      startUpload();
      return;
    }
    catch (Exception e)
    {
      // Any other failure in preparation or start-up reaches the callback's onError.
      e.printStackTrace();
      if (this.callback != null)
        this.callback.onError(e);
    }
  }

  public static RequestBody createProgressRequestBody(MediaType mediaType, File file, ProgressListener listener)
  {
    return new RequestBody()
    {
      @Override
      public MediaType contentType()
      {
        return mediaType;
      }

      @Override
      public long contentLength()
      {
        return file.length();
      }

      @Override
      public void writeTo(BufferedSink sink) throws IOException
      {
        writeCount++;
        try
        {
          Source source = Okio.source(file);
          Buffer buffer = new Buffer();
          long remaining = contentLength();
          // Copy the file in chunks and report progress after each chunk
          while (true)
          {
            // Reads up to 2048 bytes at a time until read returns -1 at end of file.
            long read = source.read(buffer, 2048L);
            if (read == -1L)
              break;
            sink.write(buffer, read);
            remaining -= read;
            if (listener != null)
              listener.onProgress(contentLength(), read, remaining == 0L);
          }
          source.close();
          return;
        }
        catch (Exception e)
        {
          // Exceptions are printed and not rethrown, so writeTo returns normally.
          e.printStackTrace();
        }
      }
    };
  }

  private void startUpload()
  {
    Dialog dialog = this.progressDialog;
    if (dialog != null)
    {
      // Neither the back key nor an outside touch can dismiss the dialog while the upload runs.
      dialog.setCancelable(false);
      this.progressDialog.setCanceledOnTouchOutside(false);
      if (this.context != null)
        this.progressDialog.setMessage(this.context.getResources().getString(MiscIds.uploadingMessage));
      this.progressDialog.show();
    }
    MKCECollegeResourceManager.INSTANCE.upload(this.file.getPath(), MKCECollegeResourceManager.ResourceType.PICTURE, new ProgressListener()
    {
      @Override
      public void onProgress(long total, long read, boolean done)
      {
        // Forwards only the per-call read count to the callback.
        if (FileUploader.this.callback != null)
          FileUploader.this.callback.onProgress(read);
      }
    }).subscribe(new CObserver<String>()
    {
      @Override
      public void onError(@NotNull Throwable error)
      {
        // The dialog is cancelled before the callback hears of the error.
        super.onError(error);
        if (FileUploader.this.progressDialog != null)
          FileUploader.this.progressDialog.cancel();
        if (FileUploader.this.callback != null)
          FileUploader.this.callback.onError(error);
      }

      @Override
      public void onNext(@NotNull String url)
      {
        if (FileUploader.this.callback != null)
          FileUploader.this.callback.onSuccess(url, "");
      }
    });
  }

  public static abstract interface ProgressListener
  {
    public abstract void onProgress(long total, long read, boolean done);
  }

  public static abstract interface UploadCallback
  {
    public abstract void onError(Throwable error);

    public abstract void onProgress(long progress);

    public abstract void onSuccess(String result, String extra);
  }
}
