/*
 * Holds the app-wide list of selected photos in one lazily created instance, keeping each photo's
 * index equal to its 1-based list position so that contain can report it.
 */
package com.teltator.photoselector.core;

import com.teltator.photoselector.entity.PSPhotoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 单例模式保证数据的唯一性
 */

public class PSManager {
    private static PSManager instance;

    private PSManager() {

    }

    private List<PSPhotoEntity> photos = new ArrayList<>();

    public static PSManager getInstance() {
        if(instance==null) {
            instance = new PSManager();
        }
        return instance;
    }

    public void addPhoto(PSPhotoEntity photo){
        if(photo==null) return;
        // A photo already present, matched by equals, is not added twice.
        if(contain(photo)>0) return;
        photos.add(photo);
        updatePhotoIndex();
    }

    public void clear() {
        photos.clear();
    }

    public void clearPhotos(){
        photos.clear();
    }

    public int contain(PSPhotoEntity photo) {
        if (photo == null) return 0;
        for (PSPhotoEntity psPhotoEntity : photos) {
            // Returns the stored entry's index, not its list position; 0 means absent, which works
            // because updatePhotoIndex numbers from 1.
            if (psPhotoEntity.equals(photo)) return psPhotoEntity.getIndex();
        }
        return 0;
    }

    public List<PSPhotoEntity> copyPhotos() {
        List<PSPhotoEntity> results = new ArrayList<>();
        for (PSPhotoEntity psPhotoEntity : photos) {
            results.add(psPhotoEntity.copy());
        }
        return results;
    }

    public List<PSPhotoEntity> getPhotos() {
        return photos;
    }

    public void remove(PSPhotoEntity entity){
        if(entity==null) return;
        for(PSPhotoEntity photoEntity:photos){
            if(photoEntity.equals(entity)){
                photos.remove(photoEntity);
                // Breaking right after removal stops the for-each loop before its iterator touches
                // the changed list; the rest are renumbered, so removing the second of three moves
                // the third to index 2.
                break;
            }
        }
        updatePhotoIndex();
    }

    public void updatePhotoIndex(){
        for(int i=0;i<photos.size();i++){
            photos.get(i).setIndex(i+1);
        }
    }
}
