/*
 * Stand-in for a video-compression library's VideoProcessor builder (not served). No encoder is
 * here: process() writes the input video unchanged to the output path (the size and bitrate asked
 * for are kept but not applied), reporting progress by bytes copied.
 */
package com.hw.videoprocessor;

import android.content.Context;
import android.net.Uri;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {
  private final Context context;
  private Uri input;
  private String output;
  private int outWidth;
  private int outHeight;
  private int bitrate;
  private VideoProgressListener listener;

  private VideoProcessor(Context context) {
    this.context = context;
  }

  public static VideoProcessor processor(Context context) {
    return new VideoProcessor(context);
  }

  public VideoProcessor input(Uri input) {
    this.input = input;
    return this;
  }

  public VideoProcessor output(String output) {
    this.output = output;
    return this;
  }

  public VideoProcessor outWidth(int width) {
    outWidth = width;
    return this;
  }

  public VideoProcessor outHeight(int height) {
    outHeight = height;
    return this;
  }

  public VideoProcessor bitrate(int bitrate) {
    this.bitrate = bitrate;
    return this;
  }

  public VideoProcessor progressListener(VideoProgressListener listener) {
    this.listener = listener;
    return this;
  }

  public void process() throws IOException {
    if (input == null || output == null) throw new IOException("input and output are required");
    long total = 0;
    try (android.content.res.AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(input, "r")) {
      if (fd != null) total = fd.getLength();
    } catch (IOException | RuntimeException e) {
      total = -1;
    }
    try (InputStream in = context.getContentResolver().openInputStream(input);
         OutputStream out = new FileOutputStream(output)) {
      if (in == null) throw new IOException("cannot read " + input);
      byte[] buffer = new byte[64 * 1024];
      long done = 0;
      for (int n; (n = in.read(buffer)) != -1; ) {
        out.write(buffer, 0, n);
        done += n;
        if (listener != null && total > 0) listener.onProgress(Math.min(1f, done / (float) total));
      }
    }
    if (listener != null) listener.onProgress(1f);
  }
}
