/*
 * Shows a bitmap behind a shaded overlay with a circular or 3:4 rectangular clear window, and lets
 * the user pan and pinch-zoom it. Image setters and size changes run setup, which measures the
 * window, fits the bitmap with matrix and builds the overlay path in initShare. Touch moves build
 * a candidate in matrix1, and matrixCheck accepts it only while the bitmap still covers the
 * window. The CreatNewPhoto methods render the bitmap through matrix and copy out the window
 * region. Mask type, colour, alpha and offsets are read by setup and initShare, so they should be
 * set before the image is assigned.
 */
package com.mk.live.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

public class CircleImageView extends ImageView {

	private static final String TAG =CircleImageView.class.getName();

	private static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP;

	private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
	/**
	 * ColorDrawables are rasterised into a 1x1 bitmap, since they have no intrinsic size to draw
	 * at.
	 */
	private static final int COLORDRAWABLE_DIMENSION = 1;

	private static final int DEFAULT_BORDER_WIDTH = 0;
	private static final int DEFAULT_BORDER_COLOR = Color.BLACK;

	private final RectF mDrawableRect = new RectF();
	/**
	 * Pixel shift of the window centre from the view centre; setup and initShare apply it, so a
	 * change shows only after the next setup.
	 */
	private int offsetX;
	private int offsetY;
	private int mBorderColor = DEFAULT_BORDER_COLOR;
	private float mBorderWidth = DEFAULT_BORDER_WIDTH;
	private float mMaskPadding = 0;
	private int mBitmapWidth;
	private int mBitmapHeight;
	public Bitmap mBitmap;

	private Paint paint;



	int maxX;
	int maxY;
	int widthScreen;
	int heightScreen;

	/**
	 * Bitmap bounds in bitmap space, filled in by setup; init leaves an empty placeholder.
	 */
	private RectF srcRect;
	private RectF dstRect;
	private RectF current;
	/**
	 * The 3:4 window, computed in initShare only when maskType is 2; otherwise it stays empty from
	 * init.
	 */
	private RectF current_rect;
	/**
	 * Nine points of the bitmap (corners, edge midpoints, centre) as x,y pairs; dstPs is the
	 * buffer they are mapped into.
	 */
	private float[] srcPs;
	private float[] dstPs;

	// 所以判断触屏状态模式
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	float x_down = 0;
	float y_down = 0;
	PointF start = new PointF();
	PointF mid = new PointF();
	float oldDist = 1f;
	float oldRotation = 0;

	/**
	 * matrix is the accepted transform used for drawing and export; matrix1 holds a candidate
	 * during a gesture; savedMatrix is the transform at gesture start.
	 */
	Matrix matrix = new Matrix();
	Matrix matrix1 = new Matrix();
	Matrix savedMatrix = new Matrix();

	// 触屏状态默认为无
	int mode = NONE;
	boolean matrixCheck = false;
	private Paint mPaintShader = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint mPaintBitmap = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Path mPathShader;
	private boolean mReady;
	private boolean mSetupPending;
	/**
	 * Half the shorter side of the inset rectangle; the circle window's radius.
	 */
	private float mDrawableRadius;
	private boolean mDisableTouch;

	BitmapShader bitmapShader;

	/**
	 * Returns true when candidate matrix1 must be rejected. In rectangle mode that happens when
	 * the mapped bitmap bounds fail to contain current_rect. In circle mode the window centre is
	 * mapped back into bitmap space and must lie inside the bitmap, and its distance to each of
	 * the four mapped edges (corner pairs 0/1, 4/5, 8/9, 12/13) must be at least the radius. This
	 * works for rotated bitmaps too, where an axis-aligned bounds test would not.
	 */
	private boolean matrixCheck() {
		if (srcPs == null) return true;
		matrix1.mapPoints(dstPs, srcPs);
		matrix1.mapRect(dstRect, srcRect);
		if (maskType==2){
			return !dstRect.contains(current_rect);
		}
		float cX=getWidth()/2+offsetX;
		float cY=getHeight()/2+offsetY;
		Matrix inverse = new Matrix();
		float[] centre = { cX, cY };
		if (!matrix1.invert(inverse)) return true;
		inverse.mapPoints(centre);
		if (!srcRect.contains(centre[0], centre[1])) return true;
		double dis0 = PointToSegDist(dstPs[0],dstPs[1],dstPs[12],dstPs[13],cX,cY);
		if(mDrawableRadius>dis0) return true;
		double dis1 = PointToSegDist(dstPs[0],dstPs[1],dstPs[4],dstPs[5],cX,cY);
		if(mDrawableRadius>dis1) return true;
		double dis2 = PointToSegDist(dstPs[4],dstPs[5],dstPs[8],dstPs[9],cX,cY);
		if(mDrawableRadius>dis2) return true;
		double dis3 = PointToSegDist(dstPs[8],dstPs[9],dstPs[12],dstPs[13],cX,cY);
		if(mDrawableRadius>dis3) return true;
		return false;
}
	/**
	 * Euclidean distance between two points.
	 */
	private static Double getLenWithPoints(double x1, double y1, double x2, double y2) {
		return Math.sqrt(Math.pow(x2 - x1, 2)
				+ Math.pow(y2 - y1, 2));
	}


	int pathShaderAlpha = 150;
	int pathShaderColor = Color.BLACK;
	boolean isfirst = false;

	/**
	 * Distance from (x0,y0) to the segment. cross is the dot product of the segment with the
	 * vector to the point; at or below zero the first endpoint is nearest, at or above the squared
	 * length the second is. Otherwise the point is projected at ratio r. Example: segment
	 * (0,0)-(10,0) with point (5,3) gives cross 50, d2 100, r 0.5, foot (5,0), distance 3.
	 */
	public double PointToSegDist(float x1, float y1, float x2, float y2, float x0, float y0) {
		float cross = (x2 - x1) * (x0 - x1) + (y2 - y1) * (y0 - y1);

		if (cross <= 0) {
			return Math.sqrt((x0 - x1) * (x0 - x1) + (y0 - y1) * (y0 - y1));
		}

		float d2 = (x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1);
		if (cross >= d2) {
			return Math.sqrt((x0 - x2) * (x0 - x2) + (y0 - y2) * (y0 - y2));
		}

		float r = cross / d2;
		float px = x1 + (x2 - x1) * r;
		float py = y1 + (y2 - y1) * r;
		return Math.sqrt((x0 - px) * (x0 - px) + (py - y0) * (py - y0));
	}


	public CircleImageView(Context context) {
		super(context);
		init(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		init(context);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 计算两点之间的距离
	 * 
	 * @param event
	 * @return
	 */
	private float spacing(MotionEvent event) {
		// Needs at least two pointers; reads pointers 0 and 1 only.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * 计算两点之间的中点
	 * 
	 * @param point
	 * @param event
	 */
	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * Angle in degrees (-180 to 180) of the vector from pointer 1 to pointer 0.
	 */
	private float rotation(MotionEvent event) {
		double delta_x = (event.getX(0) - event.getX(1));
		double delta_y = (event.getY(0) - event.getY(1));
		double radians = Math.atan2(delta_y, delta_x);
		return (float) Math.toDegrees(radians);
	}

	/**
	 * 重置matrix
	 */
	public void reSet1() {
		// A fresh identity matrix draws the bitmap unscaled at the view origin, discarding pan and
		// zoom.
		matrix = new Matrix();
		invalidate();
	}

	private void setup() {
		System.out.println("``````````````````````````````````````CircleImageView  setup()");
		// Calls made before init sets mReady, such as one from the superclass constructor, are
		// recorded here, and init runs them afterwards.
		if (!mReady) {
			mSetupPending = true;
			return;
		}

		if (mBitmap == null) {
			return;
		}

		mBitmapHeight=mBitmap.getHeight();
		mBitmapWidth=mBitmap.getWidth();
		System.out.println(mBitmapWidth+"============"+mBitmapHeight);
		// Integer halves, so odd sizes round down.
		srcPs = new float[] { 0, 0, mBitmap.getWidth() / 2, 0, mBitmap.getWidth(), 0, mBitmap.getWidth(),
				mBitmap.getHeight() / 2, mBitmap.getWidth(), mBitmap.getHeight(), mBitmap.getWidth() / 2,
				mBitmap.getHeight(), 0, mBitmap.getHeight(), 0, mBitmap.getHeight() / 2, mBitmap.getWidth() / 2,
				mBitmap.getHeight() / 2 };
		dstPs = srcPs.clone();
		bitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		mPaintBitmap.setShader(bitmapShader);
		mReady=true;

		srcRect = new RectF(0, 0, mBitmapWidth, mBitmapHeight);
		dstRect = new RectF();
		current = new RectF();
		// Inset by a tenth on each side. Example: a 1000x800 view gives 100..900 by 80..720, so
		// the radius is 320.
		mDrawableRect.set(getWidth() / 10, getHeight() / 10, getWidth() - getWidth() / 10, getHeight() - getHeight() / 10);
		mDrawableRadius = Math.min(mDrawableRect.height() / 2.0f, mDrawableRect.width() / 2.0f);
		// Square around the circle window, used by CreatNewPhoto_Bitmap; with the example above
		// and no offsets it is 180,80 to 820,720.
		current.left = (int)(getWidth() / 2 - mDrawableRadius)+offsetX;
		current.top = (int)(getHeight() / 2 - mDrawableRadius)+offsetY;
		current.bottom = current.top + ((int) mDrawableRadius) * 2;
		current.right = current.left + ((int) mDrawableRadius) * 2;

		float scale;
		if (mBitmap != null) {
			double imageW = getWidth();
			System.out.println(TAG+":widgetWidth=" + getWidth()+";widgetHeight=" + getHeight());

			System.out.println(TAG+":imageW="+imageW);
			// Height the bitmap would have if scaled to the view width. Below 80% of the view
			// height, the bitmap is fitted to the height instead. Example: a 2000x1000 bitmap in a
			// 1000x800 view gives imageH 500 < 640, so scale is 0.8.
			double imageH = (imageW / mBitmapWidth) * mBitmapHeight;
			System.out.println(TAG+":imageH="+imageH);
			System.out.println(TAG+":mobanHeight="+getHeight() * 0.8);
			if (imageH < getHeight() * 0.8) {
				scale = Math.abs(getHeight() / (float) mBitmap.getHeight());
			} else {
				scale = Math.abs(getWidth() / (float) mBitmap.getWidth());
			}
			System.out.println(TAG+":scale="+scale);
			// setTranslate resets any earlier transform; the bitmap is centred first (-500,-100 in
			// the example), then scaled about the view centre.
			float translateY = (getHeight() - mBitmap.getHeight()) / 2;
			float translateX = (getWidth() - mBitmap.getWidth()) / 2;
			matrix.setTranslate(translateX, translateY);
			matrix.postScale(scale, scale, getWidth() / 2, getHeight() / 2+offsetY);
		}
		initShare();
		invalidate();
	}

	/**
	 * Renders the bitmap through matrix at view size, copies the window region at its own size and
	 * writes it as a JPEG to the app's external files directory. It returns the path, or null if
	 * writing throws. The copy is rectangular, and JPEG keeps no transparency.
	 */
	public String CreatNewPhoto() {
		Bitmap canvasBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas tmp = new Canvas(canvasBitmap);

		tmp.drawBitmap(mBitmap, matrix, null);
		tmp.save();
		tmp.restore();

		Bitmap circleBitmap;
		Canvas canvas2;
		// Rectangle mode copies current_rect; circle mode copies the square of side twice the
		// radius around the offset centre.
		if (maskType==2) {
			circleBitmap = Bitmap.createBitmap((int)current_rect.width(),(int)current_rect.height(), BITMAP_CONFIG);
			canvas2 = new Canvas(circleBitmap);
			Rect srcRect = new Rect();
			srcRect.left = (int) current_rect.left;
			srcRect.top = (int) current_rect.top;
			srcRect.bottom = (int) current_rect.bottom;
			srcRect.right = (int) current_rect.right;
			Rect disrect = new Rect();
			disrect.left = 0;
			disrect.top = 0;
			disrect.bottom = (int)current_rect.height();
			disrect.right =(int) current_rect.width();
			canvas2.drawBitmap(canvasBitmap, srcRect, disrect, null);
		}else{
			circleBitmap = Bitmap.createBitmap(((int) mDrawableRadius) * 2, ((int) mDrawableRadius) * 2, Bitmap.Config.ARGB_8888);
			canvas2 = new Canvas(circleBitmap);
			Rect srcRect = new Rect();
			srcRect.left = (int)(getWidth() / 2 - mDrawableRadius + offsetX);
			srcRect.top = (int)(getHeight() / 2 - mDrawableRadius + offsetY);
			srcRect.bottom = srcRect.top + ((int) mDrawableRadius) * 2;
			srcRect.right = srcRect.left + ((int) mDrawableRadius) * 2;
			Rect disrect = new Rect();
			disrect.left = 0;
			disrect.top = 0;
			disrect.bottom = ((int) mDrawableRadius) * 2;
			disrect.right = ((int) mDrawableRadius) * 2;
			canvas2.drawBitmap(canvasBitmap, srcRect, disrect, null);
		}


		canvas2.save();
		canvas2.restore();

		File file = new File(getContext().getExternalFilesDir(null).getAbsolutePath() + "/"
				+ System.currentTimeMillis() + "cache.jpg");
		try {
			FileOutputStream fos = new FileOutputStream(file);

			circleBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			canvasBitmap.recycle();

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return file.getAbsolutePath();
	}

	/**
	 * Like CreatNewPhoto but returns the bitmap in memory, always 2r by 2r. In rectangle mode, the
	 * 3:4 region is stretched into that square.
	 */
	public Bitmap CreatNewPhoto_Bitmap() {
		Bitmap canvasBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas tmp = new Canvas(canvasBitmap);

		tmp.drawBitmap(mBitmap, matrix, null);
		tmp.save();
		tmp.restore();

		Bitmap circleBitmap = Bitmap.createBitmap(((int) mDrawableRadius) * 2, ((int) mDrawableRadius) * 2,
				Bitmap.Config.ARGB_8888);
		Canvas canvas2 = new Canvas(circleBitmap);

		if (maskType==2) {
			Rect srcRect = new Rect();
			srcRect.left = (int) current_rect.left;
			srcRect.top = (int) current_rect.top;
			srcRect.bottom = (int) current_rect.bottom;
			srcRect.right = (int) current_rect.right;
			Rect disrect = new Rect();
			disrect.left = 0;
			disrect.top = 0;
			disrect.bottom = ((int) mDrawableRadius) * 2;
			disrect.right = ((int) mDrawableRadius) * 2;
			canvas2.drawBitmap(canvasBitmap, srcRect, disrect, null);
		}else {
			Rect srcRect = new Rect();
			srcRect.left = (int) current.left;
			srcRect.top = (int) current.top;
			srcRect.bottom = (int) current.bottom;
			srcRect.right = (int) current.right;
			Rect disrect = new Rect();
			disrect.left = 0;
			disrect.top = 0;
			disrect.bottom = ((int) mDrawableRadius) * 2;
			disrect.right = ((int) mDrawableRadius) * 2;
			canvas2.drawBitmap(canvasBitmap, srcRect, disrect, null);
		}
		canvas2.save();
		canvas2.restore();
		canvasBitmap.recycle();
		return circleBitmap;
	}

	/**
	 * 2 selects the rectangle window; any other value, including the default, selects the circle.
	 */
	private int maskType=1;

	/**
	 * Reads the screen size and creates the working rectangles, then runs any setup call that was
	 * deferred while mReady was false.
	 */
	public void init(Context context) {
		mDisableTouch = false;

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		dstRect = new RectF();

		widthScreen = dm.widthPixels;
		heightScreen = dm.heightPixels;
		mReady = true;
		srcRect = new RectF(0, 0, 0, 0);
		dstRect = new RectF();
		current = new RectF();
		current_rect = new RectF();
		if (mSetupPending) {
			setup();
			mSetupPending = false;
		}
	}

	/**
	 * Builds the overlay path: the window shape plus a rectangle covering the whole view, so an
	 * even-odd fill shades everything except the window.
	 */
	public void initShare() {
		mPathShader = new Path();
		mPaintShader.setColor(pathShaderColor);
		mPaintShader.setAlpha(pathShaderAlpha);
		mPaintShader.setAntiAlias(true);
		if (maskType==2) {
			current_rect.left =  (int) (getWidth() / 10);
			current_rect.right = (int) (getWidth() - getWidth() / 10);
			// The window is 3:4. Example: view 900x1000 gives left 90, width 720, height 960,
			// centred at top 20. In an 800-high view 960 is too tall, so the height becomes 640,
			// the width 480, left 210 and top 80.
			float h=current_rect.width()*4/3;
			System.out.println("!!!!!!!!!!! CircleImageView expectedHeight:" + h);
			System.out.println("!!!!!!!!!!! CircleImageView widgetHeight:" + getHeight());
			if (h>getHeight()){
				h=(float)(getHeight()*0.8);
				float w=h*3/4;
				current_rect.left =  (getWidth() - w)/2;
				current_rect.right =  current_rect.left+w;
				current_rect.top =  getHeight() / 10;
				current_rect.bottom =  current_rect.top+h;
			}else {
				current_rect.top =  (getHeight() - h)/2;
				current_rect.bottom =  current_rect.top+h;
			}
			mPathShader.addRect(current_rect.left, current_rect.top, current_rect.right, current_rect.bottom, Path.Direction.CW);
		}else{
			mPathShader.addCircle(getWidth() / 2+offsetX,getHeight() / 2+offsetY,mDrawableRadius,Path.Direction.CCW);
		}
		mPathShader.addRect(0, 0,getWidth(), getHeight(), Path.Direction.CCW);
	}

	/**
	 * With alpha 0 only the window is painted, through the shader using matrix as its local
	 * transform. Otherwise the whole bitmap is drawn and the translucent overlay dims all but the
	 * window.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		System.out.println("-------------CircleImageView onDraw()");
		if (getDrawable() == null) {
			return;
		}
		if (mBitmap == null) {
			return;
		}

		if (pathShaderAlpha==0) {
			bitmapShader.setLocalMatrix(matrix);
			if (maskType == 2) {
				canvas.drawRect(current_rect, mPaintBitmap);
			} else {
				canvas.drawCircle(getWidth() / 2 + offsetX, getHeight() / 2 + offsetY, mDrawableRadius, mPaintBitmap);
			}
		}else {
			canvas.drawBitmap(mBitmap, matrix, null);
		}
		showPath(canvas,Path.FillType.EVEN_ODD);

	}
	/**
	 * Sets the fill type on the shared path each time, wrapped in save/restore.
	 */
	private void showPath(Canvas canvas, Path.FillType fillType) {
		if (mPathShader!=null) {
			canvas.save();// save the canvas for next use
			mPathShader.setFillType(fillType);
			canvas.drawPath(mPathShader, mPaintShader);
			canvas.restore();
		}
	}
	
	
	/**
	 * Always reports CENTER_CROP, though drawing uses matrix and ignores the scale type.
	 */
	@Override
	public ScaleType getScaleType() {
		return SCALE_TYPE;
	}

	@Override
	public void setScaleType(ScaleType scaleType) {
		// Any other scale type throws, so only CENTER_CROP can be set.
		if (scaleType != SCALE_TYPE) {
			throw new IllegalArgumentException(
					String.format("ScaleType %s not supported.", scaleType));
		}
	}
	/**
	 * The argument is used as degrees, rotating about the window centre. If the rotated bitmap's
	 * bounding box becomes narrower or shorter than current_rect, it is scaled up to match;
	 * example: width 300 against 600 gives factor 2. In circle mode current_rect is empty, so
	 * neither scale-up fires. matrixCheck is not consulted.
	 */
	public void setRotate(float scale){
		int imageW=getWidth();
		int imageH=getHeight();
		matrix.postRotate(scale, imageW/2+offsetX, imageH/2+offsetY);
		matrix.mapRect(dstRect, srcRect);
		if(dstRect.width()<current_rect.width()) {
			float f = Math.abs(current_rect.width() / dstRect.width());
			matrix.postScale(f, f, imageW / 2+offsetX, imageH / 2+offsetY);
			matrix.mapRect(dstRect, srcRect);
		}
		if(dstRect.height()<current_rect.height()) {
			float f = Math.abs(current_rect.height() / dstRect.height());
			matrix.postScale(f, f,  imageW / 2+offsetX, imageH / 2+offsetY);
		}
		invalidate();
	}
	/**
	 * Recomputes the geometry for the new size; this also resets matrix, discarding any pan or
	 * zoom.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		setup();
	}

	/**
	 * Returns null for a null drawable, for drawables without intrinsic size, and on
	 * out-of-memory; setup then stops early and onDraw draws nothing.
	 */
	private Bitmap getBitmapFromDrawable(Drawable drawable) {
		if (drawable == null) {
			return null;
		}

		// Shares the drawable's own bitmap rather than a copy.
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}

		try {
			Bitmap bitmap;

			if (drawable instanceof ColorDrawable) {
				bitmap = Bitmap.createBitmap(COLORDRAWABLE_DIMENSION, COLORDRAWABLE_DIMENSION, BITMAP_CONFIG);
			} else {
				// Throws for drawables with no intrinsic size (-1 width or height); that case
				// returns null below.
				bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
			}

			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
			return bitmap;
		} catch (IllegalArgumentException e) {
			return null;
		} catch (OutOfMemoryError e) {
			return null;
		}
	}
	public void disableTouch(){
		mDisableTouch=true;
	}
	/**
	 * The superclass call comes first so getDrawable reflects the new image before setup.
	 */
	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		mBitmap = bm;
		setup();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		mBitmap = getBitmapFromDrawable(drawable);
		setup();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		mBitmap = getBitmapFromDrawable(getDrawable());
		setup();
	}
	public void setMashColor(int color) {
		pathShaderColor =color;
	}
	/**
	 * 0 to 255. 0 also switches onDraw to drawing only the window; other values take effect at the
	 * next initShare.
	 */
	public void setMaskAlpha(int alpha) {
		pathShaderAlpha=alpha;
	}
	/**
	 * Read only by setup, initShare and the draw and export methods, so set it before assigning
	 * the image.
	 */
	public void setMaskType(int type) {
		maskType=type;
	}
	public void setBorderWidth(float width) {
		mBorderWidth=width;
	}
	public void setMaskWidth(float width) {
		mMaskPadding=width;
	}

	public void setOffsetX(int mOffsetX) {
		offsetX = mOffsetX;
	}

	public void setOffsetY(int mOffsetY) {
		offsetY = mOffsetY;
	}

	/**
	 * Always consumes the event, even when touch is disabled, so the gesture stream keeps
	 * arriving. A move builds matrix1 from savedMatrix plus the gesture since it started. It is
	 * copied into matrix only if matrixCheck accepts it, so a rejected move leaves the last
	 * accepted position.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mDisableTouch) return true;
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			mode = DRAG;
			x_down = event.getX();
			y_down = event.getY();
			savedMatrix.set(matrix);
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == ZOOM) {
				matrix1.set(savedMatrix);
				// Scale is the current finger spacing over the spacing at pointer-down; 200
				// growing to 300 zooms by 1.5 about the midpoint.
				float s = spacing(event) / oldDist;
				matrix1.postScale(s, s, mid.x, mid.y);
				matrixCheck = matrixCheck();
				if (matrixCheck == false) {
					matrix.set(matrix1);
					invalidate();
				}
			} else if (mode == DRAG) {
				matrix1.set(savedMatrix);
				matrix1.postTranslate(event.getX() - x_down, event.getY() - y_down);
				matrixCheck = matrixCheck();
				if (matrixCheck == false) {
					matrix.set(matrix1);
					invalidate();
				}
			}
			break;
		// Takes a new snapshot so zooming starts from the current state, not from the drag's
		// start.
		case MotionEvent.ACTION_POINTER_DOWN:
			mode = ZOOM;
			oldDist = spacing(event);
			savedMatrix.set(matrix);
			midPoint(mid, event);
			break;
		// Lifting either finger ends the gesture; the remaining finger does not drag until a new
		// down event.
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			break;
		case MotionEvent.ACTION_UP:
			mode = NONE;
			break;
		}
		return true;
	}
}
