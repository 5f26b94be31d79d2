/*
 * Subclass that adds nothing: both constructors pass straight to HomeConvenientBannerRight, so it
 * inflates the same layout and behaves the same.
 */
package com.mk.module.dashboard.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The college page's banner; it turns and shows its page dots like the home page's.
 */
public class ECollegeConvenientBannerRight extends HomeConvenientBannerRight {
    public ECollegeConvenientBannerRight(Context context) {
        super(context);
    }

    public ECollegeConvenientBannerRight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
