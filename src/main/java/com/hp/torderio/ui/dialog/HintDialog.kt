/*
 * Shows a full-width hint dialog whose data-bound layout is inflated in the init block. Chainable
 * setters fill the title and the two buttons, each returning this. show() does nothing when the
 * context's activity is not alive.
 */
package com.hp.torderio.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.hp.torderio.LayoutResIds
import com.hp.torderio.databinding.DialogHintBinding
import com.blankj.utilcode.util.ActivityUtils
import app.resources.StyleIds

class HintDialog(var mContext: Context) : Dialog(mContext, StyleIds.hintDialog) {
    var binding: DialogHintBinding? = null

    fun setHintButtonDoubleLeft(@StringRes textId: Int, listener: View.OnClickListener?): HintDialog? {
        binding?.btnLeft?.setText(textId)
        binding?.btnLeft?.setOnClickListener(listener)
        return this
    }

    fun setHintButtonDoubleRight(@StringRes textId: Int, listener: View.OnClickListener?): HintDialog? {
        binding?.btnRight?.setText(textId)
        binding?.btnRight?.setOnClickListener(listener)
        return this
    }

    fun setHintTitle(hintTitle:String) : HintDialog?{
        binding?.tvTitle?.visibility = View.VISIBLE
        binding?.tvTitle?.run { text = hintTitle }
        return this
    }

    /**
     * Runs after binding's null initializer because it is declared later, so this assignment is
     * the one that stays.
     */
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutResIds.dialogHint,
            null,
            false
        )
        // Throws if inflation returned no binding.
        setContentView(binding?.root!!)
        val dialogWindow = window!!
        dialogWindow.attributes = dialogWindow.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Tapping outside or pressing back dismisses the dialog.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    /**
     * Skips showing silently when isActivityAlive reports the context's activity as not alive.
     */
    override fun show() {
        if (ActivityUtils.isActivityAlive(mContext)) {
            super.show()
        }
    }

}
