/*
 * Reads a local video on a background thread, reports its size, duration and dimensions once, then
 * takes five frames spread evenly over its length and passes each one to a callback. initVideoURL
 * stores the callback and starts the worker, and createVideoFrames posts every result through
 * mHandler, so the callback runs on the thread whose Looper built that Handler, not on the worker.
 * Static helpers turn packed RGB bytes into opaque ARGB ints, and private helpers rotate and
 * resize bitmaps.
 */
package com.mk.publish.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;

import com.hp.torderio.BaseApplication;
import com.teltator.photoselector.util.ImageUtil;

/**
 * 视频截图工具类
 */
public class VideoCoverUtil {
    public static final String TAG = "VideoCover";
    private static final long START_TIME = 2000000L;
    /**
     * The duration is split into this many equal steps, and one frame is sought per step.
     */
    private static final int VIDEO_COVER_COUNT = 5;
    private static final int MAX_WIDTH = 640;
    /**
     * Message codes that tell mHandler whether msg.obj holds a Bitmap or a VideoInfo.
     */
    private static final int CREATE_FRAME = 1101;
    private static final int CREATE_INFO = 1103;

    private GetCoverCallback mCallback;


    /**
     * Created with no Looper argument, so the instance must be built on a thread that has a
     * Looper, and callbacks are delivered on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CREATE_FRAME:
                    // Null payloads are dropped, so a frame that could not be read never reaches
                    // the callback, and it may receive fewer than five covers.
                    if (msg.obj != null && mCallback != null) {
                        mCallback.onGetCover((Bitmap) msg.obj);
                    }
                    break;
                case CREATE_INFO:
                    if (msg.obj != null && mCallback != null) {
                        mCallback.onGetVideoInfo((VideoInfo) msg.obj);
                    }
                    break;
            }
        }
    };

    /**
     * Returns a new instance on every call, so each caller gets its own callback and handler.
     */
    public static VideoCoverUtil getInstance() {
        return new VideoCoverUtil();
    }

    public interface GetCoverCallback {
        public void onGetCover(Bitmap bitmap);

        void onGetVideoInfo(VideoInfo info);
    }

    /**
     * 读取视频信息并按时长均分截取VIDEO_COVER_COUNT帧，结果通过mHandler回调
     */
    private void createVideoFrames(String filePath, float size) throws Exception {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        // The file path is converted to a Uri and opened read-only through the application's
        // ContentResolver.
        ParcelFileDescriptor parcelFileDescriptor = BaseApplication.getInstance().getContentResolver().openFileDescriptor(ImageUtil.getUriFromFilePath(BaseApplication.getInstance(), filePath), "r");

        retriever.setDataSource(parcelFileDescriptor.getFileDescriptor());

        //获取视频持续时长
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        //获取视频宽度
        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);

        //获取视频高度
        String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);


        VideoInfo info = new VideoInfo();
        info.size = size;
        // The metadata strings are parsed directly; a missing key makes parseInt throw, the worker
        // in initVideoURL swallows the exception, and no callback fires.
        info.width = Integer.parseInt(width);
        info.height = Integer.parseInt(height);
        // Duration metadata is in milliseconds, so this stores whole seconds, truncated: 65432 ms
        // gives 65.
        info.duration = Integer.parseInt(duration) / 1000;

        Message msg = mHandler.obtainMessage();
        msg.what = CREATE_INFO;
        msg.obj = info;
        mHandler.sendMessage(msg);


        // Example: 10000 ms over 5 frames gives a 2000 ms step, so frames are sought at 0, 2000,
        // 4000, 6000 and 8000 ms.
        int step = Integer.parseInt(duration) / VIDEO_COVER_COUNT;

        for (int i = 0; i < VIDEO_COVER_COUNT; i++) {

            int time = step * i;
            // Frames are read and posted one at a time, so the callback receives them in time
            // order.
            Bitmap bitmap = extractFrame(time, Integer.parseInt(duration), retriever);

            new StringBuilder().append(time).append("========").append(filePath);

            msg = mHandler.obtainMessage();
            msg.what = CREATE_FRAME;
            msg.obj = bitmap;
            mHandler.sendMessage(msg);
        }


        // The descriptor and retriever are released only after every frame has been posted.
        parcelFileDescriptor.close();

        retriever.release();


    }

    /**
     * Packs each three bytes, read as red, green and blue, into one opaque ARGB int, and returns
     * null for empty input. Example: 7 bytes give 3 colors; the first two come from bytes 0 to 5,
     * and the last is plain opaque black with byte 6 ignored.
     */
    public static int[] convertByteToColor(byte[] data) {
        int size = data.length;
        if (size == 0) {
            return null;
        }

        // 理论上data的长度应该是3的倍数，这里做一下容错处理，保证一定有解码出来的数据
        int arraySize = (size % 3 == 0) ? (size / 3) : (size / 3 + 1);
        int[] color = new int[arraySize];
        int red, green, blue;

        if (size % 3 == 0) {
            // 正好是3的倍数
            for (int i = 0; i < arraySize; i++) {
                // 只取低8位数据
                red = convertByteToInt(data[i * 3]);
                green = convertByteToInt(data[i * 3 + 1]);
                blue = convertByteToInt(data[i * 3 + 2]);
                // OR with 0xFF000000 makes alpha fully opaque; bytes 0x12, 0x34, 0x56 give
                // 0xFF123456.
                color[i] = (red << 16) | (green << 8) | blue | 0xFF000000;
            }
        } else {
            // 不是3的倍数
            for (int i = 0; i < arraySize - 1; i++) {
                // 只取低8位数据
                red = convertByteToInt(data[i * 3]);
                green = convertByteToInt(data[i * 3 + 1]);
                blue = convertByteToInt(data[i * 3 + 2]);
                color[i] = (red << 16) | (green << 8) | blue | 0xFF000000;
            }
            color[arraySize - 1] = 0xFF000000;
        }

        return color;
    }

    /**
     * Reads the byte as unsigned 0 to 255; masking after the sign-extending shift keeps only the
     * high nibble, so -1 (0xFF) gives 15*16+15 = 255.
     */
    public static int convertByteToInt(byte data) {
        int highDit = (data >> 4) & 0x0F;
        int lowDit = (0x0F & data);

        return highDit * 16 + lowDit;
    }

    /**
     * Returns the first non-null frame, or null when time is not below max or no frame comes back
     * in that range.
     */
    public Bitmap extractFrame(long time, long max, MediaMetadataRetriever retriever) {
        Bitmap bmp = null;
        // time和max单位为毫秒，每次向后推1秒直到取到帧
        for (long i = time; i < max; i += 1000) {
            // getFrameAtTime takes microseconds, hence the multiply; OPTION_CLOSEST_SYNC picks the
            // nearest key frame, so the image can come from a little before or after i.
            bmp = retriever.getFrameAtTime(i * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (bmp != null) {
                break;
            }
        }
        return bmp;
    }

    // 调整照片大小
    private Bitmap createScaleBitmap(Bitmap bitmap, int dstWidth, int dstHeight, int rotation) {

        if (bitmap != null) {

            Bitmap old = bitmap;

            old = adjustPhotoRotation(old, rotation);

            // The rotated copy is used only for this size test; when it is wider or taller than
            // the target, the original bitmap is scaled to exactly dstWidth by dstHeight and then
            // rotated, and otherwise the input is returned unchanged.
            if (old != null && (old.getWidth() > dstWidth || old.getHeight() > dstHeight)) {
                bitmap = Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, true);

                bitmap = adjustPhotoRotation(bitmap, rotation);
            }

        }
        return bitmap;
    }


    private Bitmap adjustPhotoRotation(Bitmap bm, final int orientationDegree) {

        Matrix m = new Matrix();
        //按最大宽度MAX_WIDTH计算缩放比例
        float sx = (float) MAX_WIDTH / bm.getWidth();
        m.postScale(sx, sx); //长和宽放大缩小的比例
        m.setRotate(orientationDegree);
        // Passing true for filter smooths the transformed pixels; the result is drawn from the
        // whole of bm through matrix m.
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);

    }

    /**
     * Replaces any earlier callback, then reads the file on a new thread; d is passed through
     * unchanged as VideoInfo.size, and any exception in the worker is dropped, so a failure
     * produces no callback.
     */
    public void initVideoURL(final String url, final float d, GetCoverCallback mCallback) {

        this.mCallback = mCallback;

        new Thread() {
            public void run() {

                try {
                    createVideoFrames(url, d);
                } catch (Exception e) {

                }

            }
        }.start();


    }

    /**
     * Result record filled on the worker thread and delivered with CREATE_INFO; duration is in
     * whole seconds, width and height are pixels from the metadata, and size is the value the
     * caller passed to initVideoURL.
     */
    public static class VideoInfo {

        int duration;

        int height;

        float size;

        int width;

        public int getDuration() {
            return duration;
        }

        public int getHeight() {
            return height;
        }

        public float getSize() {
            return size;
        }

        public int getWidth() {
            return width;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setSize(float size) {
            this.size = size;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

}
