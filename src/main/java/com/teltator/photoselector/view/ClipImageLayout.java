/*
 * Stacks an ImageView drawn through a Matrix under a FrameView that darkens everything but a
 * centred square, inset by 20dp on the left and right. One Matrix holds the picture's placement:
 * setImageURL decodes the bitmap and, once layout has run, fitToFrame sets a scale that covers the
 * frame. Pinch gestures and one-finger drags then post changes to the same matrix, and every
 * change passes through applyMatrix, which keeps the frame covered. clip() renders only the image
 * view and cuts out the frame rectangle.
 */
package com.teltator.photoselector.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.teltator.photoselector.util.ImageUtil;

import java.io.InputStream;

/**
 * A picture the user moves and pinches under a square frame; clip() cuts out what the frame
 * holds.
 */
public class ClipImageLayout extends RelativeLayout {

    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Inset in pixels on each side of the width. At a density of 2 it is 40px.
     */
    private final int padding;
    private Bitmap bitmap;
    private float lastX;
    private float lastY;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the image view, so the overlay draws on top of the picture.
        addView(new FrameView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the fingers' focus point. applyMatrix then undoes any shrink below
                // the frame and any gap at its edges.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /** Loads the picture at the uri (or path) and fits it to cover the frame. */
    public void setImageURL(String uri) {
        try (InputStream in = ImageUtil.getStream(getContext(), uri)) {
            // If opening or decoding throws, bitmap keeps whatever it held before this call.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        imageView.setImageBitmap(bitmap);
        // Posted so that it runs after layout; until then getWidth() is 0 and fitToFrame would
        // return without doing anything.
        post(new Runnable() {
            @Override
            public void run() {
                fitToFrame();
            }
        });
    }

    /**
     * Square side is the width minus both insets, centred vertically. For a 1080x1920 view with a
     * 40px inset: side 1000, top 460, giving (40, 460, 1040, 1460).
     */
    private RectF frame() {
        float size = getWidth() - 2f * padding;
        float top = (getHeight() - size) / 2f;
        return new RectF(padding, top, padding + size, top + size);
    }

    private void fitToFrame() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        RectF frame = frame();
        // The larger ratio makes both sides reach the frame. A 2000x1000 bitmap on a 1000 frame
        // gets max(0.5, 1) = 1, so it shows 2000x1000 and its width overflows.
        float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        // Centres the scaled picture on the frame. In the example above, dx = 540 - 1000 = -460
        // and dy = 960 - 500 = 460.
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2f, frame.centerY() - bitmap.getHeight() * scale / 2f);
        applyMatrix();
    }

    /** Keeps the picture covering the frame, then shows it. */
    private void applyMatrix() {
        // Needs a non-null bitmap; fitToFrame checks for one, and gestures reach here only after
        // onTouchEvent has.
        RectF frame = frame();
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(shown);
        // If a pinch shrank the picture, it grows back about the frame centre. Shown 800x400 on a
        // 1000 frame gives grow = max(1.25, 2.5) = 2.5, so 2000x1000.
        if (shown.width() < frame.width() || shown.height() < frame.height()) {
            float grow = Math.max(frame.width() / shown.width(), frame.height() / shown.height());
            matrix.postScale(grow, grow, frame.centerX(), frame.centerY());
            // Remapped because the growth changed the shown rectangle.
            shown.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(shown);
        }
        // Since the picture is now at least frame-sized, only one edge can leave a gap. A left
        // edge at 100 with the frame at 40 gives dx = -60; otherwise a right edge short of
        // frame.right pulls the picture right.
        float dx = shown.left > frame.left ? frame.left - shown.left : Math.max(0, frame.right - shown.right);
        float dy = shown.top > frame.top ? frame.top - shown.top : Math.max(0, frame.bottom - shown.bottom);
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a bitmap the touch is not consumed and passes on.
        if (bitmap == null) {
            return false;
        }
        // The detector sees every event first, so isInProgress() is current for the drag test
        // below.
        scaleDetector.onTouchEvent(event);
        // Drags only with one pointer and no pinch running. The step is measured from the previous
        // event's position.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            applyMatrix();
        }
        // Stored on every event, including the down, so the first move's step starts at the
        // touch-down point.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** The part of the picture inside the frame, at screen size. */
    public Bitmap clip() {
        // Must run after layout, since createBitmap rejects a zero width or height. Only the image
        // view is drawn, so the dark overlay is not in the result.
        Bitmap all = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        imageView.draw(new Canvas(all));
        RectF frame = frame();
        // Float edges are cut to int, so the result can be up to a pixel smaller than the frame.
        return Bitmap.createBitmap(all, (int) frame.left, (int) frame.top, (int) frame.width(), (int) frame.height());
    }

    /** Darkens what lies outside the frame and outlines the frame. */
    private class FrameView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        FrameView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The side bands span only frame.top to frame.bottom, so no area is darkened twice.
            RectF frame = frame();
            paint.setStyle(Paint.Style.FILL);
            // Translucent black.
            paint.setColor(0x99000000);
            canvas.drawRect(0, 0, getWidth(), frame.top, paint);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2);
            paint.setColor(Color.WHITE);
            canvas.drawRect(frame, paint);
        }
    }
}
