/*
 * The banner adapter calls createView, then UpdateUI with the page's position and item, then adds
 * the view.
 */
package com.mk.module.dashboard.ui.widget.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * One page of a convenient banner: creates the page's view and fills it with the page's item.
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
