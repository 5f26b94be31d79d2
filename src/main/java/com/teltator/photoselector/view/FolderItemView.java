/*
 * Binds a PSFolderEntity into an inflated folder row and reports taps on the whole row to
 * IFolderItem, with the folder and position last bound. setFolder must run before a tap is
 * reported; until then folder is null and onClick does nothing. When a row is reused, each
 * setFolder call replaces the folder and position that onClick sends.
 */
package com.teltator.photoselector.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.teltator.photoselector.R;
import com.teltator.photoselector.databinding.FolderItemBinding;
import com.teltator.photoselector.entity.PSFolderEntity;

import java.io.File;

/**
 * One row of the folder list: cover, name, item count and a mark on the folder shown.
 */
public class FolderItemView extends FrameLayout implements View.OnClickListener {

    public interface IFolderItem {
        void onItemClickListener(PSFolderEntity entity, int position);
    }

    private final FolderItemBinding binding;
    private final IFolderItem listener;
    private PSFolderEntity folder;
    private int position;

    public FolderItemView(Context context, IFolderItem listener) {
        super(context);
        this.listener = listener;
        binding = FolderItemBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(this);
    }

    public void setFolder(PSFolderEntity folder, int position, int selectType) {
        this.folder = folder;
        this.position = position;
        binding.folderTitleTv.setText(folder.name);
        // selectType 2 picks the video count text, any other value the photo count; folder.size
        // fills in the number.
        binding.folderCountTv.setText(getResources().getString(
                selectType == 2 ? R.string.videos_tips : R.string.photos_size, folder.size));
        // INVISIBLE rather than GONE, so the text keeps its place whether or not the mark shows.
        binding.folderCb.setVisibility(folder.isChecked ? View.VISIBLE : View.INVISIBLE);
        if (folder.path != null) {
            Glide.with(getContext()).load(new File(folder.path)).centerCrop().into(binding.folderImageIv);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null && folder != null) {
            listener.onItemClickListener(folder, position);
        }
    }
}
