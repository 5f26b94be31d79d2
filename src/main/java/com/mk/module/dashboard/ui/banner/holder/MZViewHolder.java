/*
 * The banner calls createView, then onBind with the page's position and item, before adding the
 * view to the pager.
 */
package com.mk.module.dashboard.ui.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * One page of an MZBannerView: creates its view once and binds the page's data to it.
 */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
