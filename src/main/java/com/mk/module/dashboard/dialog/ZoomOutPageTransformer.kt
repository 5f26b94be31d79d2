/*
 * Scales ViewPager pages between 85% and 100% by their distance from the center and nudges side
 * pages slightly inward; pages beyond position 1 stay at 85%.
 */
package com.mk.module.dashboard.dialog

import android.view.View
import androidx.viewpager.widget.ViewPager

class ZoomOutPageTransformer : ViewPager.PageTransformer {

    private val MIN_SCALE = 0.85f
    private val MAX_SCALE = 1.0f

    override fun transformPage(view: View, position: Float) {
        if (position <= 1f) { // [-Infinity,1]
            // Modify the default slide transition to shrink the page as well
            val scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE)
            view.scaleX = scaleFactor
            if (position > 0) {
                view.translationX = -scaleFactor * 2
            } else if (position < 0) {
                view.translationX = scaleFactor * 2
            }
            view.scaleY = scaleFactor
        } else { // (1,+Infinity]
            view.scaleX = MIN_SCALE
            view.scaleY = MIN_SCALE
        }
    }
}
