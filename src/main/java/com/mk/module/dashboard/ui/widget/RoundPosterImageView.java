/*
 * RoundedImageView that remembers its corner radius in dp and converts it to pixels with the
 * display density whenever it is set; the default is 6 dp.
 */
package com.mk.module.dashboard.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Poster image with rounded corners; the radius is given in dp.
 */
public class RoundPosterImageView extends RoundedImageView {
    private float cornerRadiusDp = 6;

    public RoundPosterImageView(Context context) {
        this(context, null);
    }

    public RoundPosterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initialisers have run by this point, so the 6 dp default is applied.
        setCornerRadiusDp(cornerRadiusDp);
    }

    public float getCornerRadiusDp() {
        return cornerRadiusDp;
    }

    public void setCornerRadiusDp(float radius) {
        cornerRadiusDp = radius;
        // At density 3, 6 dp becomes a radius of 18 px.
        setCornerRadius(radius * getResources().getDisplayMetrics().density);
    }
}
