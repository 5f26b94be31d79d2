/*
 * Text view that turns font padding off in its constructor, so both inflated and code-made
 * instances start without it; a later setIncludeFontPadding(true) still overrides this.
 */
package com.mk.module.dashboard.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view without the font's extra top and bottom padding, so numbers line up with their labels.
 */
public class NoFontPaddingTextView extends AppCompatTextView {
    public NoFontPaddingTextView(Context context) {
        this(context, null);
    }

    public NoFontPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }
}
