/*
 * A FrameLayout that holds one TUiBaseViewModle and gives it the layout's Context through
 * setViewModel. The four constructors only pass through to FrameLayout, so the view can be built
 * in code or inflated from XML.
 */
package com.mk.tuikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mk.tuikit.viewmodle.TUiBaseViewModle;

public class TUiPageLayout extends FrameLayout {


    /**
     * Null until setViewModel is called; getViewModel returns it as is.
     */
    private TUiBaseViewModle mViewModel;

    public TUiPageLayout(@NonNull Context context) {
        super(context);
    }

    public TUiBaseViewModle getViewModel() {
        return mViewModel;
    }

    public void setViewModel(TUiBaseViewModle mViewModel) {
        this.mViewModel = mViewModel;
        // The argument must be non-null, since setMContext is called on it at once; the model
        // receives this layout's context at that moment only.
        mViewModel.setMContext(this.getContext());
    }

    public TUiPageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TUiPageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TUiPageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }



}
