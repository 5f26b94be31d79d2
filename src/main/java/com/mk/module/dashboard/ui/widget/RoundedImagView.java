/*
 * RoundedImageView fixed at an 8 dp corner radius, converted with the context's density, and
 * CENTER_CROP scaling, so images fill the view and the overflow is cut off.
 */
package com.mk.module.dashboard.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Banner image with rounded corners, cropped to fill its page.
 */
public class RoundedImagView extends RoundedImageView {
    public RoundedImagView(Context context) {
        this(context, null);
    }

    public RoundedImagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
