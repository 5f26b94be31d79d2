/*
 * Shows a snapshot of PSManager's photos in a ViewPager and keeps a title, a check mark and a
 * selection counter in step with the page shown. toggle changes both the photo's own checked flag
 * and PSManager's list, then redraws through showPage, which every page change also calls.
 * Unchecking a photo leaves its page in place, because the pager reads the snapshot and not the
 * manager.
 */
package com.teltator.photoselector.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.teltator.photoselector.R;
import com.teltator.photoselector.base.PSBaseActivity;
import com.teltator.photoselector.core.PSManager;
import com.teltator.photoselector.databinding.PreviewItemBinding;
import com.teltator.photoselector.entity.PSPhotoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the selected photos from KEY_PHOTO_POSITION; each can be unchecked or checked
 * again. Finish returns RESULT_OK, back returns without a result; PSManager holds the selection.
 */
public class PSPreviewActivity extends PSBaseActivity {

    /**
     * Copied in onCreate; its order and length stay fixed while the activity runs.
     */
    private List<PSPhotoEntity> photos;
    private ViewPager viewPager;
    private ImageView chkSelect;
    private TextView chkIndex;
    /**
     * Read from the intent, 9 when the extra is absent.
     */
    private int maxSelectedSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_preview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = new ArrayList<>(PSManager.getInstance().getPhotos());
        maxSelectedSize = getIntent().getIntExtra(ImageSelectorActivity.KEY_MAX_SELECTED_SIZE, 9);
        initViews();
        int position = getIntent().getIntExtra("KEY_PHOTO_POSITION", 0);
        // Clamps the start page: position 5 with 3 photos opens page 2, and an empty list gives
        // min(5, -1) = -1, which is raised to 0.
        viewPager.setCurrentItem(Math.max(0, Math.min(position, photos.size() - 1)));
        // Fills the header for the first page, since asking for page 0 when it is already current
        // fires no page change.
        showPage(viewPager.getCurrentItem());
    }

    @Override
    protected void initViews() {
        super.initViews();
        chkSelect = findViewById(R.id.chk_select);
        chkIndex = findViewById(R.id.chk_index);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PreviewAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        findViewById(R.id.select_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(viewPager.getCurrentItem());
            }
        });
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightButtonPressed();
            }
        });
    }

    private void toggle(int position) {
        // Ignores a position past the end of the list, as on an empty pager.
        if (position >= photos.size()) {
            return;
        }
        PSPhotoEntity photo = photos.get(position);
        if (photo.isChecked()) {
            photo.setChecked(false);
            PSManager.getInstance().remove(photo);
        } else if (PSManager.getInstance().getPhotos().size() >= maxSelectedSize) {
            Toast.makeText(this, String.format(getString(R.string.reach_image_max_count), maxSelectedSize), Toast.LENGTH_SHORT).show();
        } else {
            photo.setChecked(true);
            PSManager.getInstance().addPhoto(photo);
        }
        showPage(position);
    }

    private void showPage(int position) {
        // The title reads 2/5 for the second of five photos and is empty when there are none.
        mTxtTitle.setText(photos.isEmpty() ? "" : (position + 1) + "/" + photos.size());
        boolean checked = position < photos.size() && photos.get(position).isChecked();
        chkSelect.setImageResource(checked ? R.drawable.chk_selected_bg : R.drawable.timeline_check_bg);
        // Shows whatever PSManager.contain returns for the photo; the text is blank when the photo
        // is unchecked.
        chkIndex.setText(checked ? String.valueOf(PSManager.getInstance().contain(photos.get(position))) : "");
        int count = PSManager.getInstance().getPhotos().size();
        mSelectCount.setText(getString(R.string.image_select_finish) + " (" + count + ")");
    }

    @Override
    protected void onRightButtonPressed() {
        setResult(RESULT_OK);
        finish();
    }

    private class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PreviewItemBinding item = PreviewItemBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
            // Loads the photo's path as a local file and hides the progress bar at once, without
            // waiting for the load.
            Glide.with(container.getContext()).load(new File(photos.get(position).getPath())).into(item.photoPv);
            item.pb.setVisibility(View.GONE);
            // The inflated root is both added to the container and returned as the page key, which
            // isViewFromObject and destroyItem rely on.
            return item.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
