/*
 * A linear layout manager whose only added behavior is to catch exceptions thrown while laying out
 * children, and its constructors just forward to the parent class.
 */
package com.hp.torderio.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class CustomLinearLayoutManager : WrapContentLinearLayoutManager {

    constructor(context: Context?) : super(context) {

    }

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout) {

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {

    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            // Any exception is printed and dropped, so that layout pass ends early instead of
            // crashing the app.
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
