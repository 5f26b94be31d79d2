/*
 * Watches layout passes of the activity's decor view and takes the uncovered strip at the bottom
 * of the window as the keyboard height. The height is remembered between passes, so the listener
 * hears only changes: a pop with the new height, a close with the height the keyboard had.
 * onDestory removes the same listener instance that onCreate added, so the two calls must come in
 * pairs.
 */
package com.mk.tuikit.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard pops up or closes over the activity: the part of the window left
 * visible shrinks by the keyboard's height. Listens between onCreate and onDestory; without an
 * activity nothing is told.
 */
public class KeyBoardHelper {
    private final Activity activity;
    /**
     * Last height seen, 0 while closed; it starts at 0, so a first pass with no keyboard reports
     * nothing.
     */
    private int keyboardHeight;
    private OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener;

    public interface OnKeyBoardStatusChangeListener {
        void OnKeyBoardPop(int keyboardHeight);

        void OnKeyBoardClose(int oldKeyboardHeight);
    }

    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View decorView = activity.getWindow().getDecorView();
            Rect visible = new Rect();
            decorView.getWindowVisibleDisplayFrame(visible);
            // e.g. a 2000 px tall decor view whose visible frame ends at 1200 has 800 px covered.
            int covered = decorView.getHeight() - visible.bottom;
            // A strip under a fifth of the window is the navigation bar, not a keyboard.
            int height = covered > decorView.getHeight() / 5 ? covered : 0;
            // With a 2000 px window, 800 covered is over the 400 limit and counts as a keyboard,
            // while a 120 px bar becomes 0; a resize of an open keyboard, say 800 to 700, is
            // reported as another pop.
            if (height == keyboardHeight) {
                return;
            }
            // The height is stored before the listener check, so a change made while no listener
            // is set is never reported later.
            int oldHeight = keyboardHeight;
            keyboardHeight = height;
            if (onKeyBoardStatusChangeListener == null) {
                return;
            }
            if (height > 0) {
                onKeyBoardStatusChangeListener.OnKeyBoardPop(height);
            } else {
                onKeyBoardStatusChangeListener.OnKeyBoardClose(oldHeight);
            }
        }
    };

    public KeyBoardHelper(Activity activity) {
        this.activity = activity;
    }

    public void setOnKeyBoardStatusChangeListener(OnKeyBoardStatusChangeListener listener) {
        this.onKeyBoardStatusChangeListener = listener;
    }

    public void onCreate() {
        if (activity != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    public void onDestory() {
        if (activity != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }
}
