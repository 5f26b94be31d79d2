/*
 * Reports soft-keyboard visibility by watching a content view's height on each global layout pass.
 * The first nonzero height is kept as the keyboard-closed baseline; each later height change calls
 * the listener with the drop from that baseline, or with false and 0 once the height returns to
 * it. The observer is added in the constructor and must be removed with destroy.
 */
package com.mk.live.widget.flowanimation;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class keyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final String TAG = "ListenerHandler";

    private int mOriginHeight ;
    private int mPreHeight ;
    private keyboardListener mKeyboardListener;
    private  ViewGroup mContentView;



    public interface keyboardListener{
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    public keyboardChangeListener(ViewGroup contentView) {
        this.mContentView =  contentView;

        if (mContentView != null) {
            addContentTreeObserver();
        }
    }

    private void addContentTreeObserver() {
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void destroy(){
        if(mContentView != null){
            mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {

        int currHeight = mContentView.getHeight();
        String msg = "";
        msg += currHeight;
        // Heights of 0 come before layout and are ignored so they never become the baseline.
        if (currHeight == 0) {
            return;
        }

        boolean hasChange = false;

        if (mPreHeight == 0) {
            mPreHeight = currHeight;
            mOriginHeight = currHeight;
        } else {
            if (mPreHeight != currHeight) {
                hasChange = true;
                mPreHeight = currHeight;
            } else {
                hasChange = false;
            }
        }

        if (hasChange) {
            boolean isShow;
            int keyboardHeight ;
            if (mOriginHeight == currHeight) {
                keyboardHeight = 0;
                isShow = false;
            }else {
                // Example: baseline 1800 px, now 1100 px, gives a 700 px keyboard.
                keyboardHeight = mOriginHeight - currHeight;
                isShow = true;
            }

            // Changes seen before a listener is set are not replayed.
            if (mKeyboardListener != null) {
                mKeyboardListener.onKeyboardChange(isShow, keyboardHeight);
            }
        }

    }

    public void setKeyboardLisener(keyboardListener keyboardListener){
        this.mKeyboardListener = keyboardListener;
    }
}
