/*
 * GridLayoutManager whose vertical scrolling is always off, so vertical drags are left to an
 * enclosing scrolling view.
 */
package com.mk.module.dashboard.ui.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid that does not scroll by itself; the page around it scrolls.
 */
class NoScrollGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean = false
}
