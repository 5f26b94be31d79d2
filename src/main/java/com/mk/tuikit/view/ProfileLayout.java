/*
 * A bare FrameLayout subclass with the constructors used from code and from XML inflation; it adds
 * no behaviour, so what it shows is whatever gets added to it.
 */
package com.mk.tuikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The own profile page's content (ProfileViewModel).
 */
public class ProfileLayout extends FrameLayout {

    public ProfileLayout(@NonNull Context context) {
        super(context);
    }

    public ProfileLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
