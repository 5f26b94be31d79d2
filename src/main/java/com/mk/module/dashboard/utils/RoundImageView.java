/*
 * RoundedImageView with a fixed 10 dp corner radius, turned into pixels with the context's display
 * density, e.g. 30 px at density 3.
 */
package com.mk.module.dashboard.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Card image with rounded corners.
 */
public class RoundImageView extends RoundedImageView {
    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCornerRadius(10 * context.getResources().getDisplayMetrics().density);
    }
}
