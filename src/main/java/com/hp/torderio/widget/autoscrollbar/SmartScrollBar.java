/*
 * bindScrollView stores the list and hooks its scroll and layout-change events to update, which
 * sets the visibility and requests a redraw. onDraw then reads the list's horizontal range, extent
 * and offset fresh on every draw. Nothing is drawn until a list is bound.
 */
package com.hp.torderio.widget.autoscrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal scroll indicator for a RecyclerView: a rounded track with a thumb whose width and
 * position follow the bound list's horizontal scroll. It hides itself while the list fits on
 * screen.
 */
public class SmartScrollBar extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private RecyclerView mScrollView;

    public SmartScrollBar(Context context) {
        this(context, null);
    }

    public SmartScrollBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartScrollBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrackPaint.setColor(Color.parseColor("#f1f1f1"));
        mThumbPaint.setColor(Color.parseColor("#E8467C"));
    }

    public void bindScrollView(@NonNull RecyclerView recyclerView) {
        mScrollView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                update();
            }
        });
        // Layout changes catch cases that involve no scrolling, such as new items or a resize,
        // which still change the range or the extent.
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> update());
        update();
    }

    private boolean isScrollable() {
        // A zero extent means the list has not been laid out yet, so it counts as not scrollable;
        // otherwise the list is scrollable when its content is wider than the visible part.
        int extent = mScrollView.computeHorizontalScrollExtent();
        return extent > 0 && mScrollView.computeHorizontalScrollRange() > extent;
    }

    private void update() {
        // INVISIBLE, unlike GONE, keeps the bar's space in the layout while it is hidden.
        setVisibility(isScrollable() ? VISIBLE : INVISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mScrollView == null || !isScrollable()) {
            return;
        }
        int range = mScrollView.computeHorizontalScrollRange();
        int extent = mScrollView.computeHorizontalScrollExtent();
        int offset = mScrollView.computeHorizontalScrollOffset();
        float width = getWidth();
        float radius = getHeight() / 2f;
        mRect.set(0, 0, width, getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        // The thumb width is the visible share of the track, and left moves across the free track
        // space. With range 3000, extent 1000, offset 500 and a 300px bar, the thumb is 100 wide
        // and left is 50; at offset 2000 left reaches 200. isScrollable guarantees that range
        // minus extent is positive.
        float thumb = width * extent / range;
        float left = (width - thumb) * offset / (range - extent);
        mRect.set(left, 0, left + thumb, getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mThumbPaint);
    }
}
