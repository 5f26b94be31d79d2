/*
 * Only the clamped progress is stored. Each draw works out the bar width from the view's current
 * width, so a resize needs no extra call.
 */
package com.hp.torderio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin page-load bar for a WebView: fills from the left in proportion to progress (0..100).
 */
public class WebViewProgressView extends View {
    private static final long MAX = 100;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long mProgress;

    public WebViewProgressView(Context context) {
        this(context, null);
    }

    public WebViewProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#E8467C"));
    }

    public void setProgress(long progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        // invalidate, unlike postInvalidate, is meant for the UI thread, so setProgress belongs
        // there.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The float divisor avoids integer division: a width of 1080 at progress 37 gives a bar
        // 399.6px wide instead of 399.
        canvas.drawRect(0, 0, getWidth() * mProgress / (float) MAX, getHeight(), mPaint);
    }
}
