/*
 * Keeps two rectangles in view coordinates: bounds, where the bitmap is drawn, and window, the
 * crop area inside it. A touch down picks a corner within touchRadius or the inside of the window;
 * moves then resize through moveCorner or shift the window by an offset clamped to bounds. onDraw
 * dims bounds outside the window, then draws the frame, optional guidelines at thirds and the
 * corner handles. setBitmapRect, setFixedAspectRatio and reset all make the window fill bounds,
 * centred at the ratio when it is fixed.
 */
package com.teltator.photoselector.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop window over the picture: dragged by a corner to resize it, or from inside to move it,
 * never leaving the picture.
 */
public class CropOverlayView extends View {

    /**
     * Values taken by setGuidelines and checked in onDraw.
     */
    static final int GUIDELINES_OFF = 0;
    static final int GUIDELINES_ON_TOUCH = 1;
    static final int GUIDELINES_ON = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final RectF window = new RectF();
    /**
     * 24 dp in pixels, e.g. 72 px at density 3; a touch down this close to a corner grabs that
     * corner.
     */
    private final float touchRadius;
    /**
     * Twice the touch radius, the smallest width and height moveCorner builds before clipping to
     * bounds.
     */
    private final float minSize;
    private Bitmap cornerBitmap;
    private int guidelines = GUIDELINES_ON_TOUCH;
    private boolean fixedAspectRatio;
    private float aspectRatio = 1f;
    /** -1: nothing held, 0..3: a corner (left-top, right-top, right-bottom, left-bottom), 4: the window. */
    private int held = -1;
    /**
     * Last touch point, updated on every event, so a move shifts the window by the distance since
     * the previous event.
     */
    private float lastX;
    private float lastY;

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        minSize = touchRadius * 2;
    }

    void setBitmapRect(RectF rect) {
        bounds.set(rect);
        reset();
    }

    void reset() {
        window.set(bounds);
        if (fixedAspectRatio) {
            // Largest box of the ratio that fits: e.g. 600x400 bounds at ratio 1 give height
            // min(400, 600) = 400 and width 400, centred with 100 px to spare on each side.
            float height = Math.min(bounds.height(), bounds.width() / aspectRatio);
            float width = height * aspectRatio;
            window.set(bounds.centerX() - width / 2, bounds.centerY() - height / 2, bounds.centerX() + width / 2, bounds.centerY() + height / 2);
        }
        invalidate();
    }

    RectF cropWindow() {
        // A copy, so callers may offset or map it without moving the window.
        return new RectF(window);
    }

    void setCornerBitmap(Bitmap bitmap) {
        cornerBitmap = bitmap;
        invalidate();
    }

    void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    /**
     * Always resets the window, so changing the ratio drops the current crop.
     */
    void setFixedAspectRatio(boolean fixed, float ratio) {
        fixedAspectRatio = fixed;
        aspectRatio = ratio;
        reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                held = -1;
                float[][] corners = {{window.left, window.top}, {window.right, window.top}, {window.right, window.bottom}, {window.left, window.bottom}};
                for (int i = 0; i < 4; i++) {
                    // All four corners are tested and the last one in reach wins, so where corners
                    // overlap the later one in order is held.
                    if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= touchRadius) {
                        held = i;
                    }
                }
                // Only a touch that misses every corner yet lands inside the window drags the
                // whole window.
                if (held < 0 && window.contains(x, y)) {
                    held = 4;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (held == 4) {
                    // Clamped so the window stops at the bounds: with window.left 10 px right of
                    // bounds.left, a 25 px drag to the left is cut to 10 px.
                    float dx = Math.max(bounds.left - window.left, Math.min(bounds.right - window.right, x - lastX));
                    float dy = Math.max(bounds.top - window.top, Math.min(bounds.bottom - window.bottom, y - lastY));
                    window.offset(dx, dy);
                } else if (held >= 0) {
                    // The finger point is clamped into bounds first, so dragging beyond the
                    // picture pins the corner at its edge.
                    moveCorner(held, Math.max(bounds.left, Math.min(bounds.right, x)), Math.max(bounds.top, Math.min(bounds.bottom, y)));
                }
                break;
            default:
                // Up, cancel and any other action release the hold, which also hides touch-only
                // guidelines at the next draw.
                held = -1;
        }
        lastX = x;
        lastY = y;
        invalidate();
        // A down is claimed only on a corner or inside the window, so touches elsewhere pass to
        // views below; every event after a down is reported as handled.
        return held >= 0 || event.getActionMasked() != MotionEvent.ACTION_DOWN;
    }

    private void moveCorner(int corner, float x, float y) {
        boolean left = corner == 0 || corner == 3;
        boolean top = corner == 0 || corner == 1;
        // The opposite corner stays put and the window is rebuilt from it.
        float fixedX = left ? window.right : window.left;
        float fixedY = top ? window.bottom : window.top;
        // Only the distance counts: with the fixed corner at x 300, a finger at 280 and minSize
        // 144, the width is 144, not 20, and a finger past the fixed corner still builds the
        // window on its original side.
        float width = Math.max(minSize, Math.abs(fixedX - x));
        float height = Math.max(minSize, Math.abs(fixedY - y));
        if (fixedAspectRatio) {
            // With a fixed ratio the width is also capped by the room from the fixed corner to the
            // edge of bounds, across and, through the ratio, downwards; the height then follows
            // from the width.
            width = Math.min(width, Math.min(left ? fixedX - bounds.left : bounds.right - fixedX,
                    (top ? fixedY - bounds.top : bounds.bottom - fixedY) * aspectRatio));
            height = width / aspectRatio;
        }
        window.set(left ? fixedX - width : fixedX, top ? fixedY - height : fixedY,
                left ? fixedX : fixedX + width, top ? fixedY : fixedY + height);
        // Clips the rebuilt window to the picture area.
        window.intersect(bounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        // Translucent black dims the four strips of bounds outside the window: full-width strips
        // above and below it, and side pieces level with it.
        paint.setColor(0x99000000);
        canvas.drawRect(bounds.left, bounds.top, bounds.right, window.top, paint);
        canvas.drawRect(bounds.left, window.bottom, bounds.right, bounds.bottom, paint);
        canvas.drawRect(bounds.left, window.top, window.left, window.bottom, paint);
        canvas.drawRect(window.right, window.top, bounds.right, window.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        canvas.drawRect(window, paint);
        // In touch mode the guidelines show only while a corner or the window is held.
        if (guidelines == GUIDELINES_ON || (guidelines == GUIDELINES_ON_TOUCH && held >= 0)) {
            paint.setStrokeWidth(1);
            for (int i = 1; i < 3; i++) {
                // Lines at one and two thirds, e.g. a 300 px window starting at x 0 gets lines at
                // 100 and 200.
                float gx = window.left + window.width() * i / 3;
                float gy = window.top + window.height() * i / 3;
                canvas.drawLine(gx, window.top, gx, window.bottom, paint);
                canvas.drawLine(window.left, gy, window.right, gy, paint);
            }
        }
        float[][] corners = {{window.left, window.top}, {window.right, window.top}, {window.right, window.bottom}, {window.left, window.bottom}};
        for (float[] corner : corners) {
            if (cornerBitmap != null) {
                // The corner bitmap is centred on each corner point.
                canvas.drawBitmap(cornerBitmap, corner[0] - cornerBitmap.getWidth() / 2f, corner[1] - cornerBitmap.getHeight() / 2f, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                // Without a bitmap each corner is a dot a third of the touch radius wide, in the
                // white set for the frame.
                canvas.drawCircle(corner[0], corner[1], touchRadius / 3, paint);
            }
        }
    }
}
