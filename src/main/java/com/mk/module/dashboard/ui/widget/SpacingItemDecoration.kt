/*
 * Adds even spacing around the items of a RecyclerView grid with spanCount columns, using each
 * item's adapter position to find its column. With includeEdge, the outer edges also get spacing;
 * without it, spacing is only added between columns.
 */
package com.mk.module.dashboard.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val columnSpacing: Int, private val rowSpacing: Int, private val spanCount: Int, private val includeEdge: Boolean
) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)
        val column: Int = position % spanCount
        if (includeEdge) {
            // With a spacing of 30 and 3 columns, columns 0, 1 and 2 get left/right offsets of
            // 30/10, 20/20 and 10/30. That makes each gap and each outer edge 30.
            outRect.left = columnSpacing - column * columnSpacing / spanCount
            outRect.right = (column + 1) * columnSpacing / spanCount
            // Only the first row gets a top offset, and it uses the column spacing rather than the
            // row spacing.
            if (position < spanCount) {
                outRect.top = columnSpacing
            }
            outRect.bottom = rowSpacing
        } else {
            // With a spacing of 30 and 3 columns, the offsets are 0/20, 10/10 and 20/0, so each
            // inner gap is 30 and the outer edges are 0.
            outRect.left = column * columnSpacing / spanCount
            outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
            outRect.bottom = rowSpacing
        }
    }

}
