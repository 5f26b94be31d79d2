/*
 * A BaseVideoView whose touch events pass first through a WindowTouchHandler bound to itself.
 * After setDragEnable(true), the player can be dragged around its window. A move past the
 * handler's 20-pixel threshold makes onInterceptTouchEvent return true; otherwise the superclass
 * decides both interception and touch handling.
 */
package com.kk.taurus.playerbase.window;

import android.annotation.SuppressLint;
import android.view.MotionEvent;

import com.kk.taurus.playerbase.widget.BaseVideoView;

@SuppressLint("ViewConstructor")
public class WindowVideoView extends BaseVideoView implements WindowListenable {

    private final WindowTouchHandler touchHandler = new WindowTouchHandler(this);

    protected WindowVideoView() {
        super(null);
    }

    @Override
    public void setOnWindowListener(WindowListener listener) {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return touchHandler.shouldInterceptTouch(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchHandler.handleDrag(event) || super.onTouchEvent(event);
    }

    public void setDragEnable(boolean b) {
        touchHandler.setDragEnable(b);
    }

}
