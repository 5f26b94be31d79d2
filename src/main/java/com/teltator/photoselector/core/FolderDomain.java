/*
 * Groups device media into folder entries by querying MediaStore's external images or videos
 * table, chosen by the select type given at construction. Each query builds a list whose first
 * entry is a synthetic "all" entry counting every accepted row. One entry per bucket display name
 * follows, in the order buckets are first met while walking the cursor from its last row to its
 * first. Images below 10 KB are left out of every count, while videos are not filtered.
 */
package com.teltator.photoselector.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.teltator.photoselector.R;
import com.teltator.photoselector.base.IPSDomain;
import com.teltator.photoselector.entity.PSFolderEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FolderDomain implements IPSDomain<PSFolderEntity> {
    /**
     * A select type of 2 lists video folders; every other value, including the default 1, lists
     * image folders.
     */
    @Override
    public List<PSFolderEntity> getItems() {
        if(selectType==2) {
            return getVideoItems();
        }
        return getPhotoItems();
    }

    protected ContentResolver contentResolver;
    protected Context mContext;
    private int selectType;
    private static final int VIDEO_MAX_DURATION=60;

    public FolderDomain(Context context) {
        this.contentResolver = context.getContentResolver();
        this.mContext = context;
        this.selectType=1;
    }

    public FolderDomain(Context context,int selectType){
        this.contentResolver=context.getContentResolver();
        this.mContext=context;
        this.selectType=selectType;
    }



    public List<PSFolderEntity> getPhotoItems() {
        List<PSFolderEntity> folderEntities = new ArrayList<>();
        Map<String,PSFolderEntity> directoryNames=new HashMap<>();

        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.SIZE}, null, null, null);
        // A null cursor, or one with no rows, gives an empty list, so the "all" entry appears only
        // when at least one image exists; the cursor is closed before returning.
        if (cursor == null) return folderEntities;
        if(!cursor.moveToNext()) {
            cursor.close();
            return folderEntities;
        }

        // Walk from the last row backwards
        cursor.moveToLast();

        // The "all" entry takes its cover path from the last row, read before any size check, and
        // its count starts at 0 and grows once per kept row.
        String path=cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        PSFolderEntity psFolderEntity
                =new PSFolderEntity(mContext.getResources().getString(R.string.all_photos),
                0,path,true);

        folderEntities.add(psFolderEntity);

        do{
            // Images smaller than 10 KB are skipped
            int pictureSize = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
            // A continue inside do-while still runs moveToPrevious, so skipped rows advance the
            // walk; 10*1024 is 10240 bytes, so a 10239-byte image counts nowhere.
            if(pictureSize<10*1024) continue;

            psFolderEntity.increaseSize();

            String folderName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
            // Buckets are keyed by display name alone, so two directories sharing a name merge
            // into one entry; a new entry starts at count 1 with the current row's path as its
            // cover.
            if(directoryNames.keySet().contains(folderName)){
                directoryNames.get(folderName).increaseSize();
            }else{
                PSFolderEntity folderEntity=new PSFolderEntity(folderName,1,
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)),
                        false);
                directoryNames.put(folderName,folderEntity);
                folderEntities.add(folderEntity);

            }
        }while (cursor.moveToPrevious());
        cursor.close();

        return folderEntities;

    }

    public List<PSFolderEntity> getVideoItems(){
        List<PSFolderEntity> folderEntities=new ArrayList<>();
        Map<String,PSFolderEntity> directoryMaps=new HashMap<>();

        Cursor cursor=contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA,MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Video.Media.SIZE},null,null,null);
        if(cursor==null) return folderEntities;
        if(!cursor.moveToNext()) {
            cursor.close();
            return folderEntities;
        }



        cursor.moveToLast();
        String path=cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        PSFolderEntity entity=new PSFolderEntity(mContext.getResources().getString(R.string.all_videos),
                0,path,true);
        folderEntities.add(entity);

        // Unlike images, every video row is counted, with no size threshold.
        do{
            entity.increaseSize();

            String folderName=cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
            if(directoryMaps.keySet().contains(folderName)){
                directoryMaps.get(folderName).increaseSize();
            }else{
                PSFolderEntity folderEntity=new PSFolderEntity(folderName,1,
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)),
                        false);
                directoryMaps.put(folderName,folderEntity);
                folderEntities.add(folderEntity);
            }
        }while (cursor.moveToPrevious());
        cursor.close();

        return  folderEntities;



    }
}
