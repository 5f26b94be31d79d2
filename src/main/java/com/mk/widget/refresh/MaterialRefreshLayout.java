/*
 * Builds refresh and load-more callbacks on top of SwipeRefreshLayout. The start of a pull refresh
 * is found by comparing isRefreshing before and after the superclass handles a touch event or the
 * end of a nested scroll, since a pull can end either way. Load-more is triggered from nested
 * scrolls once the target cannot scroll further down; loadingMore latches it between
 * onRefreshLoadMore and finishRefreshLoadMore, so the owner must call the finish methods when its
 * work is done.
 */
package com.mk.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout with load-more: pulling down calls onRefresh as the pull is released,
 * and scrolling the content down past its end calls onRefreshLoadMore once until
 * finishRefreshLoadMore. The listener's onfinish runs when a refresh is finished.
 */
public class MaterialRefreshLayout extends SwipeRefreshLayout {
    private MaterialRefreshListener refreshListener;
    private boolean loadMore = true;
    /**
     * Set just before onRefreshLoadMore and cleared only by finishRefreshLoadMore; while it is
     * set, further scrolls at the end are ignored.
     */
    private boolean loadingMore;

    public MaterialRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Sampled before the superclass sees the event, so only a change caused by this event
        // counts as a start.
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.onTouchEvent(ev);
        notifyIfStarted(wasRefreshing);
        return handled;
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        // A pull that ends through nested scrolling finishes here rather than in onTouchEvent, so
        // the same before-and-after check runs.
        boolean wasRefreshing = isRefreshing();
        super.onStopNestedScroll(target);
        notifyIfStarted(wasRefreshing);
    }

    /** A released pull starts the refresh at once, not when the spinner has settled. */
    private void notifyIfStarted(boolean wasRefreshing) {
        // Only a change from not refreshing to refreshing counts, so a touch during a running
        // refresh does not call onRefresh again.
        if (!wasRefreshing && isRefreshing() && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    public void setMaterialRefreshListener(MaterialRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Turns load-more on or off; it is on by default.
     */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * Shows the refresh indicator and calls onRefresh, as a pull would.
     */
    public void autoRefresh() {
        // Posted to the view's queue, so the indicator shows and onRefresh runs after this call
        // returns; onRefresh is called directly here, not through notifyIfStarted.
        post(() -> {
            setRefreshing(true);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
    }

    public void finishRefresh() {
        // onfinish is called even when no refresh was running.
        setRefreshing(false);
        if (refreshListener != null) {
            refreshListener.onfinish();
        }
    }

    public void finishRefreshLoadMore() {
        // Only clears the latch; it shows or hides nothing.
        loadingMore = false;
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // A positive sum of consumed and unconsumed dy is an upward finger move through the
        // content, and canScrollVertically(1) false means the target is at its end; e.g. 0
        // consumed and 30 unconsumed at the bottom triggers it.
        if (dyConsumed + dyUnconsumed > 0 && !target.canScrollVertically(1)) {
            onScrolledToEnd();
        }
    }

    private void onScrolledToEnd() {
        // A blocked attempt sets no latch, so the next scroll at the end tries again once
        // refreshing stops or load-more is turned back on.
        if (!loadMore || loadingMore || isRefreshing() || refreshListener == null) {
            return;
        }
        loadingMore = true;
        refreshListener.onRefreshLoadMore(this);
    }
}
