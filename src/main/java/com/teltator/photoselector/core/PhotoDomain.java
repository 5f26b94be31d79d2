/*
 * Lists individual images or videos from MediaStore, either across all buckets or within one
 * bucket display name, newest first by date added. Each row becomes a photo entity with a content
 * URI built from its ID, its file path and its display name, and rows whose file no longer exists
 * on disk are dropped. Each entity is marked checked with its selection index when PSManager
 * already holds an equal entity, so a fresh list reflects earlier picks. Select type 2 picks
 * videos; every other value picks images.
 */
package com.teltator.photoselector.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.teltator.photoselector.base.IPSDomain;
import com.teltator.photoselector.entity.PSPhotoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoDomain implements IPSDomain<PSPhotoEntity> {
    private ContentResolver contentResolver;
    private int selectType;
    private static final int VIDEO_MAX_DURATION=60;

    public PhotoDomain(Context context) {
        this.contentResolver = context.getContentResolver();
        this.selectType=1;
    }



    @Override
    public List<PSPhotoEntity> getItems() {
        if(selectType==2){
            return getVideoItems("");
        }
        return getPhotoItems("");
    }

    public List<PSPhotoEntity> getPhotoItems(String bucketName) {
        List<PSPhotoEntity> photoEntities = new ArrayList<>();

        Cursor cursor = null;
        // An empty or null bucket name queries every image; otherwise the selection argument
        // limits rows to that exact bucket display name.
        if (TextUtils.isEmpty(bucketName)) {
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE,
                            MediaStore.Images.Media.DISPLAY_NAME,
                            MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.WIDTH},
                    null, null, MediaStore.Images.Media.DATE_ADDED);
        } else {
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED,
                            MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME,
                            MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.WIDTH},
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "= ?", new String[]{bucketName},
                    MediaStore.Images.Media.DATE_ADDED);
        }
        if (cursor == null) return photoEntities;
        // With no rows the cursor is closed and an empty list returned, which keeps the loop from
        // reading columns on an empty cursor.
        if (!cursor.moveToNext()) {
            cursor.close();
            return photoEntities;
        }
        // Newest first: walk from the last row backwards
        cursor.moveToLast();
        do {
            PSPhotoEntity photo = new PSPhotoEntity();
            int columnID = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            // For an image with ID 42, the stored URI is the external images content URI with /42
            // appended.
            photo.setUri(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(columnID)).toString());
            photo.setPath(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
            photo.setName(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)));
            // A continue inside the do-while still reaches moveToPrevious, so a missing file is
            // skipped without ending the walk.
            if (!new File(photo.getPath()).exists()) continue;
            photoEntities.add(photo);

            // contain returns a 1-based index or 0, so any positive value means this image was
            // selected earlier.
            int index = PSManager.getInstance().contain(photo);
            if (index > 0) {
                photo.setChecked(true);
                photo.setIndex(index);
            }
        } while (cursor.moveToPrevious());
        cursor.close();
        return photoEntities;
    }

    public PhotoDomain(Context context, int selectType) {
        this.contentResolver = context.getContentResolver();
        this.selectType = selectType;
    }

    /**
     * Same dispatch as getItems, but the given bucket name is passed through as the filter.
     */
    public List<PSPhotoEntity> getItems(String parentPath) {
        if (selectType == 2) {
            return getVideoItems(parentPath);
        }
        return getPhotoItems(parentPath);
    }

    public List<PSPhotoEntity> getVideoItems(String directoryName) {
        List<PSPhotoEntity> photoEntities=new ArrayList<>();

        Cursor cursor=null;
        // Mirrors the image query with a DURATION column added; an empty name drops the bucket
        // filter.
        if(TextUtils.isEmpty(directoryName)){
            cursor=contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media.DATA,
                            MediaStore.Video.Media._ID, MediaStore.Video.Media.DATE_ADDED,
                            MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DISPLAY_NAME,
                            MediaStore.Video.Media.DURATION},null, null,
                    MediaStore.Video.Media.DATE_ADDED);
        }else{
            cursor=contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                            MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                            MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.SIZE,
                            MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION},
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME + "= ?",
                    new String[]{directoryName}, MediaStore.Video.Media.DATE_ADDED);
        }

        if (cursor == null) return photoEntities;
        if (!cursor.moveToNext()) {
            cursor.close();
            return photoEntities;
        }
        cursor.moveToLast();

        do {
            PSPhotoEntity entity = new PSPhotoEntity();
            // IDs and the content URI come from the Video constants, so the stored URI points
            // under the video collection.
            int columnID = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
            entity.setUri(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    String.valueOf(columnID)).toString());
            // DATA and DISPLAY_NAME are read through the Images constants; both resolve to the
            // shared media column names, so the lookup works on this video cursor.
            entity.setPath(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
            entity.setName(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)));
            if (!new File(entity.getPath()).exists()) continue;
            // Duration is stored in milliseconds; keep seconds
            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
            // The cast binds before the division, so 65432 ms becomes 65 seconds, truncated rather
            // than rounded.
            duration = (int) duration / 1000;
            entity.setDuration((int) duration);
            // Size is stored in bytes as MediaStore reports it; image entities get no size or
            // duration.
            entity.setSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE)));



            photoEntities.add(entity);


            // Checked state is restored the same way as for images.
            int index = PSManager.getInstance().contain(entity);
            if (index > 0) {
                entity.setChecked(true);
                entity.setIndex(index);
            }
        }while (cursor.moveToPrevious());
        cursor.close();
        return  photoEntities;
    }


}
