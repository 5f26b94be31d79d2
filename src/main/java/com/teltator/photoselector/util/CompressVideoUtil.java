/*
 * Shrinks a video on a background thread so that its longer side is at most 640 pixels, and
 * reports the outcome through a callback held in a static field. compressVideo stores the
 * callback, prepares a fixed temp.mp4 in the given directory, and runs compressVideoThread on a
 * new thread. That method reads duration, size and bitrate from the source's metadata. If both
 * sides already fit, it hands back the original entity; otherwise it encodes a scaled copy with
 * VideoProcessor and reports a new entity. The callbacks on this path run directly on the worker
 * thread. A separate Handler dispatches posted messages to the same static callback, and all state
 * is static, so every call shares it.
 */
package com.teltator.photoselector.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.hp.torderio.BaseApplication;
import com.teltator.photoselector.entity.PSPhotoEntity;

import com.hw.videoprocessor.VideoProcessor;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class CompressVideoUtil {
    private static final int FRAME_COUNT_BORDER = 400; // 抽帧上限
    private static int MAX_THREAD_COUNT = 4;
    /**
     * Longest allowed side in pixels. Videos with both sides at or below it are returned
     * untouched, and larger ones are scaled so that the longer side equals it.
     */
    public static final int MAX_LENGTH = 640;
    /**
     * Lower bound applied to the computed output bitrate.
     */
    private static final int MIN_BITRATE = 600;
    /**
     * Message codes that mHandler switches on to pick the callback method.
     */
    private static final int COMPRESS_VIDEO_SUCCESS = 1;
    private static final int COMPRESS_VIDEO_FAILED = -1;
    private static final int GET_VIDEO_COVER = 0;
    private static final int COMPRESS_VIDEO_PROGRESS = 2;

    /**
     * Overwritten by each compressVideo call and read by both the worker thread and the Handler,
     * so overlapping calls share the latest listener.
     */
    private static CompressVideoCallback mListener;
    private static String TAG = "VideoUtil";
    private static int mFinishCount;
    private static int mProgressFrameCount;
    private static int mTotalFrameCount;
    private static boolean mUserTerminated;
    private static int mThreadCount;
    private static List<String> mVideosList = new ArrayList<>();
    private static int mAudioChannels = 1;
    private static String mDesVideoURL = "";

    private static boolean IS_ERROR = false;
    /**
     * Runs on the thread whose looper it was created with, and drops messages when no listener is
     * set. Each code assumes a specific type in msg.obj.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getListener() == null) {
                return;
            }

            switch (msg.what) {
                case GET_VIDEO_COVER:
                    getListener().onGetVideoCover((Bitmap) msg.obj);
                    break;

                case COMPRESS_VIDEO_SUCCESS:
                    getListener().onCompressSuccess((PSPhotoEntity) msg.obj);
                    break;
                case COMPRESS_VIDEO_PROGRESS:
                    getListener().onCompressProgress(msg.arg1);
                    break;
                case COMPRESS_VIDEO_FAILED:

                    getListener().onCompressFailed((Exception) msg.obj);
                    break;
            }
        }
    };

    static CompressVideoCallback getListener() {
        return mListener;
    }

    /**
     * 压缩视频  --按照长边缩短
     * @param desVideoURL 生成视频所在的目录
     */
    public static void compressVideo(final PSPhotoEntity entity, final String desVideoURL, CompressVideoCallback listener) {
        resetData();
        // Set before the thread starts so that the worker sees this call's listener.
        mListener = listener;
        new Thread() {
            @Override
            public void run() {
                //文件
                File file = new File(desVideoURL, "temp.mp4");
                // Failures thrown before the inner try are printed and reported to the listener.
                if (file.getParentFile() != null) {
                    // Every call writes to the same temp.mp4 name, so any leftover from an earlier
                    // call is removed first.
                    if (file.exists()) {
                        file.delete();
                    }

                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }

                    try {
                        // The second argument here is the full path of temp.mp4, not the
                        // directory.
                        compressVideoThread(entity, file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mListener != null) mListener.onCompressFailed(e);
                    }
                }

            }
        }.start();
    }

    /**
     * Blocks until encoding ends, so it is meant to run off the UI thread. Exceptions thrown
     * before the inner try, such as metadata parse failures, propagate to the caller, while
     * processing failures are reported to the listener.
     */
    public static void compressVideoThread(PSPhotoEntity entity, String desVideoURL) throws Exception{
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // The entity path is opened read-only as a content Uri. The descriptor is closed on the
        // early-return path and after processing.
        ParcelFileDescriptor fd = BaseApplication.getInstance().getContentResolver().openFileDescriptor(ImageUtil.getUriFromFilePath(BaseApplication.getInstance(), entity.getPath()), "r");
        retriever.setDataSource(fd.getFileDescriptor());

        // Integer.parseInt throws NumberFormatException if a metadata key is absent, which ends
        // the method before compression starts.
        int duration = Integer.parseInt(
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        int bit_rate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        int newW ;
        int newH ;
        // For example, 480x640 fits, so the original entity is reported as the result.
        if (width <= MAX_LENGTH && height <= MAX_LENGTH){//小于640 不能压缩
            if(mListener != null ) mListener.onCompressSuccess(entity);
            fd.close();
            return;
        }
        // For example, 1920x1080 gives 640x360 and 1080x1920 gives 360x640. A square 1000x1000
        // takes the else branch and gives 640x640.
        if(width>height){
           newW = MAX_LENGTH;
           newH = (int) (height * MAX_LENGTH *1.0f / width);
        }else{
            newW = (int) (width* MAX_LENGTH *1.0f / height);
            newH = MAX_LENGTH;
        }

        // Targets 30% of the source bitrate, truncated to an int. For example, 10,000,000 becomes
        // 3,000,000, and anything below MIN_BITRATE is raised to it.
        int bitRate = (int) (bit_rate * 0.3);
        try {

            if (MIN_BITRATE>bitRate){
                bitRate = MIN_BITRATE;
            }
            VideoProcessor.processor(BaseApplication.getInstance()).input(ImageUtil.getUriFromFilePath(BaseApplication.getInstance(), entity.getPath())).output(desVideoURL).outWidth(newW)
                    .outHeight(newH).bitrate(bitRate).progressListener(new VideoProgressListener() {
                @Override
                public void onProgress(float percent) {
                    // 小于100的时候，进度回调
                    int progress = (int) (percent * 100);
                    if (getListener() != null && progress < 100) {
                        getListener().onCompressProgress(progress);
                    }
                }
            })
                    .process();

            try {
                fd.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The output entity is built from the file just written, so its size reflects the
            // compressed result while the duration comes from the source metadata.
            final File compressedFile = new File(desVideoURL);
            String uri = Uri.fromFile(compressedFile).getPath();

            PSPhotoEntity result = new PSPhotoEntity();
            result.setUri(uri);
            result.setPath(compressedFile.getAbsolutePath());
            result.setName(compressedFile.getName());
            result.setDuration(duration);
            result.setSize(compressedFile.length());
            mListener.onCompressSuccess(result);
        }catch (Exception exception){
            exception.printStackTrace();
            if(mListener != null) mListener.onCompressFailed(exception);
        }

    }

    /**
     * Packs RGB byte triples into opaque ARGB ints and returns null for empty input. When the
     * length is not a multiple of 3, the trailing 1 or 2 bytes are ignored and an extra opaque
     * black pixel is appended. For example, 7 bytes give 3 pixels: two from bytes 0 to 5, then
     * 0xFF000000.
     */
    private static int[] convertByteToColor(byte[] data) {
        int size = data.length;
        if (size == 0) {
            return null;
        }

        int arg = 0;
        if (size % 3 != 0) {
            arg = 1;
        }

        // pixels
        int color[] = new int[size / 3 + arg];
        int red, green, blue;

        if (arg == 0) {
            for (int i = 0; i < color.length; ++i) {
                red = convertByteToInt(data[i * 3]);
                green = convertByteToInt(data[i * 3 + 1]);
                blue = convertByteToInt(data[i * 3 + 2]);

                color[i] = (red << 16) | (green << 8) | blue | 0xFF000000;
            }
        } else {
            // use 0xFF to make pixel opaque

            for (int i = 0; i < color.length - 1; ++i) {
                red = convertByteToInt(data[i * 3]);
                green = convertByteToInt(data[i * 3 + 1]);
                blue = convertByteToInt(data[i * 3 + 2]);

                color[i] = (red << 16) | (green << 8) | blue | 0xFF000000;
            }

            // pad
            color[color.length - 1] = 0xFF000000;
        }

        return color;
    }

    /**
     * Maps a signed byte to 0..255 by recombining its nibbles. For example, (byte)0xF0 (-16) gives
     * a high nibble of 15 and a low nibble of 0, which is 240.
     */
    private static int convertByteToInt(byte data) {
        int heightBit = (int) ((data >> 4) & 0x0F);
        int lowBit = (int) (0x0F & data);
        return heightBit * 16 + lowBit;
    }

    public static void resetData() {
    }

    /**
     * 删除视频
     */
    private static void deleteCacheVideos(boolean deleteCompressedFile) {
        // Removes every path recorded in mVideosList that still exists.
        for (int i = 0; i < mVideosList.size(); i++) {
            String videoUrl = mVideosList.get(i);
            File videoFile = new File(videoUrl);
            if (videoFile.exists()) {
                videoFile.delete();
            }
        }

        // 删除已合成的视频
        if (!TextUtils.isEmpty(mDesVideoURL)
                && deleteCompressedFile) {
            File desFile = new File(mDesVideoURL);
            if (desFile.exists()) {
                desFile.delete();
            }
        }
    }

    private static String getFileNameNoEx(String filename) {
        File file = new File(filename);
        // Strips only the last extension, so "clip.v1.mp4" becomes "clip.v1" and a name without a
        // dot is returned unchanged.
        return file.getName().replaceAll("[.][^.]+$", "");
    }

    /**
     * Returns 0 when the rotation key is missing or unparsable, because that exception is
     * swallowed. A failure in setDataSource is outside the try and propagates.
     */
    private static int getRotationInfo(String videoFileName) {
        int rotationAngle = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(videoFileName);
        String rotation = null;
        try {
            rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            rotationAngle = Integer.parseInt(rotation);
        } catch (Exception e) {

        }
        return rotationAngle;
    }

    /**
     * Sets the error flag, posts the failure to the Handler, then deletes the cached inputs and
     * the output file.
     */
    private static void sendExceptionMessage(Exception e) {
        IS_ERROR = true;
        Message message = mHandler.obtainMessage();
        message.what = COMPRESS_VIDEO_FAILED;
        message.obj = e;
        mHandler.sendMessage(message);
        deleteCacheVideos(true);
    }

    /**
     * This and the following send methods post a message to mHandler, so the callback runs later
     * on the Handler's looper thread rather than on the sender's thread.
     */
    private static void sendVideoCoverMessage(Bitmap bitmap) {
        Message message = mHandler.obtainMessage();
        message.what = GET_VIDEO_COVER;
        message.obj = bitmap;
        mHandler.sendMessage(message);
    }

    private static void sendSuccessMessage(String desVideoURL) {
        Message message = mHandler.obtainMessage();
        message.what = COMPRESS_VIDEO_SUCCESS;
        message.obj = desVideoURL;
        mHandler.sendMessage(message);
    }

    private static void sendProgressMessage(int progress) {
        Message message = mHandler.obtainMessage();
        message.what = COMPRESS_VIDEO_PROGRESS;
        message.arg1 = progress;
        mHandler.sendMessage(message);
    }

    /**
     * 返回文件的MIME类型
     * 利用系统API类
     *
     * @param fileUrl 文件的url
     */
    public static String guessMimeType(String fileUrl) {
        String contentTypeFor = URLConnection.getFileNameMap().getContentTypeFor(fileUrl);
        if (contentTypeFor == null) {
            contentTypeFor = "image/*";
        }
        return contentTypeFor;
    }

    /**
     * 压缩视频callback
     */
    public interface CompressVideoCallback {
        void onCompressSuccess(PSPhotoEntity entity);

        void onCompressFailed(Exception exception);

        void onCompressProgress(int progress);

        void onGetVideoCover(Bitmap bitmap);
    }
}
