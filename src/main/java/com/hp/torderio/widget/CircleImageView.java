/*
 * Draws the image through a circular clip worked out on every draw from the view's current size,
 * then strokes an optional ring on top. The colour and width setters only store the value and
 * request a redraw.
 */
package com.hp.torderio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its image clipped to the largest centred circle, with an optional ring of
 * borderWidth px drawn over the edge.
 */
public class CircleImageView extends AppCompatImageView {
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClipPath = new Path();
    /**
     * 0 means no ring; setBorderWidth keeps the paint's stroke width in step.
     */
    private int mBorderWidth = 0;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        mBorderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the smaller side, so the circle fits; a 200 by 100 view gives centre (100, 50) and
        // radius 50.
        float radius = Math.min(cx, cy);
        // The path is reused across draws and reset first, so no shape from a previous size
        // remains.
        mClipPath.reset();
        mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        // Restoring drops the clip before the ring is drawn.
        canvas.restore();
        if (mBorderWidth > 0) {
            // A stroke is centred on its circle, so the radius is pulled in by half the width to
            // keep the ring inside; width 4 on radius 50 draws at 48, covering 46 to 50.
            canvas.drawCircle(cx, cy, radius - mBorderWidth / 2f, mBorderPaint);
        }
    }
}
