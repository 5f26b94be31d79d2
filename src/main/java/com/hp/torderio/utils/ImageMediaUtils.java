/*
 * Static helpers that turn image data into Bitmaps and write images and videos to the device
 * gallery. Bitmaps come from base64 text or from Glide, which can round the corners and fetch at a
 * requested size, and scaleBitmap brings the result to an exact width. On Android Q and later,
 * files and bitmaps are written through a new MediaStore row under DCIM/Camera. Below Q,
 * moveToGallery moves the file to saveFile and saveBitmap writes PNG bytes to the given file.
 * Failures are printed and swallowed rather than thrown.
 */
package com.hp.torderio.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hp.torderio.BaseApplication;
import com.hp.torderio.cus.download.DownLoadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.MediaType;

public class ImageMediaUtils {

    /**
     * Spaces are turned back into '+' before decoding, so base64 text whose '+' signs became
     * spaces still decodes. Returns null if the bytes are not a decodable image; invalid base64
     * makes Base64.decode throw IllegalArgumentException.
     */
    public static Bitmap decodeBase64Bitmap(String base64Content) {
        base64Content = base64Content.replace(" ", "+");
        byte[] icon = Base64.decode(base64Content, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(icon, 0, icon.length);
    }

    /**
     * Glide's get() blocks until the image loads and must run off the main thread. Returns null
     * for an empty URL or on any exception.
     */
    public static Bitmap loadRoundedBitmap(String imageUrl, int radius, int width, int height) {
        try {
            if (!TextUtils.isEmpty(imageUrl)) {
                Bitmap bitmap;
                if (radius > 0) {
                    bitmap = Glide.with(BaseApplication.getInstance())
                            .asBitmap()
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                            .load(imageUrl)
                            .into(width, height)
                            .get();
                } else {
                    bitmap = Glide.with(BaseApplication.getInstance())
                            .asBitmap()
                            .load(imageUrl)
                            .into(width, height)
                            .get();
                }
                // Glide can hand back a bitmap whose width differs from the one requested, so only
                // an exact width match is returned as is.
                if (bitmap.getWidth() == width) {
                    return bitmap;
                }
                // A copy is scaled, so scaleBitmap recycles the copy and never the bitmap Glide
                // returned. Example: a 400-wide result with width 200 is scaled by 0.5 on both
                // axes.
                return scaleBitmap(bitmap.copy(bitmap.getConfig(), false), width);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * On Q and later, the file's bytes are copied into a new gallery row; originalFile stays in
     * place and saveFile only supplies the display name. Below Q, originalFile is moved to
     * saveFile.
     */
    public static void moveToGallery(File originalFile, File saveFile) {
        String name = saveFile.getName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            // getName() holds no '/', so lastIndexOf gives -1 and this keeps the whole name. The
            // full file name, not just its extension, is passed to guessMimeType.
            String extension = name.substring(name.lastIndexOf("/") + 1);
            String type = DownLoadTask.guessMimeType(extension);
            // Keeps only the top-level type, e.g. "image/png" gives "image", which picks the image
            // or video table below.
            String mediaType = MediaType.parse(type).type();
            ContentResolver contentResolver = BaseApplication.getInstance().getContentResolver();
            Uri uri = null;
            String typeImage = "image";
            String typeVideo = "video";
            if (typeImage.equals(mediaType)) {
                values.put(MediaStore.Images.Media.DESCRIPTION, "create by torderio");
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, type);
                values.put(MediaStore.Images.Media.TITLE, name);
                values.put(MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_DCIM + "/Camera");
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values);
            } else if (typeVideo.equals(mediaType)) {
                values.put(MediaStore.Video.Media.DESCRIPTION, "create by torderio");
                values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Video.Media.MIME_TYPE, type);
                values.put(MediaStore.Video.Media.TITLE, name);
                values.put(MediaStore.Video.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_DCIM + "/Camera");
                uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            }
            // Types other than image and video leave uri null, so nothing is copied for them.
            if (uri != null) {
                FileInputStream mInputStream = null;
                OutputStream mOutputStream = null;
                try {
                    mInputStream = new FileInputStream(originalFile);
                    // Copies in 1 KB chunks until read returns -1 at end of file.
                    byte[] buffer = new byte[1024];
                    int count = 0;
                    mOutputStream = contentResolver.openOutputStream(uri);
                    while ((count = mInputStream.read(buffer)) != -1) {
                        mOutputStream.write(buffer, 0, count);
                    }
                    mOutputStream.flush();

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (mOutputStream != null) {
                            mOutputStream.close();
                        }
                        if (mInputStream != null) {
                            mInputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            try {
                // The listener declines to replace an existing destination file.
                FileUtils.moveFile(originalFile, saveFile, new FileUtils.OnReplaceListener() { // 是否覆盖
                    @Override
                    public boolean onReplace(File srcFile, File destFile) {
                        return false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scales both axes by width / originWidth so the aspect ratio is kept. Example: 800x600 with
     * width 400 gives a factor of 0.5 and a 400x300 result.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int width) {
        int originWidth = origin.getWidth();
        int originHeight = origin.getHeight();
        float factor = (float) width / originWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(factor, factor);

        Bitmap newBitmap = Bitmap.createBitmap(origin, 0, 0, originWidth, originHeight, matrix, true);
        // createBitmap can return the source itself when no scaling is needed (factor 1). In that
        // case origin must not be recycled, because it is also the result.
        if (newBitmap != origin) {
            origin.recycle();
        }
        return newBitmap;
    }

    /**
     * 保存Bitmap到相册
     *
     * @param context      上下文
     * @param bitmap       要保存的Bitmap
     * @param displayName  显示名称（即文件名）
     */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap, String displayName) {
        // The new row is written as PNG; PNG ignores the quality value of 100. If insert returns
        // null, nothing is written.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DESCRIPTION, "createPoster");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        values.put(MediaStore.Images.Media.TITLE, displayName);

        // 针对Android Q及以上版本的设置
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");

        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        if (uri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = contentResolver.openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 保存图片到本地
     */
    public static void saveBitmap(Bitmap bitmap, File file, String name) {
        // On Q and later, the bitmap goes to the gallery under name, and file is used only for the
        // toast. Below Q, the PNG is written to file and name is not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                saveBitmapToGallery(BaseApplication.getInstance(), bitmap, name);
                DownLoadTask.toast(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                DownLoadTask.toast(file);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The bitmap is recycled whether or not saving succeeded, so callers must not use it after
        // this call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
