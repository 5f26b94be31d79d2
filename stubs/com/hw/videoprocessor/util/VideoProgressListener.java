/* Stand-in for a video-compression library (VideoProcessor, not served): progress of a run, from 0 to 1. */
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
  void onProgress(float progress);
}
