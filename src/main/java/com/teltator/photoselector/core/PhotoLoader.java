/*
 * PSLoader for photos that passes a folder name to a PhotoDomain. setFolderName sets the filter
 * used by the next load, and loadInBackground turns the app's all-photos and all-videos titles
 * into an empty name before the domain call.
 */
package com.teltator.photoselector.core;

import android.content.Context;

import com.teltator.photoselector.R;
import com.teltator.photoselector.base.IPSDomain;
import com.teltator.photoselector.base.PSLoader;
import com.teltator.photoselector.entity.PSPhotoEntity;

import java.util.List;

/**
 * Loads the photos or videos of one folder; an empty name, or the title of the "all" folder,
 * loads every item.
 */
public class PhotoLoader extends PSLoader<PSPhotoEntity> {

    private String folderName = "";

    public PhotoLoader(Context context, IPSDomain domain) {
        super(context, domain);
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    @Override
    public List<PSPhotoEntity> loadInBackground() {
        // Any other domain ignores the folder name and loads through the plain getItems.
        if (!(domain instanceof PhotoDomain)) {
            return super.loadInBackground();
        }
        String bucket = folderName;
        // Compared with the app's own string resources, so the titles match whatever the language;
        // e.g. the all-photos title becomes "" before the domain call.
        if (getContext().getString(R.string.all_photos).equals(bucket)
                || getContext().getString(R.string.all_videos).equals(bucket)) {
            bucket = "";
        }
        return ((PhotoDomain) domain).getItems(bucket);
    }

    public List<PSPhotoEntity> getPhotos() {
        return getItems();
    }
}
