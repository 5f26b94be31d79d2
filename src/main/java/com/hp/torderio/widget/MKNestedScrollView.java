/*
 * NestedScrollView that decides whether to take over a vertical drag from where an optional child
 * view sits on screen. ACTION_DOWN records the raw touch point. A later move whose vertical
 * distance beyond the touch slop is intercepted, unless the child's top is above 250 px on screen
 * or its position lookup throws. With no child set, any such move is intercepted. All other events
 * go through the parent's normal logic.
 */
package com.hp.torderio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MKNestedScrollView extends NestedScrollView {
    /**
     * System touch slop in px for this context, set by every constructor.
     */
    private int mTouchSlop;
    private int downX;
    private int downY;

    /**
     * Optional; while null, the position check is skipped and moves beyond the slop are always
     * intercepted.
     */
    public void setChildView(FrameLayout childView) {
        this.childView = childView;
    }

    private FrameLayout childView;
    public MKNestedScrollView(@NonNull Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    View.OnScrollChangeListener scrollChangeListener;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the reference point fixed even if this view scrolls
                // during the gesture.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Only the vertical distance counts. With slop 16 and a down at y=800, a move to
                // 810 goes to super, while a move to 820 is checked against the child.
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    if (childView != null) {
                        int[] location = new int[2];
                        try {
                            childView.getLocationOnScreen(location);
                            new String(location[0] + "-" + location[1]);
                            int y = location[1];
                            // The 250 px threshold is in raw screen coordinates: a child top at
                            // y=180 returns false, so the touch reaches the children.
                            if (y < 250) {
                                return false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If the position lookup fails, the view does not intercept.
                            return false;
                        }
                    }
                    return true;
                }
        }
        // ACTION_DOWN and moves within the slop still reach super, so NestedScrollView keeps
        // tracking the gesture.
        return super.onInterceptTouchEvent(ev);
    }

    public MKNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MKNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

}
