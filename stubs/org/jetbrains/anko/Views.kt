/* Stand-in for the Anko library's view helpers (org.jetbrains.anko, not served): the few extensions the tree uses. */
package org.jetbrains.anko

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

fun View.onClick(l: (v: View?) -> Unit) {
    setOnClickListener(l)
}

/**
 * Unlike Anko, whose getter throws, this stub reads a ColorDrawable's colour and gives 0
 * otherwise.
 */
var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: 0
    set(value) = setBackgroundColor(value)

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

var ImageView.imageResource: Int
    @Deprecated("write-only", level = DeprecationLevel.ERROR)
    get() = throw UnsupportedOperationException("imageResource can only be set")
    set(value) = setImageResource(value)
