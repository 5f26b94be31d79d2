/*
 * Reads the photo's EXIF orientation in doInBackground, and for a turn of 90, 180 or 270 decodes
 * the file, rotates it through ImageUtil and saves a copy under a new name. onPostExecute then
 * hands the same entity object to the listener on the main thread. That entity is the only shared
 * state: the background work changes its path and uri only when updateEntity is set and the save
 * returned a path.
 */
package com.teltator.photoselector.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import androidx.exifinterface.media.ExifInterface;

import com.teltator.photoselector.entity.PSPhotoEntity;

import java.io.File;

/**
 * Turns a photo upright by its EXIF orientation, off the main thread. A photo that is already
 * upright is left as it is; a turned one is written to the cache and, with updateEntity, the
 * entity points at that copy.
 */
public class RotateImageTask extends AsyncTask<Void, Void, PSPhotoEntity> {

    private final Context context;
    private final PSPhotoEntity photoEntity;
    private final boolean updateEntity;
    private final RotateImageListener listener;

    public RotateImageTask(Context context, PSPhotoEntity photoEntity, boolean updateEntity, RotateImageListener listener) {
        // The application context is kept, so a running task does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.photoEntity = photoEntity;
        this.updateEntity = updateEntity;
        this.listener = listener;
    }

    @Override
    protected PSPhotoEntity doInBackground(Void... voids) {
        try {
            int degree = readDegree(photoEntity.getPath());
            if (degree != 0) {
                Bitmap bitmap = BitmapFactory.decodeFile(photoEntity.getPath());
                if (bitmap != null) {
                    // The degree goes into the file name, so turns of 90 and 270 of one photo give
                    // two different copies.
                    String name = ImageUtil.getFileNameNoEx(photoEntity.getPath()) + "_" + degree + ".jpg";
                    String path = ImageUtil.bitmap2File(context, ImageUtil.rotateImage(bitmap, degree), name, 90);
                    // With updateEntity false the copy is still written, but the entity keeps its
                    // old path.
                    if (updateEntity && path != null) {
                        photoEntity.setPath(path);
                        photoEntity.setUri(path);
                    }
                }
            }
        } catch (Exception e) {
            // On any failure the entity comes back as it was, so the listener still hears back.
            e.printStackTrace();
        }
        return photoEntity;
    }

    @Override
    protected void onPostExecute(PSPhotoEntity entity) {
        if (listener != null) {
            listener.rotateImageFinished(entity);
        }
    }

    /**
     * Returns 0 for a null or missing path, a missing tag, and the mirrored or transposed
     * orientations, which fall to the default case, so such photos are never rewritten.
     */
    private static int readDegree(String path) throws java.io.IOException {
        if (path == null || !new File(path).exists()) {
            return 0;
        }
        switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
