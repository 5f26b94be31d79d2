/*
 * ListView adapter for the picker's folder list that binds each PSFolderEntity to a
 * FolderItemView. The list, the select type and the checked flags are changed through setItems,
 * setSelectType and update, none of which calls notifyDataSetChanged, so the caller does that for
 * the list to redraw.
 */
package com.teltator.photoselector.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltator.photoselector.entity.PSFolderEntity;
import com.teltator.photoselector.view.FolderItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Folder list of the picker; update marks the folder shown.
 */
public class PSFolderAdapter extends BaseAdapter {

    private final Context context;
    private final FolderItemView.IFolderItem listener;
    private int selectType;
    private List<PSFolderEntity> items = new ArrayList<>();

    public PSFolderAdapter(Context context, int selectType, FolderItemView.IFolderItem listener) {
        this.context = context;
        this.selectType = selectType;
        this.listener = listener;
    }

    public void setItems(List<PSFolderEntity> items) {
        // A null list becomes empty so getCount returns 0; a non-null list is kept by reference,
        // so later changes to it show at the next redraw.
        this.items = items == null ? new ArrayList<PSFolderEntity>() : items;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public void update(PSFolderEntity folder) {
        for (PSFolderEntity item : items) {
            // Checks by equals, so only items equal to folder end up checked and every other item
            // is cleared; passing null clears them all.
            item.setChecked(item.equals(folder));
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PSFolderEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a FolderItemView; any other view is replaced by
        // a new row bound to the listener.
        FolderItemView view = convertView instanceof FolderItemView ? (FolderItemView) convertView
                : new FolderItemView(context, listener);
        // The row gets its position and the current select type along with the folder.
        view.setFolder(items.get(position), position, selectType);
        return view;
    }
}
