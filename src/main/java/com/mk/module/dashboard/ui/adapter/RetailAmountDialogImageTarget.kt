/*
 * Glide target that sizes an ImageView to the loaded bitmap before showing it: the view's width is
 * a fixed share of the dialog width and its height follows the bitmap's aspect ratio. A cleared
 * load changes nothing.
 */
package com.mk.module.dashboard.ui.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class RetailAmountDialogImageTarget internal constructor(
        private val dialogWidth: Int,
        private val ivContent: ImageView
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    /**
     * Width is 86.67% of dialogWidth and height keeps the bitmap's aspect ratio, e.g. dialogWidth
     * 900 with a 600x400 bitmap gives 780x520.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val realWidth = resource.width
        val realHeight = resource.height
        val destWidth = (dialogWidth * 0.8666667f).toInt()
        // ivContent must sit in a RelativeLayout, or this cast throws.
        val layoutParams = ivContent.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = destWidth
        // Divided in float before truncating; integer division would turn 780 / 600 into 1 and
        // give a height of 400 instead of 520.
        layoutParams.height = (destWidth.toFloat() / realWidth * realHeight).toInt()
        ivContent.layoutParams = layoutParams

        ivContent.setImageBitmap(resource)
    }

}
