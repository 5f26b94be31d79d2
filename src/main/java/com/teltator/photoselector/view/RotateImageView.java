/*
 * Keeps its own reference to the bitmap given through setImageBitmap and draws it in onDraw,
 * turned by degree around the view centre. With no bitmap, a recycled one or no size yet, the
 * ImageView's own drawing is used instead. setDegree either sets the degree at once or animates it
 * from the current value over 300 ms, first cancelling any turn still running so two animators
 * never write to degree.
 */
package com.teltator.photoselector.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows its bitmap centred and turned by a degree, scaled down so the turned picture fits the
 * view; the turn can be animated.
 */
public class RotateImageView extends AppCompatImageView {

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    /**
     * A float, so an animation can pass through values in between. It is never reduced modulo 360.
     */
    private float degree;
    private ValueAnimator animator;

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    /** Width and height of the bitmap shown, unturned. */
    public int[] getBitmapWH() {
        return bitmap == null ? new int[]{0, 0} : new int[]{bitmap.getWidth(), bitmap.getHeight()};
    }

    public void setDegree(int degree, boolean animate) {
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            this.degree = degree;
            invalidate();
            return;
        }
        // Starts from the current degree, which is the last animated value if a turn was cancelled
        // midway. For example, 0 to 90.
        animator = ValueAnimator.ofFloat(this.degree, degree).setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                RotateImageView.this.degree = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled() || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        // Parity of the nearest quarter turn. While animating 0 to 90, 44 still counts as upright
        // and 46 as sideways; -90 gives -1 % 2 = -1, which is also sideways.
        boolean sideways = Math.round(degree / 90f) % 2 != 0;
        float width = sideways ? bitmap.getHeight() : bitmap.getWidth();
        float height = sideways ? bitmap.getWidth() : bitmap.getHeight();
        // Capped at 1, so the picture is shrunk to fit but never enlarged. A 4000x3000 bitmap at
        // 90 in a 1080x1920 view fits 3000x4000 and gets min(0.36, 0.48) = 0.36.
        float scale = Math.min(1f, Math.min(getWidth() / width, getHeight() / height));
        // Applies any filter set through setColorFilter to this custom drawing.
        paint.setColorFilter(getColorFilter());
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        canvas.rotate(degree);
        canvas.scale(scale, scale);
        // After translate and rotate, the origin is the view centre, so the bitmap is drawn
        // centred on it.
        canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, paint);
        canvas.restore();
    }
}
