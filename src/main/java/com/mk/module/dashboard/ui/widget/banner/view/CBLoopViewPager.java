/*
 * ViewPager that only stores a loop flag, true by default; paging itself is unchanged, and the
 * banner's turning code reads the flag at the last page to decide whether to wrap to the first.
 */
package com.mk.module.dashboard.ui.widget.banner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of a convenient banner; turning past the last page goes back to the first one when the
 * banner loops.
 */
public class CBLoopViewPager extends ViewPager {
    private boolean canLoop = true;

    public CBLoopViewPager(Context context) {
        super(context);
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public boolean isCanLoop() {
        return canLoop;
    }
}
