/*
 * Drags a view around its own window by following raw screen touches. A host passes
 * intercept-phase events to shouldInterceptTouch, which records the down point and claims the
 * gesture after more than 20 pixels of travel on either axis. Later events go to handleDrag, which
 * moves the window through updatePosition. Until setDragEnable(true) is called, both methods
 * return false and do nothing. offsetPending links the events of one drag: it is cleared on the
 * first move and set again on ACTION_UP.
 */
package com.kk.taurus.playerbase.window;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.hp.torderio.utils.ScreenUtils2;

public class WindowTouchHandler implements WindowListenable {
    private View targetView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private boolean offsetPending = true;
    private boolean dragEnabled;

    private float downRawX;
    private float downRawY;

    /**
     * Finger offset inside the view, with y raised by the status bar height; subtracting it from
     * the raw coordinates gives the window position.
     */
    private int downX;
    private int downY;

    private int deltaX;
    private int deltaY;

    public WindowTouchHandler(View targetView) {
        this.targetView = targetView;
    }

    public boolean shouldInterceptTouch(MotionEvent ev) {
        if (!dragEnabled) return false;

        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getRawX();
                float moveY = ev.getRawY();

                // Example: down at (100,100) and a move to (115,125) gives dy 25, which is above
                // 20, so the gesture is claimed.
                return Math.abs(moveX - downRawX) > 20 || Math.abs(moveY - downRawY) > 20;
        }

        return false;
    }


    public boolean handleDrag(MotionEvent event) {
        if (!dragEnabled) return false;

        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (offsetPending) {
                    // touch offset inside the view, shifted by the status bar
                    downX = (int) event.getX();
                    downY = (int) (event.getY() + ScreenUtils2.getStatusBarHeight());
                    offsetPending = false;
                }
                // Example: raw (300,500), in-view (40,60) and a status bar of 50 give the offset
                // (40,110) and the position (260,390).
                deltaX = rawX - downX;
                deltaY = rawY - downY;

                updatePosition(deltaX, deltaY);
                break;
            case MotionEvent.ACTION_UP:
                offsetPending = true;
                break;
        }
        // Always false, so WindowVideoView's onTouchEvent still calls its superclass.
        return false;
    }

    public void setDragEnable(boolean b) {
        dragEnabled = b;
    }

    /**
     * The arguments are absolute layout coordinates, not increments, despite their names. They
     * overwrite x and y on the LayoutParams that the view was added to its window with.
     */
    public void updatePosition(int deltaX, int deltaY) {
        windowManager = (WindowManager) targetView.getContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = (WindowManager.LayoutParams) targetView.getLayoutParams();
        layoutParams.x = deltaX;
        layoutParams.y = deltaY;
        windowManager.updateViewLayout(targetView, layoutParams);
    }

    @Override
    public void setOnWindowListener(WindowListener listener) {

    }
}
