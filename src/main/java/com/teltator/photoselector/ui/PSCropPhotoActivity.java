/*
 * Free-form crop screen that loads a photo, optionally applies a colour style, and returns the
 * cropped image as a file. initExtras reads PHOTO_ENTITY, PHOTO_NAME and PHOTO_STYLE. If the
 * entity is missing it finishes at once. Otherwise it decodes the entity's path on a worker thread
 * and hands the bitmap to the main-thread handler. refreshView then scales the bitmap to fit the
 * crop view, applies the style and hides the progress bar. The confirm button and the title bar's
 * right button both crop, save under the PHOTO_NAME cache name and return the entity with an
 * IS_FINISHED flag. The scaled bitmap is recycled in onDestroy.
 */
package com.teltator.photoselector.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.hp.torderio.BaseApplication;
import com.teltator.photoselector.R;
import com.teltator.photoselector.base.PSBaseActivity;
import com.teltator.photoselector.crop.CropImageView;
import com.teltator.photoselector.entity.PSPhotoEntity;
import com.teltator.photoselector.filters.Styler;
import com.teltator.photoselector.util.ImageUtil;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class PSCropPhotoActivity extends PSBaseActivity implements View.OnClickListener {

    private final int LOAD_BITMAP = 1;
    private CropImageView mCropImgView;
    private String mImageURL;
    private PSPhotoEntity mPhotoEntity;
    private ProgressBar mProgress;
    private Styler mStyler;
    private Bitmap mBitmap;
    /**
     * -1 means no style; any other value is passed to Styler.setMode.
     */
    private int mStyle;
    /**
     * File name given to ImageUtil.bitmap2File for the cropped output.
     */
    private String mCacheImageName;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == LOAD_BITMAP) {
                refreshView((Bitmap) msg.obj);
            }
        }
    };

    /**
     * The decoding thread starts before initViews, but its message is handled on the main thread
     * only after onCreate returns, so the views already exist when refreshView runs.
     */
    private void initExtras() {
        mPhotoEntity = (PSPhotoEntity) getIntent()
                .getSerializableExtra("PHOTO_ENTITY");
        mCacheImageName = getIntent().getStringExtra("PHOTO_NAME");
        mStyle = getIntent().getIntExtra("PHOTO_STYLE", -1);
        if (mPhotoEntity != null) {
            mImageURL = mPhotoEntity.getPath();
            new Thread() {
                @Override
                public void run() {
                    InputStream stream = null;
                    try {
                        stream = ImageUtil.getStream(BaseApplication.getInstance(), mImageURL);
                        // decodeStream yields null for undecodable data; refreshView then returns
                        // early and the progress bar stays visible.
                        Bitmap bmp = BitmapFactory.decodeStream(stream);
                        Message msg = mHandler.obtainMessage();
                        msg.what = LOAD_BITMAP;
                        msg.obj = bmp;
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

            initViews();
        } else {
            finish();
            // Closes with a fade in place of the default transition, as the other exit paths do.
            overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
        }
    }

    private void refreshView(final Bitmap oldBitmap) {
        if (oldBitmap == null) return;
        final int oWidth = oldBitmap.getWidth();
        final int oHeight = oldBitmap.getHeight();
        // The 200 ms delay gives the crop view time to be laid out, so its width and height read
        // inside the runnable are measured values.
        mCropImgView.postDelayed(new Runnable() {

            @Override
            public void run() {
                int wWidth = mCropImgView.getWidth();
                int wHeight = mCropImgView.getHeight();
                int newWidth = wWidth;
                int newHeight = wHeight;
                // Fits the image inside the view while keeping its aspect ratio. For a 2000x1000
                // bitmap in a 1000x1000 view, ratWidth 2.0 exceeds ratHeight 1.0, so the width
                // stays 1000 and the height becomes 1000*1000/2000 = 500.
                float ratWidth = oWidth * 1.0f / wWidth;
                float ratHeight = oHeight * 1.0f / wHeight;
                if (ratWidth > ratHeight) {
                    newHeight = (int) (oHeight * 1.0 * wWidth / oWidth);
                } else {
                    newWidth = (int) (oWidth * 1.0 * wHeight / oHeight);
                }
                // filter false scales without bilinear filtering; the result is kept in mBitmap so
                // onDestroy can recycle it.
                mBitmap = Bitmap.createScaledBitmap(oldBitmap, newWidth,
                        newHeight, false);
                mCropImgView.setImageBitmap(mBitmap);
                if (mStyle != -1) {
                    // The style is applied to the crop view's inner ImageView, with white passed
                    // to the builder.
                    mStyler = new Styler.Builder(mCropImgView.getImageView(), Color.WHITE).build();
                    mStyler.setMode(mStyle).updateStyle();
                }
                mProgress.setVisibility(View.GONE);
            }
        }, 200);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            finish();
            overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
        } else if (id == R.id.btn_reset) {
            mCropImgView.resetCropOverlay();
        } else if (id == R.id.btn_confirm) {
            // The confirm button returns with IS_FINISHED false and a fade, while the title bar's
            // right button returns true without the fade.
            returnWithBitmap(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the scaled bitmap's pixels once the screen is gone; the null check covers a screen
        // that closed before any image loaded.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    @Override
    protected void onRightButtonPressed() {
        super.onRightButtonPressed();
        returnWithBitmap(true);
    }

    private void returnWithBitmap(boolean isFinished) {
        // The crop region is written to a cache file named by PHOTO_NAME, and the returned path
        // replaces the entity's path.
        Bitmap bitmap = Bitmap.createBitmap(mCropImgView.getCroppedImage());
        String path = ImageUtil.bitmap2File(this, bitmap, mCacheImageName);
        mPhotoEntity.setPath(path);
        // The result is the launching intent with the updated entity and the flag added.
        Intent data = getIntent();
        data.putExtra("PHOTO_ENTITY", mPhotoEntity);
        data.putExtra("IS_FINISHED", isFinished);
        setResult(RESULT_OK, data);
        finish();
        if (!isFinished) {
            overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_crop;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // mBtnRight and mTxtTitle come from the base activity's title bar; the right button is the
        // one that reaches onRightButtonPressed.
        mBtnRight.setTextColor(getResources().getColor(R.color.btn_next_color));
        mTxtTitle.setVisibility(View.GONE);
        mProgress = (ProgressBar) this.findViewById(R.id.progress);
        ImageButton btnCancel = (ImageButton) findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);

        Button btnReset = (Button) findViewById(R.id.btn_reset);
        btnReset.setOnClickListener(this);

        ImageButton btnConfirm = (ImageButton) findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);

        mCropImgView = (CropImageView) findViewById(R.id.crop_image_view);
        Bitmap cornerBmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.crop_point);
        mCropImgView.setCropOverlayCornerBitmap(cornerBmp);
        mCropImgView.setGuidelines(1);
        // Leaves the crop overlay free to take any aspect ratio.
        mCropImgView.setFixedAspectRatio(false);
    }
}
