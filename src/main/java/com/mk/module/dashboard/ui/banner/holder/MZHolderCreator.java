/*
 * Called once for each page the banner builds; the holder returned belongs to that page.
 */
package com.mk.module.dashboard.ui.banner.holder;

/**
 * Makes a new page holder for each page of an MZBannerView.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
