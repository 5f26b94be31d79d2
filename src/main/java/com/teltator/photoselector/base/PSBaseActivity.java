/*
 * Base activity for picker screens: onCreate sets the content view from getLayoutId, and
 * initViews, which this class never calls itself, looks up the shared tool bar views and attaches
 * their clicks. Going back and finishing are hooks, onLeftBtnPressed defaulting to finish() and
 * onRightButtonPressed to nothing, so subclasses override them instead of setting listeners. The
 * BaseActivity init hooks are overridden empty.
 */
package com.teltator.photoselector.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hp.torderio.BaseActivity;
import com.teltator.photoselector.R;

/**
 * Base of the picker's screens: sets the layout of getLayoutId and, in initViews, wires the tool
 * bar (btn_left goes back, btn_right and the select count finish).
 */
public abstract class PSBaseActivity extends BaseActivity {

    protected TextView mBtnLeft;
    protected TextView mBtnRight;
    protected TextView mTxtTitle;
    protected TextView mSelectCount;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    /**
     * Must run after setContentView, since it looks the tool bar views up in the content set
     * there.
     */
    protected void initViews() {
        mBtnLeft = findViewById(R.id.btn_left);
        mBtnRight = findViewById(R.id.btn_right);
        mTxtTitle = findViewById(R.id.txt_title);
        mSelectCount = findViewById(R.id.txt_select_count);
        // One listener shared by the right button and the select count, so tapping either runs
        // onRightButtonPressed.
        View.OnClickListener finish = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightButtonPressed();
            }
        };
        // Each tool bar view is optional; a layout without it just gets no listener.
        if (mBtnLeft != null) {
            mBtnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeftBtnPressed();
                }
            });
        }
        if (mBtnRight != null) {
            mBtnRight.setOnClickListener(finish);
        }
        if (mSelectCount != null) {
            mSelectCount.setOnClickListener(finish);
        }
    }

    protected void onLeftBtnPressed() {
        finish();
    }

    protected void onRightButtonPressed() {
    }

    @Override
    protected void initWidget() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initActionBar() {
    }
}
