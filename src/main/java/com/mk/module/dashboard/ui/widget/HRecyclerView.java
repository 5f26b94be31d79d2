/*
 * RecyclerView that installs a horizontal, non-reversed LinearLayoutManager in its constructor, so
 * layouts need not set one; a later setLayoutManager replaces it.
 */
package com.mk.module.dashboard.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list.
 */
public class HRecyclerView extends RecyclerView {
    public HRecyclerView(Context context) {
        this(context, null);
    }

    public HRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }
}
