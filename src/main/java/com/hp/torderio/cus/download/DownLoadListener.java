/*
 * Callbacks a download task reports through for success with file size, progress, failure, pause
 * and cancel, each naming the task.
 */
package com.hp.torderio.cus.download;

public interface DownLoadListener {
    void onSuccess(DownLoadTask downLoadTask,long fileSize);
    void onProgress(DownLoadTask downLoadTask,long progress, long totalSize, long currentSize);
    void onFailed(DownLoadTask downLoadTask);
    void onPaused(DownLoadTask downLoadTask);
    void onCanceled(DownLoadTask downLoadTask);
}
