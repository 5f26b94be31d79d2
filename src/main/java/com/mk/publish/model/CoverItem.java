/*
 * Mutable holder for one cover choice: an optional thumbnail URL, an optional decoded bitmap and a
 * selected flag. Each field has a plain getter and setter with no checks, and a new instance
 * starts with both references null and the flag false.
 */
package com.mk.publish.model;

import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;

public final class CoverItem {

    @Nullable
    private String thumbnailURL;

    @Nullable
    private Bitmap bitmap;

    private boolean isSelected;

    @Nullable
    public final Bitmap getBitmap() {
        return bitmap;
    }

    @Nullable
    public final String getThumbnailURL() {
        return thumbnailURL;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setThumbnailURL(@Nullable String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }
}
