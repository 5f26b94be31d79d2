/*
 * Shows a grid of the device's photos or videos, lets the user pick up to a limit or take a camera
 * photo, optionally crops a single pick, and finishes with RESULT_OK and the select type. Picked
 * entities are kept in the PSManager singleton, which is shared with the preview and crop screens;
 * the grid's checked flags and badge indexes are re-synced from it after those screens return.
 * onCreate reads the extras, builds the views, and asks for storage permission before starting the
 * photo loader (id 0). The folder loader (id 1) is created only the first time the album dropdown
 * opens. On completion each photo goes through RotateImageTask, or the video is compressed, while
 * a touch-swallowing mask blocks input and the back key, and quitActivity runs at the end.
 */
package com.teltator.photoselector.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.gyf.immersionbar.ImmersionBar;
import com.hp.torderio.BaseActivity;
import com.hp.torderio.utils.ChatPermissionType;
import com.hp.torderio.utils.AppUtils2;
import com.hp.torderio.utils.PermissionUtils;
import com.teltator.photoselector.R;
import com.teltator.photoselector.adapter.PSFolderAdapter;
import com.teltator.photoselector.adapter.PSPhotoAdapter;
import com.teltator.photoselector.base.PSBaseActivity;
import com.teltator.photoselector.base.PSLoader;
import com.teltator.photoselector.core.FolderDomain;
import com.teltator.photoselector.core.FolderLoader;
import com.teltator.photoselector.core.PSManager;
import com.teltator.photoselector.core.PhotoDomain;
import com.teltator.photoselector.core.PhotoLoader;
import com.teltator.photoselector.entity.PSFolderEntity;
import com.teltator.photoselector.entity.PSPhotoEntity;
import com.teltator.photoselector.statusbar.StatusBarCompat;
import com.teltator.photoselector.util.CompressVideoUtil;
import com.teltator.photoselector.util.ImageUtil;
import com.teltator.photoselector.util.RotateImageListener;
import com.teltator.photoselector.util.RotateImageTask;
import com.teltator.photoselector.view.FolderItemView;
import com.teltator.photoselector.view.PhotoItemView;

import java.io.File;
import java.util.List;

/**
 * manage activity to select photo and return photo object
 * support takePhoto ability
 * support photo crop ability
 */

@SuppressWarnings("deprecation")
public class ImageSelectorActivity extends PSBaseActivity implements LoaderManager.LoaderCallbacks<List<PSPhotoEntity>>
        , PhotoItemView.IPhotoItem, View.OnClickListener {
    /**
     * Intent extra keys shared with launchers and the preview, folder and crop screens. The size,
     * type, clip and camera keys are read in initExtras. IS_CANCEL and PHOTO_ENTITY are read from
     * crop results, KEY_FOLDER_OBJECT from folder results, and CAMERA_VIDEO_FLAG is written in
     * startCamera's result.
     */
    public static final String KEY_MAX_SELECTED_SIZE = "KEY_MAX_SELECTED_SIZE";
    public static final String IS_CANCEL = "IS_CANCEL";
    public static final String KEY_FOLDER_OBJECT = "KEY_FOLDER_OBJECT";
    public static final String CURRENT_FOLDER = "CURRENT_FOLDER";
    public static final String PHOTO_ENTITY = "PHOTO_ENTITY";
    public static final String PHOTO_NAME = "PHOTO_NAME";
    public static final String PHOTO_STYLE = "PHOTO_STYLE";
    public static final String IS_FINISHED = "IS_FINISHED";
    public static final String IS_NEED_CLIP = "IS_NEED_CLIP";
    public static final String SELECT_TYPE = "SELECT_TYPE";
    public static final String CAMERA_VIDEO_FLAG = "CAMERA_VIDEO_FLAG";
    public static final String NEED_CAMERA_TYPE = "NEED_CAMERA_TYPE";

    /**
     * Request codes routed in onActivityResult: PREVIEW and ALL share one branch, and AVATAR and
     * FILTER share another.
     */
    public static final int REQ_CODE_PREVIEW = 1;
    public static final int REQ_CODE_ALL = 2;
    public static final int REQ_CODE_AVATAR = 3;
    public static final int REQ_CODE_FILTER = 4;
    public static final int REQ_CODE_CROP = 5;

    /**
     * Values for selectType. Every check in this class compares only against SELECT_VIDEO, so any
     * other value runs the photo paths.
     */
    public static final int SELECT_PHOTO = 1;
    public static final int SELECT_VIDEO = 2;
    public static final int SELECT_TEXT = 3;
    public static final int SELECT_BGC = 4;

    /**
     * The folder and camera codes come back through onActivityResult; their values stay clear of
     * the public 1 to 5 codes so the switch branches never collide.
     */
    private static final int FOLDER_ACTIVITY_REQUEST_CODE = 300;
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 200;
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 100;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 101;

    private View previewContent;
    private View acContent;
    private FolderLoader folderLoader;
    private PhotoLoader photoLoader;
    private PSPhotoAdapter photoAdapter;
    private GridView photosGridView;
    private int maxSelectedSize;
    private int selectType;
    private String folderName;
    /**
     * Set by makePhotoTakenFileUri just before the camera is launched and read back by
     * getPhotoTakenFilePath when the camera returns.
     */
    private File mCameraFile;
    private ListView albumListView;
    private RelativeLayout albumLayout;
    private View albumBG;
    /**
     * Folder chosen on the folder screen; it is passed back to that screen in openFolderView and
     * re-highlighted in the folder adapter after each folder load.
     */
    private PSFolderEntity currentFolder;
    private ProgressBar compressVideoProgress;
    private TextView progress_tips;
    /**
     * Busy overlay used for video compression and image rotation; while it is visible it eats
     * touches, blocks back presses and makes onRightButtonPressed return early.
     */
    private RelativeLayout compressVideoMaskLayout;
    private TextView mTxtSendPhoto;
    private TextView mTxtSendVideo;
    private TextView mLimitTips;
    private View mLimitLayout;
    private TextView mBtnPreview;
    //记录旋转图片结束的数量
    private int rotateCount = 0;

    private PSFolderAdapter mPSFolderAdapter;
    /**
     * When true, single-photo picks and camera shots are sent to CropImageActivity instead of
     * being returned directly.
     */
    private boolean isNeedClip = false;
    /**
     * The one video picked in video mode; set or cleared in onCheckedChanged and handed to
     * compressVideo on completion.
     */
    private PSPhotoEntity mSelectVideo;

    /**
     * In single-select crop mode, the photo whose crop is pending; openClipView crops this entity
     * rather than its argument.
     */
    private PSPhotoEntity mCurrentSelectPhoto;
    /**
     * False hides the camera cell in every folder, through isInAllPhotosFolder.
     */
    private boolean needCamera = true;
    /**
     * Becomes true after the first onLoadFinished, so the scroll to top happens only once and
     * later reloads keep the scroll position.
     */
    boolean isLoader = false;

    /**
     * Mirrors the entity's checked flag into PSManager, then relabels the finish button. For
     * example, three selected photos give the finish text followed by " (3)"; with none selected
     * the button is disabled.
     */
    private void addOrRemovePhotoUpdateView(PSPhotoEntity photo) {
        if (photo.isChecked()) {
            PSManager.getInstance().addPhoto(photo);
        } else {
            PSManager.getInstance().remove(photo);
        }

        // Guards against a null selection list before reading its size.
        if (PSManager.getInstance().getPhotos() != null && PSManager.getInstance().getPhotos().size() > 0) {
            mSelectCount.setVisibility(View.VISIBLE);
            mSelectCount.setEnabled(true);
            mSelectCount.setText(getResources().getString(R.string.image_select_finish) + " (" + PSManager.getInstance().getPhotos().size() + ")");
        } else {
            mSelectCount.setEnabled(false);
            mSelectCount.setText(R.string.image_select_finish);
        }
        photoAdapter.notifyDataSetChanged();
        updateToolBarAndBottomBar();
    }

    /**
     * Unchecks every loaded entity and zeroes its index before clearing PSManager, so the grid
     * badges and the shared list agree; used before switching between photo and video mode.
     */
    private void cleanPhotosSelected() {
        List<PSPhotoEntity> photos = photoLoader.getPhotos();
        for (PSPhotoEntity Entity : photos) {
            Entity.setChecked(false);
            Entity.setIndex(0);
        }

        photoAdapter.notifyDataSetChanged();
        PSManager.getInstance().clearPhotos();
        updateToolBarAndBottomBar();

    }

    /**
     * Launches the picker for a result. The Context must be a BaseActivity, because it is cast
     * before startActivityForResult. NEED_CAMERA_TYPE is not set, so initExtras defaults it to
     * true.
     */
    public static void composePostNavToMedia(Context sourceActivity, int maxSelectedSize, int requestCode, boolean isNeedClip, int selectType) {
        Intent intent = new Intent(sourceActivity, ImageSelectorActivity.class);
        intent.putExtra(KEY_MAX_SELECTED_SIZE, maxSelectedSize);
        intent.putExtra(IS_NEED_CLIP, isNeedClip);
        intent.putExtra(SELECT_TYPE, selectType);

        ((BaseActivity) sourceActivity).startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the overload above, but passes needCameraType; false hides the camera cell.
     */
    public static void composePostNavToMedia(Context sourceActivity, int maxSelectedSize, int requestCode, boolean isNeedClip, int selectType, boolean needCameraType) {
        Intent intent = new Intent(sourceActivity, ImageSelectorActivity.class);
        intent.putExtra(KEY_MAX_SELECTED_SIZE, maxSelectedSize);
        intent.putExtra(IS_NEED_CLIP, isNeedClip);
        intent.putExtra(SELECT_TYPE, selectType);
        intent.putExtra(NEED_CAMERA_TYPE, needCameraType);

        ((BaseActivity) sourceActivity).startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant, so the result is delivered to the fragment's onActivityResult. No camera
     * flag is passed, so it defaults to true.
     */
    public static void composePostNavToMediaFragment(Fragment sourceFragment, int maxSelectedSize, int requestCode, boolean isNeedClip, int selectType) {
        Intent intent = new Intent(sourceFragment.getContext(), ImageSelectorActivity.class);
        intent.putExtra(KEY_MAX_SELECTED_SIZE, maxSelectedSize);
        intent.putExtra(IS_NEED_CLIP, isNeedClip);
        intent.putExtra(SELECT_TYPE, selectType);
        sourceFragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the preview screen directly at the given position under REQ_CODE_ALL; no max size
     * extra is sent.
     */
    public static void composePostPreViewFragment(Fragment sourceFragment, int Position) {
        Intent intent = new Intent(sourceFragment.getContext(), PSPreviewActivity.class);
        intent.putExtra("KEY_IS_PREVIEW", true);
        intent.putExtra("KEY_PHOTO_POSITION", Position);

        sourceFragment.startActivityForResult(intent, REQ_CODE_ALL);
    }

    /**
     * Keeps the source path in originalURL, then either reuses an earlier compressed file or
     * starts CompressVideoUtil. Every outcome hides the mask and calls quitActivity.
     */
    private void compressVideo(PSPhotoEntity Entity) {
        compressVideoMaskLayout.setVisibility(View.VISIBLE);
        Entity.setOriginalURL(Entity.getPath());

        final String compressedPath = ImageUtil.getExternalCacheDir(this) + "/video/";
        // The target name comes from the entity name: a video named "clip" maps to <external
        // cache>/video/clip.mp4.
        String compressedURL = compressedPath + Entity.getName() + ".mp4";
        //校验之前是否有过压缩过
        File file = new File(compressedURL);
        // Creates the video folder so the compressor and the existence check both have a directory
        // to work in.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (file.exists() && file.isFile()) {
            // On a cache hit the entity path is switched to the compressed file and no compression
            // runs.
            Entity.setPath(compressedURL);
            compressVideoMaskLayout.setVisibility(View.GONE);
            PSManager.getInstance().addPhoto(Entity);
            quitActivity();
            return;
        }
        CompressVideoUtil.compressVideo(Entity, compressedPath, new CompressVideoUtil.CompressVideoCallback() {

            @Override
            public void onCompressSuccess(final PSPhotoEntity Entity) {
                // View changes and finish are posted to the UI thread because this callback's
                // thread is not fixed by this class.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        compressVideoMaskLayout.setVisibility(View.GONE);
                        // Success replaces the whole selection with the compressed entity passed
                        // to the callback.
                        PSManager.getInstance().clear();
                        PSManager.getInstance().addPhoto(Entity);
                        quitActivity();
                    }
                });
            }

            @Override
            public void onCompressFailed(Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        compressVideoMaskLayout.setVisibility(View.GONE);
                        // Failure empties the selection but still finishes through quitActivity,
                        // so the caller gets RESULT_OK with nothing selected.
                        PSManager.getInstance().clear();
                        quitActivity();
                    }
                });
            }

            @Override
            public void onCompressProgress(int progress) {
                compressVideoProgress.setProgress(progress);
            }

            @Override
            public void onGetVideoCover(Bitmap cover) {
                // Saves the video's cover frame as <external cache>/image/<name>.jpg next to the
                // compressed video.
                ImageUtil.saveBitmapToFile(cover, getExternalCacheDir().getAbsolutePath() + "/image/" + Entity.getName() + ".jpg");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the extras before super.onCreate and initViews, so maxSelectedSize, selectType,
        // isNeedClip and needCamera already hold the caller's values when the views and adapter
        // are built.
        initExtras();
        super.onCreate(savedInstanceState);
        initViews();
        // Sets a fully transparent status bar with dark icons.
        ImmersionBar.with(this).barAlpha(0.0f).statusBarDarkFont(true).init();
        // The photo loader starts only once storage permission is held; denial finishes the
        // activity.
        initLoaderWithPermission();
        // Empties the shared selection so nothing from an earlier picker session leaks into this
        // one.
        PSManager.getInstance().clear();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_selector_timeline;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Display display = getWindowManager().getDefaultDisplay();
        // The album panel is sized to half the display height; for example, a 1920 px display
        // gives a 960 px panel.
        int height = display.getHeight();
        mLimitTips = findViewById(R.id.limit_tips);
        mLimitLayout = findViewById(R.id.layout_limit_tips);

        albumBG = findViewById(R.id.view_album_bg);
        previewContent = findViewById(R.id.preview_content);
        acContent = findViewById(R.id.ac_content);
        // The dim background is visible only while the album list is open, so tapping it closes
        // the list.
        albumBG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlbumList();
            }
        });

        albumListView = findViewById(R.id.listview_album);
        albumLayout = findViewById(R.id.layout_album);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) albumLayout.getLayoutParams();
        lp.height = height / 2;
        albumLayout.setLayoutParams(lp);

        mBtnPreview = findViewById(R.id.btn_preview);

        photosGridView = findViewById(R.id.grid_photos);
        photoAdapter = new PSPhotoAdapter(this, this, selectType);
        photosGridView.setAdapter(photoAdapter);
        // A tap anywhere on a cell is forwarded to the PhotoItemView's own click handler, so it
        // behaves like the item's built-in click.
        photosGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (view instanceof PhotoItemView) {
                    ((PhotoItemView) view).onClick(view);
                }
            }
        });
        compressVideoProgress = findViewById(R.id.progress);
        progress_tips = findViewById(R.id.progress_tips);
        // Video mode hides the preview button. Photo mode puts the image-processing tip and icon
        // on the mask text.
        if (selectType == SELECT_VIDEO) {
            mTxtTitle.setText(getResources().getString(R.string.all_videos));
            mBtnPreview.setVisibility(View.GONE);
        } else {
            mTxtTitle.setText(getResources().getString(R.string.all_photos));
            progress_tips.setText(R.string.deal_images_tips);
            Drawable emptyDrawable = getResources().getDrawable(R.mipmap.publish_image_compress_icon);
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds must be
            // set to its intrinsic size or nothing appears.
            emptyDrawable.setBounds(0, 0, emptyDrawable.getMinimumWidth(), emptyDrawable.getMinimumHeight());
            progress_tips.setCompoundDrawables(emptyDrawable, null, null, null);
        }
        mSelectCount.setEnabled(false);
        mTxtTitle.setOnClickListener(this);

        compressVideoMaskLayout = findViewById(R.id.layout_mask);
        compressVideoMaskLayout.setVisibility(View.GONE);
        // Returning true consumes every touch, so the grid beneath cannot be used while work is in
        // progress.
        compressVideoMaskLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mTxtSendPhoto = findViewById(R.id.txt_send_photo);
        mTxtSendPhoto.setOnClickListener(this);

        mTxtSendVideo = findViewById(R.id.txt_send_video);
        mTxtSendVideo.setOnClickListener(this);

        // Starts with the photo tab highlighted.
        selectBottomTextView(true);
        // the photo/video switch is only shown with the default limit of 9
        if (maxSelectedSize != 9) {
            mTxtSendPhoto.setVisibility(View.GONE);
            mTxtSendVideo.setVisibility(View.GONE);
        } else {
            mTxtSendPhoto.setVisibility(View.VISIBLE);
            mTxtSendVideo.setVisibility(View.VISIBLE);
        }

        setStatusBarStyle();

        // The preview opens only when at least one item is selected; it starts at position 0 and
        // returns under REQ_CODE_ALL.
        mBtnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PSManager.getInstance().getPhotos() != null && PSManager.getInstance().getPhotos().size() > 0) {
                    Intent intent = new Intent(ImageSelectorActivity.this, PSPreviewActivity.class);
                    intent.putExtra(KEY_MAX_SELECTED_SIZE, maxSelectedSize);
                    intent.putExtra("KEY_IS_PREVIEW", true);
                    intent.putExtra("KEY_PHOTO_POSITION", 0);
                    startActivityForResult(intent, REQ_CODE_ALL);
                }
            }
        });
        // The preview bar is shown unless crop mode is on. Video mode always shows it but hides
        // the preview button in it.
        if (!isNeedClip)
            previewContent.setVisibility(View.VISIBLE);

        if (selectType == SELECT_VIDEO) {
            previewContent.setVisibility(View.VISIBLE);
            mBtnPreview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The preview screen may change the selection, so the grid flags are re-synced from
            // PSManager. RESULT_OK means the user confirmed there, which goes straight to the
            // completion path.
            case REQ_CODE_PREVIEW:
            case REQ_CODE_ALL:
                updatePhotosSelected();
                if (resultCode == Activity.RESULT_OK) {
                    onRightButtonPressed();
                }
                break;
            case REQ_CODE_AVATAR:
            case REQ_CODE_FILTER:
                if (resultCode == Activity.RESULT_OK) {
                    // A cancel flag from the crop screen finishes without setting a result here;
                    // otherwise the returned entity is added and the picker returns RESULT_OK.
                    boolean isCancel = data.getBooleanExtra(IS_CANCEL, false);
                    if (isCancel) {
                        finish();
                    } else {
                        PSPhotoEntity photoEntity = (PSPhotoEntity) data.getSerializableExtra(PHOTO_ENTITY);
                        PSManager.getInstance().addPhoto(photoEntity);
                        quitActivity();
                    }
                }
                break;
            case FOLDER_ACTIVITY_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // A folder chosen on the folder screen becomes the current folder; its name
                    // goes on the right button and the photo loader reloads filtered to it.
                    PSFolderEntity currentFolder = (PSFolderEntity) data.getSerializableExtra(KEY_FOLDER_OBJECT);
                    this.currentFolder = currentFolder;
                    if (currentFolder != null) {
                        mBtnRight.setText(currentFolder.name);
                        this.folderName = currentFolder.name;
                        photoLoader.setFolderName(this.folderName);
                        photoLoader.forceLoad();
                    }
                }
                break;
            case CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // The path is null unless the camera actually wrote mCameraFile, so a
                    // cancelled or empty capture does nothing.
                    String cameraFilePath = getPhotoTakenFilePath();
                    if (!TextUtils.isEmpty(cameraFilePath)) {
                        PSPhotoEntity photoEntity = new PSPhotoEntity();
                        photoEntity.setPath(cameraFilePath);
                        try {
                            // A failure to build the Uri is logged and ignored; the entity keeps
                            // its file path.
                            photoEntity.setUri(ImageUtil.getUri(ImageSelectorActivity.this, cameraFilePath).toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        photoEntity.setChecked(true);
                        // Tells the media scanner about the new file before it is processed.
                        notifyImageMedia(cameraFilePath);

                        // A camera shot replaces any earlier selection with this single photo.
                        PSManager.getInstance().clear();
                        PSManager.getInstance().addPhoto(photoEntity);

                        compressVideoMaskLayout.setVisibility(View.VISIBLE);
                        // Rotation runs under the mask. Afterwards crop mode opens the crop
                        // screen; otherwise openFilterActivity adds the photo and finishes.
                        new RotateImageTask(this, photoEntity, true, new RotateImageListener() {
                            @Override
                            public void rotateImageFinished(PSPhotoEntity photoEntityIn) {
                                compressVideoMaskLayout.setVisibility(View.GONE);

                                if (isNeedClip) {
                                    openCropAvatarActivity(photoEntityIn);
                                } else {
                                    openFilterActivity(photoEntityIn);
                                }
                            }
                        }).execute();
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the mask is up, so compression or rotation is never abandoned
        // halfway.
        if (compressVideoMaskLayout != null && compressVideoMaskLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        super.onBackPressed();
    }

    private void startCamera() {
        // Video mode does not record here: it returns RESULT_OK with CAMERA_VIDEO_FLAG set, and
        // the caller decides what to do, using a fade transition.
        if (selectType == SELECT_VIDEO) {
            Intent intent = new Intent();
            intent.putExtra(SELECT_TYPE, selectType);
            intent.putExtra(CAMERA_VIDEO_FLAG, true);
            setResult(Activity.RESULT_OK, intent);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // This creates mCameraFile and its FileProvider Uri; the camera writes the full image
            // there, and "return-data" false asks for no inline bitmap.
            Uri imgUri = makePhotoTakenFileUri();
            imageCaptureIntent.putExtra("return-data", false);
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            startActivityForResult(imageCaptureIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    public void onCameraItemClick() {
        // Explanation popup for the camera permission, posted 300 ms after the request starts.
        final Runnable callBack = new Runnable() {
            @Override
            public void run() {
                AppUtils2.showPermissionPopup(ChatPermissionType.CAMERA.toString(), acContent, ImageSelectorActivity.this, getResources(),
                        acContent.getRootView());
            }
        };
        // Without camera permission, the popup is scheduled and the request made; grant dismisses
        // the popup and starts the camera, and either denial finishes the activity with a toast.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            acContent.postDelayed(callBack, 300);
            requestUsePermissions(new OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    AppUtils2.dismissPopupDelayed(acContent);
                    startCamera();
                }

                @Override
                public void onPermissionDenied() {
                    super.onPermissionDenied();
                    AppUtils2.dismissPopupDelayed(acContent);
                    finish();
                    Toast.makeText(ImageSelectorActivity.this, R.string.permission_error, Toast.LENGTH_LONG).show();


                }

                @Override
                public void onPermissionDeniedWithDoNotAskAgain() {
                    super.onPermissionDeniedWithDoNotAskAgain();
                    // Removes the pending popup runnable in case the request ends before the 300
                    // ms delay fires.
                    acContent.removeCallbacks(callBack);
                    AppUtils2.dismissPopupDelayed(acContent);
                    finish();
                    Toast.makeText(ImageSelectorActivity.this, R.string.permission_error, Toast.LENGTH_LONG).show();
                }
            }, Manifest.permission.CAMERA);
        } else {
            startCamera();
        }
    }

    @Override
    public void onLoadFinished(Loader<List<PSPhotoEntity>> loader, List<PSPhotoEntity> data) {
        // The second setItems argument controls the camera cell. It is always off for video and on
        // only in the "all photos" folder when needCamera allows it.
        if (selectType == SELECT_VIDEO) {
            photoAdapter.setItems(data, false);
        } else {
            photoAdapter.setItems(data, isInAllPhotosFolder());
        }

        photoAdapter.notifyDataSetChanged();
        updateToolBarAndBottomBar();
        // scroll to the top only after the first load
        if (!isLoader) {
            photosGridView.smoothScrollToPosition(0);
            isLoader = true;
        }
    }

    /**
     * Runs for loader id 0 only. It keeps the loader in photoLoader, which the selection, folder
     * and type-switch code later use to reload and read entities.
     */
    @Override
    public Loader<List<PSPhotoEntity>> onCreateLoader(int id, Bundle args) {
        photoLoader = new PhotoLoader(this, new PhotoDomain(this, selectType));
        return photoLoader;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoaderReset(Loader<List<PSPhotoEntity>> loader) {
        // Drops the adapter's items when the loader is reset, so the grid no longer refers to the
        // reset loader's list.
        photoAdapter.setItems(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Left empty: selection goes through onCheckedChanged.
     */
    @Override
    public void onItemClickListener(PSPhotoEntity entity, int position) {
    }

    @Override
    public void onCheckedChanged(PSPhotoEntity photo, PhotoItemView photoItemView) {
        if (selectType == SELECT_VIDEO) {
            // Durations from 5 to 7200 inclusive pass. For example, 4 or 7201 only shows a toast
            // and returns before PSManager is touched.
            if (photo.getDuration() > 7200) {
                Toast.makeText(this, R.string.video_select_length_tips, Toast.LENGTH_LONG).show();
                return;
            }
            if (photo.getDuration() < 5) {
                Toast.makeText(this, R.string.video_select_length_short_tips, Toast.LENGTH_LONG).show();
                return;
            }

            // Checking a video replaces any earlier pick; unchecking empties the selection.
            if (photo.isChecked()) {
                PSManager.getInstance().clear();
                PSManager.getInstance().addPhoto(photo);
                mSelectVideo = photo;
            } else {
                PSManager.getInstance().clear();
                mSelectVideo = null;
            }

            photoAdapter.notifyDataSetChanged();
            // Re-syncs every entity from PSManager, which unchecks the previously chosen video's
            // cell.
            updatePhotosSelected();
        } else {
            // A limit above 1 toggles freely; the limit itself is enforced through
            // getSelectedLimit and beyondSelectedLimit.
            if (maxSelectedSize > 1) {
                addOrRemovePhotoUpdateView(photo);
            } else {
                if (isNeedClip) {
                    if (mCurrentSelectPhoto != null) {
                        // The same photo tapped again follows its checked flag and re-opens
                        // cropping only when checked. A different photo unchecks the previous one,
                        // becomes current, and opens cropping.
                        if (photo == mCurrentSelectPhoto) {
                            mCurrentSelectPhoto.setChecked(photo.isChecked());
                            if (mCurrentSelectPhoto.isChecked()) {
                                openClipView(mCurrentSelectPhoto);
                            }
                        } else {
                            mCurrentSelectPhoto.setChecked(false);
                            photoAdapter.notifyDataSetChanged();
                            mCurrentSelectPhoto = photo;
                            openClipView(photo);
                        }
                    } else {
                        mCurrentSelectPhoto = photo;
                        openClipView(photo);
                    }
                    photoAdapter.notifyDataSetChanged();
                } else {
                    addOrRemovePhotoUpdateView(photo);
                }
            }
            // The preview label is darker when something is selected and light grey otherwise.
            if (PSManager.getInstance().getPhotos() != null && PSManager.getInstance().getPhotos().size() > 0) {
                mBtnPreview.setTextColor(Color.parseColor("#333333"));
            } else {
                mBtnPreview.setTextColor(Color.parseColor("#CCCCCC"));
            }
        }
    }

    @Override
    public void beyondSelectedLimit() {
        String limitTipsStr = "";
        if (selectType == SELECT_VIDEO) {
            limitTipsStr = getResources().getString(R.string.video_beyond_max_size);
        } else {
            limitTipsStr = getResources().getString(R.string.reach_image_max_count);
        }
        mLimitTips.setText(String.format(limitTipsStr, maxSelectedSize));

        // 缓慢显示 延时3秒消失
        ObjectAnimator inAnim = ObjectAnimator.ofFloat(mLimitLayout, "translationY", -mLimitLayout.getHeight(), 0);
        inAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationStart(Animator animation) {
                mLimitLayout.setVisibility(View.VISIBLE);
            }
        });
        inAnim.setDuration(200);
        inAnim.start();

        // Each call schedules its own hide, so repeated hits stack separate slide-outs.
        mLimitLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator outAnim = ObjectAnimator.ofFloat(mLimitLayout, "translationY", 0, -mLimitLayout.getHeight());
                outAnim.setDuration(200);
                outAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mLimitLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                outAnim.start();
            }
        }, 3000);
    }

    @Override
    public void beyondVideoMaxLong() {

    }

    /**
     * The limit reported through the IPhotoItem interface: the value from KEY_MAX_SELECTED_SIZE,
     * default 9.
     */
    @Override
    public int getSelectedLimit() {
        return maxSelectedSize;
    }

    /**
     * Cancel path: empties the shared selection and finishes without setting a result.
     */
    @Override
    protected void onLeftBtnPressed() {
        super.onLeftBtnPressed();
        PSManager.getInstance().clearPhotos();
        finish();
    }

    @Override
    protected void onRightButtonPressed() {
        super.onRightButtonPressed();
        // Ignores repeat presses while compression or rotation is running.
        if (compressVideoMaskLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        if (selectType == SELECT_VIDEO) {
            compressVideo(mSelectVideo);
        } else {
            compressVideoMaskLayout.setVisibility(View.VISIBLE);
            // Counts from 1 so the last callback matches the list size. With 3 photos, the first
            // finish moves the count to 2 (progress 66), the second to 3 (progress 100), and the
            // third sees 3 == 3, hides the mask and quits.
            rotateCount = 1;
            //计算进度
            final int photoSize = PSManager.getInstance().getPhotos().size();
            for (PSPhotoEntity Entity : PSManager.getInstance().getPhotos()) {
                new RotateImageTask(this, Entity, true, new RotateImageListener() {
                    @Override
                    public void rotateImageFinished(PSPhotoEntity Entity) {
                        if (rotateCount == PSManager.getInstance().getPhotos().size()) {
                            compressVideoMaskLayout.setVisibility(View.GONE);
                            quitActivity();
                        } else {
                            rotateCount++;
                        }
                        compressVideoProgress.setProgress((rotateCount * 100) / photoSize);
                    }
                }).execute();
            }
        }
    }

    /**
     * Rotates under the mask and then crops mCurrentSelectPhoto, so callers set that field to the
     * same entity before calling.
     */
    public void openClipView(PSPhotoEntity photoEntity) {
        compressVideoMaskLayout.setVisibility(View.VISIBLE);
        new RotateImageTask(this, photoEntity, true, new RotateImageListener() {
            @Override
            public void rotateImageFinished(PSPhotoEntity photoEntityIn) {
                compressVideoMaskLayout.setVisibility(View.GONE);
                openCropAvatarActivity(mCurrentSelectPhoto);
            }
        }).execute();
    }

    public void setStatusBarStyle() {
        // Makes the status bar translucent and switches it to light mode, drawing dark icons on a
        // light bar.
        StatusBarCompat.translucentStatusBar(this, true);
        StatusBarCompat.setStatusBarLightMode(this);
    }

    @Override
    public void onClick(View v) {
        // Routes clicks: the title toggles the album list, and the two bottom tabs switch between
        // photo and video mode.
        int id = v.getId();
        if (id == R.id.txt_title) {
            showAlbumList();
        } else if (id == R.id.txt_send_photo) {
            showImageOrVideo(SELECT_PHOTO);
        } else if (id == R.id.txt_send_video) {
            showImageOrVideo(SELECT_VIDEO);
        }
    }

    public void showAlbumList() {
        // Toggles the album panel, setting visibility at once and running an enter or exit
        // animation, with the title arrow flipped to match.
        if (albumLayout.getVisibility() != View.VISIBLE) {

            // On the first open only, starts folder loader id 1 and creates the adapter, so
            // folders are never queried until needed.
            if (mPSFolderAdapter == null) {
                getSupportLoaderManager().initLoader(1, null, new FolderLoaderCallbacks());
                mPSFolderAdapter = new PSFolderAdapter(this, selectType, new OnFolderItemClickListener());
                albumListView.setAdapter(mPSFolderAdapter);
            }

            albumBG.setVisibility(View.VISIBLE);
            albumLayout.setVisibility(View.VISIBLE);
            albumLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.view_top_in));
            // The listener sets the final visibility again when the animation ends.
            albumLayout.getAnimation().setAnimationListener(new ViewAnimationListener(true, albumLayout));
            mTxtTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_top), null);
        } else {
            albumLayout.setVisibility(View.GONE);
            albumBG.setVisibility(View.GONE);
            albumLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.view_top_out));
            albumLayout.getAnimation().setAnimationListener(new ViewAnimationListener(false, albumLayout));
            mTxtTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_bottom), null);
        }
    }

    private void resetBottomTextView() {
        mTxtSendPhoto.setBackgroundColor(Color.WHITE);
        mTxtSendVideo.setBackgroundColor(Color.WHITE);
    }

    /**
     * True highlights the photo tab in grey, false the video tab; resetBottomTextView first
     * whitens both.
     */
    private void selectBottomTextView(boolean flag) {
        resetBottomTextView();
        if (flag) {
            mTxtSendPhoto.setBackgroundColor(Color.GRAY);
        } else {
            mTxtSendVideo.setBackgroundColor(Color.GRAY);
        }
    }

    public void showImageOrVideo(int type) {
        // Clears the current selection first, because entities of the old type must not stay
        // selected under the new one.
        cleanPhotosSelected();
        selectType = type;
        if (photoAdapter != null) {
            photoAdapter.setSelectType(type);
        }
        if (mPSFolderAdapter != null) {
            mPSFolderAdapter.setSelectType(type);
        }
        if (type == SELECT_VIDEO) {
            mTxtTitle.setText(getResources().getString(R.string.all_videos));
            selectBottomTextView(false);
        } else {
            mTxtTitle.setText(getResources().getString(R.string.all_photos));
            selectBottomTextView(true);
        }
        // Each loader may not exist yet (the folder loader appears only after the list is first
        // opened), so only existing loaders get the new domain and a forced reload.
        if (folderLoader != null) {
            folderLoader.setDomain(new FolderDomain(this, type));
            folderLoader.forceLoad();
        }
        if (photoLoader != null) {
            photoLoader.setDomain(new PhotoDomain(this, type));
            // An empty folder name makes the photo loader cover all folders again.
            photoLoader.setFolderName("");
            photoLoader.forceLoad();
        }
    }

    private String getPhotoTakenFilePath() {
        if (mCameraFile != null && mCameraFile.exists()) {
            return mCameraFile.getPath();
        }
        return null;
    }

    private boolean isInAllPhotosFolder() {
        // For example, with needCamera true an empty folderName or the "all photos" title returns
        // true, while any named folder returns false.
        if (!needCamera) {
            return false;
        }
        return (TextUtils.isEmpty(folderName) || folderName.equals(getResources().getString(R.string.all_photos)));
    }

    private Uri makePhotoTakenFileUri() {
        // The file name is the current time in milliseconds plus ".jpg", placed in the app's
        // external cache.
        String path = System.currentTimeMillis() + ".jpg";
        mCameraFile = new File(ImageUtil.getExternalCacheDir(this) + File.separator + path);
        // The authority is the package name plus ".fileprovider"; it must match a FileProvider
        // declared in the manifest, or getUriForFile throws.
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mCameraFile);
    }

    private void initLoader() {
        // Loader id 0 with this activity as callbacks; onCreateLoader then builds photoLoader for
        // the current selectType.
        getSupportLoaderManager().initLoader(0, null, this);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initLoaderWithPermission() {
        final Runnable callBack = new Runnable() {
            @Override
            public void run() {
                AppUtils2.showPermissionPopup(ChatPermissionType.PHOTO.toString(), acContent, ImageSelectorActivity.this, getResources(),
                        acContent.getRootView());
            }
        };
        if (!PermissionUtils.isGroupGranted(ImageSelectorActivity.this, PermissionUtils.storageCode)) {
            acContent.postDelayed(callBack, 300);
            requestUsePermissions(new PSBaseActivity.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    AppUtils2.dismissPopupDelayed(acContent);
                    initLoader();

                }

                @Override
                public void onPermissionDenied() {
                    super.onPermissionDenied();
                    AppUtils2.dismissPopupDelayed(acContent);
                    finish();
                    Toast.makeText(ImageSelectorActivity.this, R.string.permission_error, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onPermissionDeniedWithDoNotAskAgain() {
                    super.onPermissionDeniedWithDoNotAskAgain();
                    acContent.removeCallbacks(callBack);
                    AppUtils2.dismissPopupDelayed(acContent);
                    finish();
                    Toast.makeText(ImageSelectorActivity.this, R.string.permission_error, Toast.LENGTH_LONG).show();
                }


            }, PermissionUtils.groupPermissions.get(PermissionUtils.groupNames.get(PermissionUtils.storageCode)));
        } else {
            initLoader();
        }
    }

    private void initExtras() {
        // Defaults: a limit of 9, photo mode, no crop, camera cell shown.
        maxSelectedSize = getIntent().getIntExtra(KEY_MAX_SELECTED_SIZE, 9);
        selectType = getIntent().getIntExtra(SELECT_TYPE, SELECT_PHOTO);
        isNeedClip = getIntent().getBooleanExtra(IS_NEED_CLIP, false);
        needCamera = getIntent().getBooleanExtra(NEED_CAMERA_TYPE, true);
    }

    /**
     * Opens no other screen: it only adds the entity to the shared selection and finishes with
     * RESULT_OK.
     */
    private void openFilterActivity(PSPhotoEntity photoEntity) {
        PSManager.getInstance().addPhoto(photoEntity);
        quitActivity();
    }

    /**
     * The crop result returns under REQ_CODE_AVATAR and is handled with IS_CANCEL and
     * PHOTO_ENTITY.
     */
    private void openCropAvatarActivity(PSPhotoEntity photoEntity) {
        Intent intent = new Intent(this, CropImageActivity.class);
        intent.putExtra(PHOTO_ENTITY, photoEntity);
        startActivityForResult(intent, REQ_CODE_AVATAR);
    }

    private void openFolderView() {
        // Passes the current folder, if any, and the select type; the choice comes back under
        // FOLDER_ACTIVITY_REQUEST_CODE.
        Intent intent = new Intent(this, PSFolderActivity.class);
        if (currentFolder != null) {
            intent.putExtra(CURRENT_FOLDER, currentFolder);
        }
        intent.putExtra(SELECT_TYPE, selectType);
        startActivityForResult(intent, FOLDER_ACTIVITY_REQUEST_CODE);
    }

    private void updatePhotosSelected() {
        // Rebuilds each entity's checked flag and badge from PSManager. For example, contain
        // returning 2 marks the entity checked with index 2, while 0 or less clears it.
        List<PSPhotoEntity> photos = photoLoader.getPhotos();
        for (PSPhotoEntity photo : photos) {
            int index = PSManager.getInstance().contain(photo);
            if (index > 0) {
                photo.setChecked(true);
                photo.setIndex(index);
            } else {
                photo.setChecked(false);
                photo.setIndex(0);
            }
        }
        photoAdapter.notifyDataSetChanged();
        updateToolBarAndBottomBar();
    }

    private void updateToolBarAndBottomBar() {
        // Video mode always shows the plain complete label. Photo mode shows the count, for
        // example finish text + " (4)". The button is disabled whenever the count is 0.
        int count = PSManager.getInstance().getPhotos().size();
        if (selectType == SELECT_VIDEO) {
            if (count == 0) {
                mSelectCount.setEnabled(false);
                mSelectCount.setText(getResources().getString(R.string.complete));
            } else {
                mSelectCount.setText(getResources().getString(R.string.complete));
                mSelectCount.setEnabled(true);
            }
        } else {
            if (count == 0) {
                mSelectCount.setEnabled(false);
                mSelectCount.setText(getResources().getString(R.string.complete));
            } else {
                mSelectCount.setText(getResources().getString(R.string.image_select_finish) + " (" + count + ")");
                mSelectCount.setEnabled(true);
            }
        }
    }

    private void notifyImageMedia(String path) {
        // Broadcasts a media scan for the captured file through its FileProvider Uri so the
        // gallery can index it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    private void quitActivity() {
        // The result carries only SELECT_TYPE; the picked entities are not put in the intent and
        // live only in PSManager at this point.
        Intent intent = new Intent();
        intent.putExtra(SELECT_TYPE, selectType);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Sets the album panel's final visibility when its animation ends: VISIBLE for the enter
     * animation, GONE for the exit.
     */
    public class ViewAnimationListener implements Animation.AnimationListener {
        private boolean isIn;
        private RelativeLayout view;

        public ViewAnimationListener(boolean isIn, RelativeLayout view) {
            this.isIn = isIn;
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (isIn) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Handles a folder pick in the dropdown: highlights it, empties the shared selection, reloads
     * the photo loader for that folder name, shows the name as the title and collapses the panel.
     */
    private class OnFolderItemClickListener implements FolderItemView.IFolderItem {
        @Override
        public void onItemClickListener(PSFolderEntity Entity, int position) {
            if (Entity != null) {
                mPSFolderAdapter.update(Entity);
                mPSFolderAdapter.notifyDataSetChanged();

                PSManager.getInstance().clearPhotos();
                ImageSelectorActivity.this.folderName = Entity.name;
                photoLoader.setFolderName(Entity.name);
                photoLoader.forceLoad();

                mTxtTitle.setText(folderName);

                albumLayout.setVisibility(View.GONE);
                albumBG.setVisibility(View.GONE);
                albumLayout.setAnimation(AnimationUtils.loadAnimation(ImageSelectorActivity.this, R.anim.view_top_out));
                albumLayout.getAnimation().setAnimationListener(new ViewAnimationListener(false, albumLayout));

                mTxtTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_bottom), null);
            }
        }
    }

    /**
     * Callbacks for folder loader id 1. The loader is kept in folderLoader so showImageOrVideo can
     * later swap its domain.
     */
    private class FolderLoaderCallbacks implements LoaderManager.LoaderCallbacks<List<PSFolderEntity>> {
        @Override
        public Loader<List<PSFolderEntity>> onCreateLoader(int id, Bundle args) {
            folderLoader = new FolderLoader(ImageSelectorActivity.this, new FolderDomain(ImageSelectorActivity.this, selectType));
            return folderLoader;
        }

        @Override
        public void onLoaderReset(Loader<List<PSFolderEntity>> loader) {

        }

        @Override
        public void onLoadFinished(Loader<List<PSFolderEntity>> loader, List<PSFolderEntity> data) {
            mPSFolderAdapter.setItems(data);
            // Re-applies the highlight for the folder chosen on the folder screen after the folder
            // list reloads.
            if (currentFolder != null) {
                mPSFolderAdapter.update(currentFolder);
            }
            mPSFolderAdapter.notifyDataSetChanged();
        }

    }

}
