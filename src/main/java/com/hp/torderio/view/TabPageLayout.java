/*
 * A ConstraintLayout that carries a nullable BasePageWidget reference through a plain getter and
 * setter. The layout itself never reads the reference.
 */
package com.hp.torderio.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hp.torderio.ui.BasePageWidget;

import org.jetbrains.annotations.Nullable;

public final class TabPageLayout extends ConstraintLayout {
    @Nullable
    private BasePageWidget widget;

    @Nullable
    public final BasePageWidget getWidget() {
        return this.widget;
    }

    public final void setWidget(@Nullable BasePageWidget widget) {
        this.widget = widget;
    }

    /**
     * The constructors forward to ConstraintLayout, so the view can be created in code or inflated
     * from XML with attributes and a default style.
     */
    public TabPageLayout(@Nullable Context context) {
        super(context);
    }

    public TabPageLayout(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabPageLayout(@Nullable Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
