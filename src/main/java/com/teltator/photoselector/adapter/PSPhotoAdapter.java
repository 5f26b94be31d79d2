/*
 * Grid adapter for the picker whose positions shift by one while the camera cell is shown. getItem
 * maps a grid position to a photo, or to null for the camera cell, and getView draws a camera cell
 * or a photo from that answer. setItems and setSelectType only store their values and do not
 * notify the grid.
 */
package com.teltator.photoselector.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltator.photoselector.entity.PSPhotoEntity;
import com.teltator.photoselector.view.PhotoItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picker: an optional camera cell first, then the photos or videos.
 */
public class PSPhotoAdapter extends BaseAdapter {

    private final Context context;
    private final PhotoItemView.IPhotoItem listener;
    private int selectType;
    /**
     * Set only together with the list, so the camera cell and the items always change at the same
     * time.
     */
    private boolean showCamera;
    private List<PSPhotoEntity> items = new ArrayList<>();

    public PSPhotoAdapter(Context context, PhotoItemView.IPhotoItem listener, int selectType) {
        this.context = context;
        this.listener = listener;
        this.selectType = selectType;
    }

    public void setItems(List<PSPhotoEntity> items) {
        setItems(items, false);
    }

    public void setItems(List<PSPhotoEntity> items, boolean showCamera) {
        // A null list becomes empty; with showCamera the grid then still holds the single camera
        // cell.
        this.items = items == null ? new ArrayList<PSPhotoEntity>() : items;
        this.showCamera = showCamera;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    @Override
    public int getCount() {
        // e.g. 10 photos with the camera cell give 11 positions.
        return items.size() + (showCamera ? 1 : 0);
    }

    @Override
    public PSPhotoEntity getItem(int position) {
        // With the camera cell, position 0 gives null and position 3 gives items.get(2); without
        // it, positions map straight through.
        return showCamera ? (position == 0 ? null : items.get(position - 1)) : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoItemView view = convertView instanceof PhotoItemView ? (PhotoItemView) convertView
                : new PhotoItemView(context, listener);
        PSPhotoEntity photo = getItem(position);
        // A null answer from getItem is drawn as the camera cell.
        if (photo == null) {
            view.setCamera();
        } else {
            view.setPhoto(photo, selectType);
        }
        return view;
    }
}
