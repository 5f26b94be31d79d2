/*
 * A grid cell that is either the camera cell (setCamera, with photo null) or bound to a
 * PSPhotoEntity by setPhoto; a reused view switches between the two. onClick is attached to the
 * check box. It either asks the listener to open the camera, refuses through beyondSelectedLimit,
 * or flips the entity's checked flag and then reports it. The count tested against the limit comes
 * from PSManager's shared list, so the limit holds across all cells.
 */
package com.teltator.photoselector.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.teltator.photoselector.R;
import com.teltator.photoselector.core.PSManager;
import com.teltator.photoselector.databinding.PhotoItemBinding;
import com.teltator.photoselector.entity.PSPhotoEntity;

import java.io.File;
import java.util.Locale;

/**
 * One square cell of the picker grid: the camera cell, or a photo or video with its check mark
 * (the selection index for photos) and, for a video, its length.
 */
public class PhotoItemView extends FrameLayout implements View.OnClickListener {

    /**
     * What the picker hears from its cells.
     */
    public interface IPhotoItem {
        void onCameraItemClick();

        void onItemClickListener(PSPhotoEntity entity, int position);

        /** The photo's checked flag is already flipped when this is called. */
        void onCheckedChanged(PSPhotoEntity photo, PhotoItemView photoItemView);

        void beyondSelectedLimit();

        void beyondVideoMaxLong();

        /**
         * Read at every click, so a changed limit applies at once.
         */
        int getSelectedLimit();
    }

    private final PhotoItemBinding binding;
    private final IPhotoItem listener;
    private PSPhotoEntity photo;
    private int selectType;

    public PhotoItemView(Context context, IPhotoItem listener) {
        super(context);
        this.listener = listener;
        binding = PhotoItemBinding.inflate(LayoutInflater.from(context), this, true);
        binding.chkPhoto.setOnClickListener(this);
    }

    public PSPhotoEntity getPhoto() {
        return photo;
    }

    public void setCamera() {
        // A null photo is what makes onClick treat this cell as the camera.
        photo = null;
        binding.txtCamera.setVisibility(View.VISIBLE);
        binding.imgPhoto.setImageDrawable(null);
        binding.chkPhoto.setVisibility(View.GONE);
        binding.photoMask.setVisibility(View.GONE);
        binding.videoInfo.setVisibility(View.GONE);
    }

    public void setPhoto(PSPhotoEntity photo, int selectType) {
        this.photo = photo;
        this.selectType = selectType;
        binding.txtCamera.setVisibility(View.GONE);
        binding.chkPhoto.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(new File(photo.getPath())).centerCrop().into(binding.imgPhoto);
        boolean video = selectType == 2;
        binding.videoInfo.setVisibility(video ? View.VISIBLE : View.GONE);
        if (video) {
            // Minutes and two-digit seconds: a duration of 125 shows as 2:05. Locale.US keeps the
            // digits ASCII.
            binding.txtSize.setText(String.format(Locale.US, "%d:%02d", photo.getDuration() / 60, photo.getDuration() % 60));
        }
        binding.photoMask.setVisibility(photo.isChecked() ? View.VISIBLE : View.GONE);
        binding.chkPhoto.setBackgroundResource(photo.isChecked() ? R.drawable.chk_selected_bg : R.drawable.timeline_check_bg);
        // The number shows only on checked photos with an index above 0; video cells never show
        // one.
        binding.chkPhoto.setText(photo.isChecked() && !video && photo.getIndex() > 0 ? String.valueOf(photo.getIndex()) : "");
    }

    /**
     * The camera cell opens the camera; a photo or video cell flips its check, unless one more
     * photo would pass the limit.
     */
    @Override
    public void onClick(View v) {
        if (photo == null) {
            listener.onCameraItemClick();
            return;
        }
        // Only checking a new photo is limited, and videos are not counted here. With a limit of 9
        // and 9 photos held, tapping a tenth calls beyondSelectedLimit and leaves it unchecked,
        // while unchecking one of the 9 still works.
        if (!photo.isChecked() && selectType != 2
                && PSManager.getInstance().getPhotos().size() >= listener.getSelectedLimit()) {
            listener.beyondSelectedLimit();
            return;
        }
        // Flipped before the callback, as the interface promises.
        photo.setChecked(!photo.isChecked());
        listener.onCheckedChanged(photo, this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height too, so the cell is as tall as it is wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
