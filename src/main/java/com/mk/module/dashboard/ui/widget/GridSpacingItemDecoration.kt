/*
 * Splits each row's gaps so that every cell gives up the same total width.
 */
package com.mk.module.dashboard.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps between the columns and rows of a grid, none on its outer edges.
 */
class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // With spanCount 3 and spacing 30, columns get left/right 0/20, 10/10 and 20/0, so every
        // cell loses 20 px.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        // Only rows after the first get a top gap, so the grid's top edge has none.
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}
