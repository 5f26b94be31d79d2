/*
 * Runs file downloads from a shared queue and relays each task's outcome to its own callback,
 * mostly on the main thread. Both start methods pause and drop the current task, put a new task at
 * the head of the queue, and let checkAndStartNext execute that head. The inner listener receives
 * a task's reports and removes the task from the queue. On success, failure or cancel it also
 * clears currentTask when it matches, and for tasks with progress enabled it drives the shared
 * loading dialog. getStatus answers from the queue first and otherwise from whether the saved or
 * temporary file is on disk.
 */
package com.hp.torderio.cus.download;

import android.os.Handler;
import android.os.Looper;

import com.hp.torderio.cus.view.CLoadingDialog;

import java.io.File;
import java.io.FileFilter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DownLoadService {
    /**
     * Status codes kept by tasks; getStatus itself derives only DEFAULT, SUSPEND and COMPLETED,
     * and any other value comes from a queued task.
     */
    public static final int DOWNLOAD_STATUS_DEFAULT = 0;
    public static final int DOWNLOAD_STATUS_WAITING = 1;
    public static final int DOWNLOAD_STATUS_DOWNLOADING = 2;
    public static final int DOWNLOAD_STATUS_SUSPEND = 3;
    public static final int DOWNLOAD_STATUS_COMPLETED = 4;
    public static final int DOWNLOAD_STATUS_FAILED = 5;
    public static DownLoadService instance = null;

    /**
     * Per-task callback: onProgress is always posted to the main thread, and complete is posted on
     * success but called directly on the reporting thread on failure or cancel.
     */
    public interface DownloadCallBack {
        public void complete(boolean success, final String absolutePath, final String url,final String type);
        public void onProgress(final long currentLength, final long totalLength, final String url);
    }

    /**
     * Index 0 is the task checkAndStartNext executes; the list is copied before each search so
     * removals during a scan cannot disturb it.
     */
    private List<DownLoadTask> queue = Collections.synchronizedList(new ArrayList<DownLoadTask>());
    /**
     * The task last started by checkAndStartNext; compared by identity in the listener.
     */
    private DownLoadTask currentTask = null;
    /**
     * Posts callback and dialog work to the main looper.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    DecimalFormat format = new DecimalFormat("#0.00");
    private DownLoadListener downLoadListener = new DownLoadListener() {
        HashMap<String,String> hashMap = new HashMap<>();
        @Override
        public void onSuccess(final DownLoadTask downLoadTask, long fileSize) {
            // Once removed, getStatus for this URL no longer reads the task and falls through to
            // the disk check.
            queue.remove(downLoadTask);
            handler.post(() -> {
                // A final fileSize-of-fileSize progress is sent before complete, so a callback
                // sees 100% even if the last report was lower.
                if(downLoadTask.callBack!=null&&downLoadTask.enableProgress) {
                    downLoadTask.callBack.onProgress(fileSize,fileSize,downLoadTask.getUrl());
                }
                callBack(downLoadTask,true);
            });

            if(downLoadTask.enableProgress) {

                handler.post(() -> {
                    if (loadingDialog != null) {
                        loadingDialog.setProgress(100);
                    }

                });

                // Dismissing 1500 ms after the 100% post keeps the full bar visible briefly.
                handler.postDelayed(() -> {
                    if (null != loadingDialog) {
                        loadingDialog.dismiss();
                    }

                }, 1500);
            }

            if(downLoadTask==currentTask){
                currentTask = null;
            }
        }

        @Override
        public void onProgress(final DownLoadTask downLoadTask, long progress, final long totalSize, long currentSize) {
            handler.post(() -> {

                    if(downLoadTask.callBack!=null&&downLoadTask.enableProgress){
                        downLoadTask.callBack.onProgress(currentSize,totalSize,downLoadTask.getUrl());

                    }


            });
        }

        @Override
        public void onFailed(final DownLoadTask downLoadTask) {
            queue.remove(downLoadTask);
            if(downLoadTask==currentTask){
                currentTask = null;
            }
            // Unlike onSuccess, complete(false) runs here on the reporting thread, not through the
            // handler.
            callBack(downLoadTask,false);

            if(downLoadTask.enableProgress) {
                handler.post(() -> {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }

                });
            }


        }

        @Override
        public void onPaused(final DownLoadTask downLoadTask) {
            // A paused task leaves the queue with no complete callback, and currentTask is not
            // cleared here.
            queue.remove(downLoadTask);
            if(downLoadTask.enableProgress) {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
            }
        }

        @Override
        public void onCanceled(DownLoadTask downLoadTask) {
            queue.remove(downLoadTask);
            // A cancel is reported to the callback as an unsuccessful completion.
            callBack(downLoadTask,false);
            if(downLoadTask.enableProgress) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
            }
            if(downLoadTask==currentTask){
                currentTask = null;
            }
        }
    };

    /**
     * Not assigned in this class; every listener step checks it for null first, and one dialog is
     * shared by all tasks.
     */
    CLoadingDialog loadingDialog;

    public static DownLoadService getInstance() {
        if (instance == null) {
            instance = new DownLoadService();
        }
        return instance;
    }

    /**
     * Exceptions from getTargetFile or from the callback are caught and printed, so the listener's
     * remaining steps still run.
     */
    public void callBack(DownLoadTask downLoadTask,boolean success){

        if(downLoadTask.callBack!=null) {
            try {
                String targetPath = downLoadTask.getTargetFile().getAbsolutePath();
                downLoadTask.callBack.complete(success, targetPath, downLoadTask.getUrl(), downLoadTask.getType());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The first queued task whose URL matches is the one canceled.
     */
    public synchronized void cancelDownLoad(String url) {
        List<DownLoadTask> tempList = new ArrayList<>(queue);
        DownLoadTask task = null;
        for (DownLoadTask task1 : tempList) {
            if (url.equals(task1.getUrl())) {
                task = task1;
                break;
            }
        }
        String type = "";
        if (task != null) {
            type = task.type;
            queue.remove(task);
            // A running task is stopped through pauseDownLoad; a waiting one is only dropped, and
            // if nothing is current the next queued task starts.
            if(task.getDownloadStatus() == DOWNLOAD_STATUS_DOWNLOADING) {
                task.pauseDownLoad();
            }else{
                if(currentTask==null){
                    checkAndStartNext();
                }
            }
        }


        // Files are deleted even when no task is queued for the URL, so a download saved earlier
        // is removed too.
        if (url != null) {
            File file = DownLoadTask.getSavePath(url, type);
            if (file.exists()) {
                file.delete();
            }
            if (task != null) {
                file = task.getTargetFile();
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Does not check for a running task; the start methods pause the current one first, and
     * cancelDownLoad calls this only when none is current. On an empty queue currentTask stays as
     * it was.
     */
    public void checkAndStartNext(){
        if (queue.size() > 0) {
            currentTask = queue.get(0);
            currentTask.execute();
        }
    }

    /**
     * A queued task's status wins; otherwise a file at the save path means COMPLETED, one at the
     * temporary path means SUSPEND, and neither means DEFAULT. Any exception, such as a save path
     * with no parent, also gives DEFAULT.
     */
    public  int getStatus(String url, String type) {
        List<DownLoadTask> tempList = new ArrayList<>(queue);
        DownLoadTask task = null;
        for (DownLoadTask task1 : tempList) {
            if (url.equals(task1.getUrl())) {
                task = task1;
                break;
            }
        }

        if (task != null) {
            return task.getDownloadStatus();
        }
        try {
            final File des = DownLoadTask.getSavePath(url, type);
            // Listing the parent with this filter acts as an existence check: in a single
            // directory, a child's absolute path can end des's path only if it is that same file.
            FileFilter filter = new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    String select  = des.getAbsolutePath();
                    String name = pathname.getAbsolutePath();
                    if(select.endsWith(name)){
                        return true;
                    }
                    return false;
                }
            };
            File[] children = des.getParentFile().listFiles(filter);
            if (children != null&&children.length>0) {
                return DOWNLOAD_STATUS_COMPLETED;
            }else{
                final File destemp = DownLoadTask.getSaveTempPath(url, false);
                FileFilter filter1 = new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        String select  = destemp.getAbsolutePath();
                        String name = pathname.getAbsolutePath();
                        if(select.endsWith(name)){
                            return true;
                        }
                        return false;
                    }
                };
                File[] children1 = destemp.getParentFile().listFiles(filter1);
                if (children1 != null&&children1.length>0) {
                    return DOWNLOAD_STATUS_SUSPEND;
                }else{
                    return DOWNLOAD_STATUS_DEFAULT;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return DOWNLOAD_STATUS_DEFAULT;
    }

    /**
     * The task is removed before pausing, so it can run again only through a new start call;
     * currentTask is neither cleared nor advanced.
     */
    public synchronized void pauseDownLoad(String url) {
        List<DownLoadTask> tempList = new ArrayList<>(queue);
        DownLoadTask task = null;
        for (DownLoadTask task1 : tempList) {
            if (url.equals(task1.getUrl())) {
                task = task1;
                break;
            }
        }
        if (task != null) {
            queue.remove(task);
            task.pauseDownLoad();
        }
    }

    /**
     * Returns early if a task for the URL is already downloading. Otherwise the current task is
     * paused and dropped, even if it is for another URL, and a new task goes first. Tasks made
     * here have no callback, progress off and useCache false.
     */
    public synchronized void startDownLoad(String url) {
        List<DownLoadTask> tempList = new ArrayList<>(queue);
        for (DownLoadTask task1 : tempList) {
            if (url.equals(task1.getUrl()) && task1.getDownloadStatus() == DOWNLOAD_STATUS_DOWNLOADING) {
                return;
            }
        }
        if (currentTask != null) {
            queue.remove(currentTask);
            currentTask.pauseDownLoad();
        }
        queue.add(0, new DownLoadTask(downLoadListener, url, false));
        checkAndStartNext();
    }


    public synchronized void startDownLoad(String url, boolean enableProgress, String type, boolean useCache, DownloadCallBack callBack) {
        List<DownLoadTask> tempList = new ArrayList<>(queue);
        for (DownLoadTask task1 : tempList) {
            if (url.equals(task1.getUrl()) && task1.getDownloadStatus() == DOWNLOAD_STATUS_DOWNLOADING) {
                return;
            }
        }
        if (currentTask != null) {
            queue.remove(currentTask);
            currentTask.pauseDownLoad();
        }

        // callBack, type and enableProgress are set before the task is queued and executed, so the
        // listener sees them from its first report.
        DownLoadTask task = new DownLoadTask(downLoadListener, url, useCache);
        task.callBack = callBack;
        task.type = type;
        task.enableProgress = enableProgress;

        queue.add(0, task);
        checkAndStartNext();
    }
    /**
     * Private, so instances come only from getInstance.
     */
    private DownLoadService(){

    }



}
