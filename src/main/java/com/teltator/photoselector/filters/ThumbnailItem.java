/*
 * Mutable holder for one filter preview: a label, the preview bitmap and an int filter code.
 * ThumbnailsAdapter passes that code to Styler.setMode and to its click listener.
 */
package com.teltator.photoselector.filters;

import android.graphics.Bitmap;

public class ThumbnailItem {
    private String name;
    private Bitmap image;
    private int filter;

    public ThumbnailItem(String name, Bitmap image, int filter) {
        this.name = name;
        this.image = image;
        this.filter = filter;
    }

    public int getFilter() {
        return filter;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }
}
