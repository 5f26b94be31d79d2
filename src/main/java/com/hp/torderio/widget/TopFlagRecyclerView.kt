/*
 * Only upward queries change: canScrollVertically with a negative direction answers true while the
 * flag is false, and every other answer comes from RecyclerView.
 */
package com.hp.torderio.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * List under a collapsing header. The top flag says whether the header is fully expanded; while it
 * is not, the list reports that it can still scroll up, so a pull at its top does not start a
 * refresh.
 */
class TopFlagRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    /**
     * Starts true, so the list acts as a plain RecyclerView until setTopFlag(false) is called.
     */
    private var topFlag = true

    fun setTopFlag(top: Boolean) {
        topFlag = top
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return (direction < 0 && !topFlag) || super.canScrollVertically(direction)
    }
}
