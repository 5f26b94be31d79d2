/*
 * Called by setPages' adapter once for each page it builds.
 */
package com.mk.module.dashboard.ui.widget.banner.holder;

/**
 * Makes the holder of each page of a convenient banner.
 */
public interface CBViewHolderCreator {
    Holder createHolder();
}
