/*
 * Lets the user edit one photo passed in as a PHOTO_ENTITY extra by adding stickers, picking a
 * filter style, rotating in 90-degree steps or handing off to PSCropPhotoActivity, then returns
 * the edited entity. A background thread decodes the image and posts it to mHandler, whose
 * refreshView scales it to the view, stores it in mBitmap and hides the progress bar. Rotating and
 * saving are ignored while that bar is visible. Rotations and the final save both write to the one
 * cache file named by mCacheImageName and update the entity path, kept apart by the activity's
 * lock and mSaved. The three radio buttons swap which bottom panel is shown, tracked by
 * mCurrentOperate.
 */
package com.teltator.photoselector.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.torderio.BaseApplication;
import com.mk.publish.ui.dialog.PopupMsgDialog;
import com.teltator.photoselector.R;
import com.teltator.photoselector.base.PSBaseActivity;
import com.teltator.photoselector.core.PSManager;
import com.teltator.photoselector.entity.PSPhotoEntity;
import com.teltator.photoselector.filters.Styler;
import com.teltator.photoselector.filters.ThumbnailItem;
import com.teltator.photoselector.filters.ThumbnailsAdapter;
import com.teltator.photoselector.stickers.StickerAdapter;
import com.teltator.photoselector.stickers.StickerItem;
import com.teltator.photoselector.stickers.StickerView;
import com.teltator.photoselector.util.ImageUtil;
import com.teltator.photoselector.view.RotateImageView;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description D操作图片Activity
 */
public class PSOperatePhotoActivity extends PSBaseActivity
        implements View.OnClickListener, StickerAdapter.OnItemClickListener, ThumbnailsAdapter.OnFilterItemClick {

    private RecyclerView mFilterListView;
    private RecyclerView mStickerListView;
    private LinearLayout mLayoutOperate;
    private LinearLayout mLayoutFilter;
    private LinearLayout mLayoutSticker;
    /**
     * Holds the image and the sticker overlay; saveImage crops this layout's drawing cache to
     * produce the final picture, so stickers end up in the saved file.
     */
    private RelativeLayout mImageLayout;

    private RotateImageView mImageView;

    /**
     * Applies the chosen filter mode to mImageView; it is applied again when a crop returns.
     */
    private Styler styler;

    private StickerView mStickerView;

    // D实体
    private PSPhotoEntity mPhotoEntity;

    // D操作标记
    private int mCurrentOperate;
    /**
     * Filter id from onFilterItemClick, zero until one is picked; it is sent to the crop screen
     * and reapplied when that screen returns.
     */
    private int mCurrentStyle;
    private ProgressBar mProgress;

    // D顺时针旋转度数
    private int mAngle = 0;
    // Set once the final picture is saved; a rotation that runs later must not overwrite it.
    private boolean mSaved;

    /**
     * Display-sized copy built in refreshView, not the decoded original, so rotated files saved
     * from it have this scaled size.
     */
    private Bitmap mBitmap; // D要操作的图片

    private String mImageURL; // D图片地址
    /**
     * Set from the current time in milliseconds; rotations, the final save, the crop screen and
     * the cancel path all use this one name, so each write replaces the previous file.
     */
    private String mCacheImageName; // D缓存图片名


    /**
     * initViews must run before initExtras, because loading starts at once and its callback uses
     * the views found there.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initExtras();
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_photo_operate;
    }

    @Override protected void initViews() {
        super.initViews();

        mBtnRight.setTextColor(getResources().getColor(R.color.btn_next_color));
        mTxtTitle.setVisibility(View.GONE);

        mProgress = (ProgressBar) findViewById(R.id.progress);

        mImageLayout = (RelativeLayout) findViewById(R.id.layout_image_show);
        mImageView = (RotateImageView) findViewById(R.id.image_view);
        // mBitmap is still null at this point since initExtras runs later; refreshView sets the
        // real image.
        mImageView.setImageBitmap(mBitmap);


        styler = new Styler.Builder(mImageView, -1)
                .enableAnimation(300L)
                .build();

        RadioButton radioSticker = (RadioButton) findViewById(R.id.radio_sticker);
        radioSticker.setOnClickListener(this);
        // The sticker panel starts as the selected one, so the first switch to another tab makes
        // resetOperateView slide the sticker panel out.
        radioSticker.setChecked(true);
        mCurrentOperate = R.id.radio_sticker;
        RadioButton radioFilter = (RadioButton) findViewById(R.id.radio_filter);
        radioFilter.setOnClickListener(this);
        RadioButton radioOperate = (RadioButton) findViewById(R.id.radio_operate);
        radioOperate.setOnClickListener(this);
        ImageButton btnRotate = (ImageButton) findViewById(R.id.btn_rotate);
        btnRotate.setOnClickListener(this);
        ImageButton btnClip = (ImageButton) findViewById(R.id.btn_crop);
        btnClip.setOnClickListener(this);

        mLayoutFilter = (LinearLayout) findViewById(R.id.layout_filter);
        mLayoutSticker = (LinearLayout) findViewById(R.id.layout_sticker);
        mLayoutOperate = (LinearLayout) findViewById(R.id.layout_operate);

        mStickerView = (StickerView) findViewById(R.id.sticker_view);

        mFilterListView = (RecyclerView) findViewById(R.id.filter_list);
        mStickerListView = (RecyclerView) findViewById(R.id.sticker_list);

        initHorizontalList();
    }



    /**
     * @Description D初始化横向列表
     */
    private void initHorizontalList() {

        // Each list gets its own layout manager, because a RecyclerView cannot share one with
        // another list.
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);
        mFilterListView.setLayoutManager(layoutManager);
        mFilterListView.setHasFixedSize(true);

        LinearLayoutManager layoutManager2
                = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager2.scrollToPosition(0);
        mStickerListView.setLayoutManager(layoutManager2);
        mStickerListView.setHasFixedSize(true);
        // 绑定贴图数据
        bindStickerToAdapter();
    }

    /**
     * @Description D绑定贴图数据
     */
    private void bindStickerToAdapter() {
        List<StickerItem> stickers = new ArrayList<>();
        StickerItem sticker = new StickerItem("", R.mipmap.diamond);
        stickers.add(sticker);
        StickerItem sticker2 = new StickerItem("", R.mipmap.girl);
        stickers.add(sticker2);
        StickerItem sticker3 = new StickerItem("", R.mipmap.hi);
        stickers.add(sticker3);
        StickerItem sticker4 = new StickerItem("", R.mipmap.ilovemk);
        stickers.add(sticker4);
        StickerItem sticker5 = new StickerItem("", R.mipmap.like);
        stickers.add(sticker5);
        StickerItem sticker6 = new StickerItem("", R.mipmap.melon);
        stickers.add(sticker6);
        StickerItem sticker7 = new StickerItem("", R.mipmap.plane);
        stickers.add(sticker7);
        StickerItem sticker8 = new StickerItem("", R.mipmap.woman);
        stickers.add(sticker8);

        // This activity receives sticker clicks through OnStickerItemClick.
        StickerAdapter adapter = new StickerAdapter(this, stickers, this);
        mStickerListView.setAdapter(adapter);
    }

    /**
     * @Description D绑定滤镜数据
     */
    private void bindFilterToAdapter() {
        float size = getResources().getDimension(R.dimen.thumbnail_size);

        int width = (int) size;
        int height = (int) size;

        if (mBitmap.getWidth() > mBitmap.getHeight()) {
            height = (int) size;
            width = (int) ((size / (float) mBitmap.getHeight()) * mBitmap.getWidth());
        } else {
            width = (int) size;
            height = (int) ((size / (float) mBitmap.getWidth()) * mBitmap.getHeight());
        }
        Bitmap.createScaledBitmap(mBitmap, width, height, false);

        List<ThumbnailItem> thumbnailItems = new ArrayList<>();

        // The adapter reports filter clicks to onFilterItemClick on this activity.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter =
                new ThumbnailsAdapter(thumbnailItems, this);
        mFilterListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * @Description D显示操作布局的动画
     */
    private void showOperateView(final ViewGroup viewGroup) {

        // Only plays the slide-in; the caller must make the view visible first, as
        // resetOperateView does.
        Animation animationIn = AnimationUtils.loadAnimation(this, R.anim.view_bottom_in);
        viewGroup.startAnimation(animationIn);
    }

    /**
     * @Description D隐藏操作布局的动画
     */
    private void hideOperateView(final ViewGroup viewGroup) {

        Animation animationOut = AnimationUtils.loadAnimation(this, R.anim.view_bottom_out);

        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
            }

            // The panel is hidden only after the slide-out ends, so it stays on screen while
            // animating.
            @Override public void onAnimationEnd(Animation animation) {
                viewGroup.setVisibility(View.GONE);
            }

            @Override public void onAnimationRepeat(Animation animation) {
            }
        });

        viewGroup.startAnimation(animationOut);
    }

    /**
     * @Description D重置操作的界面
     */
    private void resetOperateView(int id, ViewGroup viewGroup) {
        // Clicking the tab already shown does nothing. Example: with the sticker panel open,
        // pressing the filter tab slides stickers out, sets mCurrentOperate to the filter id and
        // slides filters in.
        if (mCurrentOperate != id) {

            int idOld = mCurrentOperate;
            if (idOld == R.id.radio_filter) {
                hideOperateView(mLayoutFilter);
            } else if (idOld == R.id.radio_sticker) {
                hideOperateView(mLayoutSticker);
            } else if (idOld == R.id.radio_operate) {
                hideOperateView(mLayoutOperate);
            }
            mCurrentOperate = id;
            viewGroup.setVisibility(View.VISIBLE);
            showOperateView(viewGroup);
        }
    }

    private void initExtras() {
        mPhotoEntity = (PSPhotoEntity) getIntent()
                .getSerializableExtra("PHOTO_ENTITY");

        if (mPhotoEntity != null) {

            mImageURL = mPhotoEntity.getPath();
            mCacheImageName = System.currentTimeMillis() + "";

            getBitmapFromURL(mImageURL);
        } else {

            // Without an entity there is nothing to edit, so the screen closes.
            finish();
        }
    }

    /**
     * @Description D从地址获取图片
     */
    private void getBitmapFromURL(final String url) {

        // Stays visible until refreshView finishes; rotateImage and onRightButtonPressed check it
        // so they never act on a photo still loading.
        if (mProgress != null) {
            mProgress.setVisibility(View.VISIBLE);
        }

        new Thread() {
            public void run() {

                InputStream stream = null;

                try {
                    stream = ImageUtil.getStream(BaseApplication.getInstance(), url);
                    Bitmap orgBitmap = BitmapFactory.decodeStream(stream);

                    // The decoded bitmap goes through mHandler so views are only touched on the
                    // main thread. On FileNotFoundException no message is sent.
                    Message msg = mHandler.obtainMessage();
                    msg.what = LOAD_BITMAP;
                    msg.obj = orgBitmap;
                    mHandler.sendMessage(msg);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * Message code shared by the loader thread and mHandler.
     */
    private final int LOAD_BITMAP = 1;

    @Override public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btn_rotate) {
            // Rotating or cropping clears the placed stickers, so the user confirms first when any
            // exist; with none the action runs at once.
            if (mStickerView.getStickers().size() > 0) {
                showConfirmDialog(id);
            } else {
                rotateImage();
            }
        } else if (id == R.id.btn_crop) {
            if (mStickerView.getStickers().size() > 0) {
                showConfirmDialog(id);
            } else {
                openCropActivity();
            }
        } else if (id == R.id.radio_filter) {
            resetOperateView(id, mLayoutFilter);
        } else if (id == R.id.radio_operate) {
            resetOperateView(id, mLayoutOperate);
        } else if (id == R.id.radio_sticker) {
            resetOperateView(id, mLayoutSticker);
        }
    }

    /**
     * @Description D打开裁剪图片
     */
    private void openCropActivity() {
        final Intent cropIntent = new Intent(PSOperatePhotoActivity.this,
                PSCropPhotoActivity.class);
        cropIntent.putExtra("PHOTO_ENTITY", mPhotoEntity);
        cropIntent.putExtra("PHOTO_NAME", mCacheImageName);
        cropIntent.putExtra("PHOTO_STYLE", mCurrentStyle);
        // Request code 5 is matched in onActivityResult.
        this.startActivityForResult(cropIntent, 5);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * @Description D弹出确认对话框
     */
    private void showConfirmDialog(final int btnID) {
        final PopupMsgDialog.Builder builder = new PopupMsgDialog.Builder(this);
        builder.setTitle(R.string.dialog_notice);
        builder.setConfirmButton(R.string.dialog_confirm,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Stickers are removed before the chosen action runs.
                        mStickerView.clearStickers();
                        if (btnID == R.id.btn_rotate) {
                            rotateImage();
                        } else if (btnID == R.id.btn_crop) {
                            openCropActivity();
                        }
                    }
                });
        builder.setCancelButton(R.string.dialog_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * @Description D旋转图片操作(顺时针90度)
     */
    private void rotateImage() {
        // Ignored while the photo is still loading.
        if (mProgress.getVisibility() != View.GONE) {
            return;
        }
        // mAngle is never wrapped here; saveRotateImage and saveImage reduce it. Example: four
        // taps give 360, which both treat as no rotation.
        mAngle += 90;
        mImageView.setDegree(mAngle, true);
        // Each tap starts its own thread to write the rotated file off the main thread.
        new Thread() {
            public void run() {
                saveRotateImage();
            }
        }.start();
    }

    /**
     * @Description D保存完成的图片
     */
    private void saveImage() {
        //1.去除选中状态
        mStickerView.clearOperateButton();

        // D图片布局生成Bitmap
        mImageLayout.setDrawingCacheEnabled(true);
        // Snapshot of the whole layout, stickers included, taken after the sticker selection state
        // was cleared above.
        Bitmap mask = mImageLayout.getDrawingCache();

        // D图片原宽高
        int srcWidth, srcHeight;

        // Odd quarter turns swap width and height. Example: mAngle 270 gives 270 / 90 = 3 and 3 %
        // 2 = 1, so an 800x600 bitmap is treated as 600x800.
        if (mAngle / 90 % 2 == 0) {
            srcWidth = mImageView.getBitmapWH()[0];
            srcHeight = mImageView.getBitmapWH()[1];
        } else {
            srcWidth = mImageView.getBitmapWH()[1];
            srcHeight = mImageView.getBitmapWH()[0];
        }

        // D当前缩放后的图片实际宽高
        int bitmapWidth = srcWidth;
        int bitmapHeight = srcHeight;

        // D布局的宽高
        int layoutWidth = mImageLayout.getWidth();
        int layoutHeight = mImageLayout.getHeight();

        // Fits the image inside the layout while keeping its aspect ratio; an image smaller than
        // the layout keeps its size. Example: 2000x1000 in a 1000x800 layout becomes 1000x500, and
        // the height check does not fire since 500 is not above 800.
        if (bitmapWidth > layoutWidth) {
            bitmapWidth = layoutWidth;
            bitmapHeight = (int) ((bitmapWidth / (float) srcWidth) * srcHeight);
        }
        if (bitmapHeight > layoutHeight) {
            bitmapWidth = (int) ((layoutHeight / (float) bitmapHeight) * bitmapWidth);
            bitmapHeight = layoutHeight;
        }

        // D裁剪到相对于布局的居中位置
        int x = (mImageLayout.getWidth() - bitmapWidth) / 2;
        int y = (mImageLayout.getHeight() - bitmapHeight) / 2;
        PSManager.getInstance().clear();
        // D获取最终Bitmap和涓存入文件
        Bitmap finalBitmap = Bitmap.createBitmap(mask, x, y, bitmapWidth, bitmapHeight);
        // Uses the same lock as saveRotateImage, so a rotation write cannot interleave with this
        // one, and any rotation thread that gets the lock afterwards sees mSaved and returns.
        synchronized (this) {
            String path = ImageUtil.bitmap2File(this, finalBitmap, mCacheImageName);
            mPhotoEntity.setPath(path);
            mSaved = true;
        }

        mImageLayout.setDrawingCacheEnabled(false);

        //2.完成操作，返回图片地址
        setResult(RESULT_OK, getIntent().putExtra("PHOTO_ENTITY", mPhotoEntity));
        finish();
    }

    /**
     * @Description D顺时针旋转图片
     */
    private synchronized void saveRotateImage() {
        if (mSaved) {
            return;
        }

        // Each write rotates the unrotated mBitmap by the full angle, not the previous file.
        // Example: 450 % 360 = 90. mAngle is read when the thread runs, so after two fast taps
        // both threads may write 180.
        int angle = mAngle % 360;
        // 更新涓存缓存的资源
        String path = ImageUtil.bitmap2File(this,
                Bitmap.createBitmap(ImageUtil.rotateImage(mBitmap, angle)), mCacheImageName
        );
        mPhotoEntity.setPath(path);
    }

    /**
     * Created on the main thread, so handleMessage runs there and may update views.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            if (msg.what == LOAD_BITMAP) {
                refreshView((Bitmap) msg.obj);
            }
        }
    };

    private void refreshView(final Bitmap oldBitmap) {
        // A failed decode gives null; returning here leaves the progress bar visible, so rotating
        // and saving stay ignored.
        if (oldBitmap == null) {
            return;
        }
        final int oWidth = oldBitmap.getWidth();
        final int oHeight = oldBitmap.getHeight();


        // Runs 200 ms later and reads the view's size at that moment.
        mImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int width = mImageView.getWidth();
                int height = mImageView.getHeight();
                float widthRatio = oWidth * 1.0f / (float) width;
                float heightRatio = oHeight * 1.0f / (float) height;
                // Scales to fit the view with the aspect ratio kept, fixing the side whose ratio
                // is larger. Example: 4000x3000 in a 1080x1200 view gives ratios 3.70 and 2.50, so
                // width stays 1080 and height becomes 3000 * 1080 / 4000 = 810.
                if (widthRatio > heightRatio) {
                    height = (int) (oHeight * 1.0f * (float) width / oWidth);
                } else {
                    width = (int) (oWidth * 1.0f * (float) height / oHeight);
                }
                mBitmap = Bitmap.createScaledBitmap(oldBitmap, width, height, false);
                mImageView.setImageBitmap(mBitmap);
                // Filters are bound only once a bitmap exists, since bindFilterToAdapter reads
                // mBitmap's size.
                bindFilterToAdapter();
                mProgress.setVisibility(View.GONE);
            }
        }, 200L);


    }

    @Override protected void onRightButtonPressed() {
        super.onRightButtonPressed();

        // Saving is ignored until the photo has loaded.
        if (mProgress.getVisibility() != View.GONE) {
            return;
        }
        saveImage(); // 保存完成的图片
    }

    @Override protected void onLeftBtnPressed() {
        // Cancelling deletes the cache file this screen may have written and reports RESULT_OK
        // with IS_CANCEL set, so the caller must check that flag rather than the result code.
        PSManager.getInstance().clear();
        ImageUtil.deleteImage(this, mCacheImageName);
        this.setResult(RESULT_OK, getIntent().putExtra("IS_CANCEL", true));
        super.onLeftBtnPressed();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the crop screen is handled; any other result leaves the
        // current photo as it is.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            mPhotoEntity = (PSPhotoEntity) data
                    .getSerializableExtra("PHOTO_ENTITY");
            boolean isFinishe = data.getBooleanExtra("IS_FINISHED", false);
            if (mPhotoEntity != null) {
                // D重置选中地址
                mImageURL = mPhotoEntity.getPath();
                // The cropped file is a new base image, so rotation restarts at zero, both here
                // and below on the view, where it is reset without animation.
                mAngle = 0;
                // D绑定新图的数据和滤镜
                getBitmapFromURL(mImageURL);
                // D重置旋转角度
                mImageView.setDegree(0, false);
                // Reapplies the current filter after the reload.
                styler.setMode(mCurrentStyle).updateStyle();
                // IS_FINISHED means editing ended on the crop screen, so the new entity goes
                // straight back to the caller.
                if (isFinishe) {
                    PSManager.getInstance().clear();
                    this.setResult(RESULT_OK,
                            this.getIntent()
                                    .putExtra("PHOTO_ENTITY",
                                            mPhotoEntity));
                    finish();
                }
            }
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        // Only a loaded bitmap that is not yet recycled is recycled; the field is then cleared.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    /**
     * @param sticker D贴图对象
     * @Description D添加贴图
     */
    @Override public void OnStickerItemClick(final StickerItem sticker) {
        // The item's id is used as a drawable resource id.
        Drawable drawable = getResources().getDrawable(sticker.getId());
        mStickerView.addSticker(drawable);
    }

    /**
     * @param filterId D滤镜Id
     * @Description D滤镜变化
     */
    @Override public void onFilterItemClick(int filterId) {
        mCurrentStyle = filterId;
        styler.setMode(mCurrentStyle).updateStyle();
        // Clears the sticker selection state after a filter change.
        mStickerView.clearOperateButton();
    }
}
