/*
 * A TextView whose touch result comes only from the public mLinkHitFlag. The flag is cleared
 * before each event, the platform handler runs, and whatever the flag holds afterwards is
 * returned.
 */
package com.tencent.qcloud.tim.uikit.component.face;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class AutoTextView extends TextView {
    /**
     * Nothing in this class sets this to true, so a touch is consumed only if other code sets it
     * while super.onTouchEvent runs.
     */
    public boolean mLinkHitFlag;
    public AutoTextView(Context context) {
        super(context);
        mLinkHitFlag = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mLinkHitFlag = false;
        // The platform's own result is ignored.
        super.onTouchEvent(event);
        return mLinkHitFlag;
    }

    public AutoTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
