/*
 * Shows the photo passed in as PHOTO_ENTITY in a clipping view and, on confirm, clips it on a
 * worker thread, writes the result as a PNG to the external cache and returns the entity with its
 * path replaced. onCreate reads the entity, loads its URI into the clip view and prepares a
 * non-cancelable progress dialog. The worker thread saves the clip and then makes the shared
 * PSManager selection hold just this photo. It then signals the main-thread handler, which
 * dismisses the dialog, sets RESULT_OK and finishes. If saving fails, only the dialog is dismissed
 * and the screen stays open.
 */
package com.teltator.photoselector.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.teltator.photoselector.R;
import com.teltator.photoselector.core.PSManager;
import com.teltator.photoselector.entity.PSPhotoEntity;
import com.teltator.photoselector.statusbar.StatusBarCompat;
import com.teltator.photoselector.util.ImageUtil;
import com.teltator.photoselector.view.ClipImageLayout;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片裁剪Activity
 *
 */
public class CropImageActivity extends Activity implements View.OnClickListener
{
	/** 裁剪控件 */
	private ClipImageLayout mClipImageLayout;
	private PSPhotoEntity mPhotoEntity;
	private ProgressDialog mProgressDialog;
	private final int COMPRESS_FINISH = 1;

	/**
	 * Created in a field initializer on the main thread, so handleMessage runs on the UI thread;
	 * the worker thread goes through it to touch the dialog and finish the activity.
	 */
	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == COMPRESS_FINISH)
			{
				mProgressDialog.cancel();
				// The launching intent is reused as the result; the worker has already set the new
				// path on the entity before sending COMPRESS_FINISH.
				setResult(RESULT_OK, getIntent().putExtra("PHOTO_ENTITY", mPhotoEntity));
				finish();
			}
		}
	};

	/**
	 * 初始化界面,并初始化属性
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clip);

		// On API 35 and up the window is drawn edge to edge, and padding comes only from the left,
		// right and bottom system bars, so the content sits under the translucent status bar set
		// later in onCreate.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
			getWindow().setDecorFitsSystemWindows(false);
			ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (v, insets) -> {
				Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
				v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
				return insets;
			});
		}

		mClipImageLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
		TextView okTxt = (TextView) findViewById(R.id.btn_ok);
		okTxt.setOnClickListener(this);
		View cancelTxt = findViewById(R.id.btn_cancel);
		cancelTxt.setOnClickListener(this);

		mPhotoEntity = (PSPhotoEntity) getIntent().getSerializableExtra("PHOTO_ENTITY");
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setMessage(getString(R.string.roate_image_message));
		mProgressDialog.setCancelable(false);

		// The image is loaded only when the entity has a non-empty path; otherwise the clip view
		// stays empty.
		if (mPhotoEntity != null && !TextUtils.isEmpty(mPhotoEntity.getPath()))
		{
			mClipImageLayout.setImageURL(mPhotoEntity.getUri());
		}

		StatusBarCompat.translucentStatusBar(this, true);
		StatusBarCompat.setStatusBarLightMode(this);
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.btn_ok)
		{
			mProgressDialog.show();
			new Thread()
			{
				@Override
				public void run()
				{
					// Clipping and encoding run off the main thread while the non-cancelable
					// dialog blocks the screen.
					Bitmap bitmap = mClipImageLayout.clip();
					String path = saveBitmap(bitmap);
					if (path == null)
					{
						// Posted through the handler because the dialog must be touched on the UI
						// thread; returning here leaves the activity open so the user can confirm
						// again.
						mHandler.post(() -> mProgressDialog.cancel());
						return;
					}
					mPhotoEntity.setPath(path);
					// Clearing before adding leaves the shared selection holding only this cropped
					// photo.
					PSManager.getInstance().clear();
					PSManager.getInstance().addPhoto(mPhotoEntity);
					mHandler.sendEmptyMessage(COMPRESS_FINISH);
				}
			}.start();
		} else if (id == R.id.btn_cancel)
		{
			finish();
		}
	}

	public String saveBitmap(Bitmap bm)
	{
		// The file name is the current time in milliseconds plus ".png", placed under an "image"
		// folder in the external cache directory.
		String file = System.currentTimeMillis() + ".png";
		String fileName = ImageUtil.getExternalCacheDir(this) + "/image";
		File imagePath = new File(fileName, file);
		try
		{
			if (!imagePath.getParentFile().exists())
			{
				imagePath.getParentFile().mkdirs();
			}
			imagePath.createNewFile();
			FileOutputStream fos = new FileOutputStream(imagePath);
			// compress returns false when encoding fails; for PNG the quality value 90 is ignored
			// because the format is lossless.
			boolean written = bm.compress(Bitmap.CompressFormat.PNG, 90, fos);
			fos.flush();
			fos.close();
			if (!written)
			{
				// Removes the partly written file so no incomplete image is left in the cache.
				imagePath.delete();
				return null;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			imagePath.delete();
			return null;
		}
		// Null is returned when writing failed, so callers only get a path to a complete file.
		return imagePath.getPath();
	}
}
