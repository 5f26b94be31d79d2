/*
 * Gives every RecyclerView item a right and bottom gap of spacing pixels, so neighbours in a row
 * or column are separated; top and left offsets stay zero.
 */
package com.hp.torderio.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing:Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.apply {
            bottom = spacing
            right = spacing
        }
    }
}
