/*
 * Lays children out left to right and wraps to a new row when the next child would pass the width
 * limit. Each row is centred horizontally once there is more than one row. onMeasure measures the
 * children and calls compute, which works out each child's box and stores it as a Rect in the
 * child's tag. onLayout only reads those tags, so it depends on measurement having run first, and
 * any tag a child carried is replaced.
 */
package com.hp.torderio.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

class FlowLayoutCenter : ViewGroup {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * One row: its children in order and, when there are several rows, the span from the first
     * child's left edge to the last child's right edge.
     */
    class RawData {
        var list = arrayListOf<View>()
        var totalW: Int = 0
    }

    /**
     * Returning MarginLayoutParams lets margins declared on children in XML be read in compute.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            val rect = getChildAt(i).tag as Rect
            child.run {
                layout(rect.left, rect.top, rect.right, rect.bottom) // tag 存放了元素在父容器的位置，根据位置进行布局
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec) // 测量子View大小
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        // Right edges are limited to the given width minus paddingRight.
        val map = compute(widthSize - paddingRight)
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            // Without an exact width, AT_MOST takes the computed content width and UNSPECIFIED
            // gives 0.
            widthSize = if (widthSpecMode == MeasureSpec.AT_MOST && map["allChildWidth"] != null) map["allChildWidth"]!! else 0
        }
        // compute always puts allChildHeight in the map, so the measured height is the content
        // height whatever the height spec.
        if (map["allChildHeight"] != null) {
            setMeasuredDimension(widthSize, map["allChildHeight"]!!)
        }
    }

    private fun compute(afterMaxW: Int): Map<String, Int> {
        val newList = arrayListOf<RawData>()
        var data = RawData()
        var initX = paddingLeft
        var initY = paddingTop
        var maxChildHeight = 0
        var isOneLine = true
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            // Params of another type are copied into MarginLayoutParams, which gives that child
            // zero margins.
            val params = child.layoutParams as? MarginLayoutParams ?: MarginLayoutParams(child.layoutParams)
            val childRequireW = params.leftMargin + params.rightMargin + childWidth
            val childRequireH = params.topMargin + params.bottomMargin + childHeight
            maxChildHeight = max(maxChildHeight, childRequireH)
            // 决定是否换行
            if (initX + childRequireW > afterMaxW) {
                // The next row starts at paddingLeft plus paddingRight and moves down by the
                // tallest height recorded so far, which already includes the current child.
                initX = paddingLeft + paddingRight
                initY += maxChildHeight
                newList.add(data)
                data = RawData()
                maxChildHeight = childRequireH
                isOneLine = false
            }
            initX += childRequireW
            val left = initX - childRequireW + params.leftMargin
            val top = initY + params.topMargin
            val right = initX - params.rightMargin
            val bottom = initY + childRequireH - params.bottomMargin
            child.tag = Rect(left, top, right, bottom)
            data.list.add(child)
        }
        newList.add(data)
        val rstMap = HashMap<String, Int>()
        if (isOneLine) {
            // A single row reports the right end of its last box, including paddingLeft and the
            // right margin, and is not centred.
            rstMap["allChildWidth"] = initX
        } else {
            rstMap["allChildWidth"] = afterMaxW
            // 多行时每行单独水平居中
            newList.forEach {
                // Empty rows, which a wrap at the first child produces, are skipped.
                if (!it.list.isNullOrEmpty()) {
                    val left = if (it.list[0].tag == null) 0 else (it.list[0].tag as Rect).left
                    val right =
                        if (it.list[it.list.size - 1].tag == null) 0 else (it.list[it.list.size - 1].tag as Rect).right
                    // The row width runs from the first child's left edge to the last child's
                    // right edge, margins excluded. Example: left 10 and right 210 give 200; with
                    // afterMaxW 300 and paddingLeft 0 every child shifts by 40.
                    it.totalW = right - left
                    val offset: Int = paddingLeft + (afterMaxW - paddingLeft - it.totalW) / 2 - left
                    it.list.forEach { view ->
                        if (view.tag != null) {
                            (view.tag as Rect).run {
                                this.left += offset
                                this.right += offset
                            }
                        }
                    }
                }

            }
        }
        // Height is the top of the last row plus that row's tallest child and paddingBottom.
        rstMap["allChildHeight"] = initY + maxChildHeight + paddingBottom
        return rstMap
    }

}
