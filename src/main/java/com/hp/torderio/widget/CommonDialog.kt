/*
 * Shows a modal hint dialog built from a fixed layout, with an optional title, an optional content
 * line, and either one button or a left/right pair. The constructor inflates the layout, caches
 * its views, hides every optional part and stretches the window to full width. Callers then chain
 * the setters, which all return the same dialog, and finally show it. Each button setter hides the
 * other button layout, so the last button setter called decides which one appears. Text can be
 * given as a string resource id or as a plain string.
 */
package com.hp.torderio.widget

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import app.resources.LayoutIds
import app.resources.StyleIds
import app.resources.ViewIds

/**
 * mContext is kept so the color setters can resolve resource ids, and the second superclass
 * argument is the theme applied to the dialog.
 */
class CommonDialog(internal var mContext: Context) : Dialog(mContext, StyleIds.commonDialog) {

    /**
     * All six views are looked up once in init and reused by every setter, so the layout must
     * contain each id or construction fails.
     */
    internal var tvTitle: TextView
    internal var tvContent: TextView
    internal var tvButtonSingle: TextView
    /**
     * Holds the left and right buttons, and its visibility alone decides whether the pair is
     * shown.
     */
    internal var llDouble: LinearLayout
    internal var tvButtonDoubleLeft: TextView
    internal var tvButtonDoubleRight: TextView

    init {
        val my: Window?
        val params: WindowManager.LayoutParams
        // Outside touches are ignored, so the dialog closes only through the back key or code the
        // caller wires to a button.
        setCanceledOnTouchOutside(false)
        setContentView(LayoutIds.commonDialog)
        tvTitle = findViewById(ViewIds.tvTitle)
        tvContent = findViewById(ViewIds.tvContent)
        tvButtonSingle = findViewById(ViewIds.tvButtonSingle)
        llDouble = findViewById(ViewIds.llDouble)
        tvButtonDoubleLeft = findViewById(ViewIds.tvButtonDoubleLeft)
        tvButtonDoubleRight = findViewById(ViewIds.tvButtonDoubleRight)
        //默认隐藏标题、内容和按钮区，调用对应的set方法后再显示
        tvTitle.visibility = View.GONE
        tvContent.visibility = View.GONE
        tvButtonSingle.visibility = View.GONE
        llDouble.visibility = View.GONE
        my = this@CommonDialog.window
        // The !! throws if the dialog has no window. The attributes are edited and then assigned
        // back, because changing the returned object alone is not applied to the window.
        params = my!!.attributes
        params.width = ViewGroup.LayoutParams.FILL_PARENT
        my.attributes = params
    }

    fun setContentGravity(gravity: Int): CommonDialog {
        tvContent.gravity = gravity
        return this
    }

    fun setHintButtonDoubleLeft(@StringRes hintButtonDoubleLeft: Int, onClickListenerLeft: View.OnClickListener): CommonDialog {
        // Switching to the pair hides the single button. The right button keeps whatever text and
        // listener it already had unless its own setter is also called.
        tvButtonSingle.visibility = View.GONE
        llDouble.visibility = View.VISIBLE
        tvButtonDoubleLeft.setText(hintButtonDoubleLeft)
        tvButtonDoubleLeft.setOnClickListener(onClickListenerLeft)
        return this
    }

    fun setHintButtonDoubleLeftTextColor(color: Int): CommonDialog {
        // color is a color resource id, not a color value, and it is resolved through mContext.
        tvButtonDoubleLeft.setTextColor(mContext.resources.getColor(color))
        return this
    }

    fun setHintButtonDoubleRight(@StringRes hintButtonDoubleRight: Int, onClickListenerRight: View.OnClickListener): CommonDialog {
        tvButtonSingle.visibility = View.GONE
        llDouble.visibility = View.VISIBLE
        tvButtonDoubleRight.setText(hintButtonDoubleRight)
        tvButtonDoubleRight.setOnClickListener(onClickListenerRight)
        return this
    }

    fun setHintButtonDoubleRightTextColor(color: Int): CommonDialog {
        tvButtonDoubleRight.setTextColor(mContext.resources.getColor(color))
        return this
    }

    fun setHintButtonSingle(@StringRes hintButtonSingle: Int): CommonDialog {
        tvButtonSingle.visibility = View.VISIBLE
        llDouble.visibility = View.GONE
        tvButtonSingle.setText(hintButtonSingle)
        // This overload clears any earlier listener, so a click has no handler here unless the
        // listener overload is used instead.
        tvButtonSingle.setOnClickListener(null)
        return this
    }

    fun setHintContent(@StringRes hintContent: Int): CommonDialog {
        tvContent.visibility = View.VISIBLE
        tvContent.setText(hintContent)
        return this
    }

    fun setHintTitle(@StringRes hintTitle: Int): CommonDialog {
        tvTitle.visibility = View.VISIBLE
        tvTitle.setText(hintTitle)
        return this
    }

    fun setHintContent(hintContent: String): CommonDialog {
        tvContent.visibility = View.VISIBLE
        tvContent.text = hintContent
        return this
    }

    fun setHintTitle(hintTitle: String): CommonDialog {
        tvTitle.visibility = View.VISIBLE
        tvTitle.text = hintTitle
        return this
    }

    fun setHintButtonDoubleLeft(hintButtonDoubleLeft: String, onClickListenerLeft: View.OnClickListener): CommonDialog {
        tvButtonSingle.visibility = View.GONE
        llDouble.visibility = View.VISIBLE
        tvButtonDoubleLeft.text = hintButtonDoubleLeft
        tvButtonDoubleLeft.setOnClickListener(onClickListenerLeft)
        return this
    }

    fun setHintButtonDoubleRight(hintButtonDoubleRight: String, onClickListenerRight: View.OnClickListener): CommonDialog {
        tvButtonSingle.visibility = View.GONE
        llDouble.visibility = View.VISIBLE
        tvButtonDoubleRight.text = hintButtonDoubleRight
        tvButtonDoubleRight.setOnClickListener(onClickListenerRight)
        return this
    }

    fun setHintButtonSingle(hintButtonSingle: String): CommonDialog {
        tvButtonSingle.visibility = View.VISIBLE
        llDouble.visibility = View.GONE
        tvButtonSingle.text = hintButtonSingle
        tvButtonSingle.setOnClickListener(null)
        return this
    }

    fun setHintButtonSingle(@StringRes hintButtonSingle: Int, onClickListener: View.OnClickListener): CommonDialog {
        tvButtonSingle.visibility = View.VISIBLE
        llDouble.visibility = View.GONE
        tvButtonSingle.setText(hintButtonSingle)
        tvButtonSingle.setOnClickListener(onClickListener)
        return this
    }

    fun setHintButtonSingle(hintButtonSingle: String, onClickListener: View.OnClickListener): CommonDialog {
        tvButtonSingle.visibility = View.VISIBLE
        llDouble.visibility = View.GONE
        tvButtonSingle.text = hintButtonSingle
        tvButtonSingle.setOnClickListener(onClickListener)
        return this
    }

}
