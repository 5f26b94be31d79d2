/*
 * Adds nothing to LinearLayoutManager; each constructor passes its arguments through unchanged.
 * The class is open so that it can be subclassed, and RecyclerView calls the four-argument
 * constructor when the manager is named in layout XML.
 */
package com.hp.torderio.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Base of the app's linear layout managers; LinearLayoutManager's auto-measure already sizes a
 * wrap_content RecyclerView to its items.
 */
open class WrapContentLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
}
