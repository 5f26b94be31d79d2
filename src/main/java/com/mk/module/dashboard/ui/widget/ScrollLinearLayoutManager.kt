/*
 * Vertical LinearLayoutManager whose scrolling can be switched off through setmCanVerticalScroll;
 * it is on by default.
 */
package com.mk.module.dashboard.ui.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical list whose scrolling can be switched off.
 */
class ScrollLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    private var mCanVerticalScroll = true

    fun setmCanVerticalScroll(canScroll: Boolean) {
        mCanVerticalScroll = canScroll
    }

    /**
     * Both must allow it, so the switch can turn scrolling off but never force it on.
     */
    override fun canScrollVertically(): Boolean = mCanVerticalScroll && super.canScrollVertically()
}
