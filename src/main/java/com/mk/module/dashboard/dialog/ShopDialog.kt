/*
 * Builds an AlertDialog from the dialog_shop layout with a transparent background and 10dp padding
 * on both sides. Its close control dismisses it, and its OK control runs okClick and then
 * dismisses it. create() must run before any click reaches onClick, because onClick dereferences
 * the dialog that create() stores.
 */
package com.mk.module.dashboard.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.hp.torderio.utils.DensityUtils
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.DialogShopBinding

class ShopDialog (context: Context) {
    class Builder(private val context: Context) : View.OnClickListener {
        private var dialog: AlertDialog? = null
        var rootView: View? = null
        var mBinding: DialogShopBinding? = null
        /**
         * Set this before the OK tap; if it stays null, OK only dismisses the dialog.
         */
        var okClick: View.OnClickListener? = null

        private fun initView() {
            //初始化View
            mBinding?.imgClose?.setOnClickListener(this)
            mBinding?.tvOk?.setOnClickListener(this)
        }

        fun create(): AlertDialog? {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            rootView = LayoutInflater.from(context).inflate(R.layout.dialog_shop, null)
            mBinding = DataBindingUtil.bind(rootView!!)
            dialog = builder.create()
            // The dialog is shown first, then the custom view replaces its default content through
            // setContentView, and only after that does initView wire the bound views.
            dialog?.show()
            dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            //获取dialog对应的window
            dialog?.window!!.decorView.setPadding(
                DensityUtils.dp2px(
                    context,
                    10f
                ),0, DensityUtils.dp2px(
                    context,
                    10f
                ), 0
            )
            dialog?.setContentView(rootView!!)
            initView()
            return dialog
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.img_close -> dialog!!.dismiss()
                R.id.tv_ok -> {
                    // okClick runs before dismissal, so the listener sees the dialog still open.
                    okClick?.onClick(v)
                    dialog!!.dismiss()
                }
                else -> {
                }
            }
        }
    }
}
