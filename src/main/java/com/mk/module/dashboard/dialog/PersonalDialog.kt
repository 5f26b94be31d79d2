/*
 * Builds and shows an AlertDialog from the dialog_personal layout through the nested Builder; the
 * outer Dialog subclass has no members of its own. Callers set an ok listener and then call
 * create. create inflates and binds the layout, shows the dialog, makes its background transparent
 * with 10 dp side padding, sets the content and wires tv_ok. Tapping tv_ok runs the listener and
 * then dismisses the dialog.
 */
package com.mk.module.dashboard.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.hp.torderio.utils.DensityUtils
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.DialogPersonalBinding

/**
 * 我的页面dialog
 */
class PersonalDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    class Builder(private val context: Activity) : View.OnClickListener {
        private var dialog: AlertDialog? = null
        var rootView: View? = null
        private var okClick: View.OnClickListener? = null
        var mBinding: DialogPersonalBinding? = null

        /**
         * onClick reads the listener at tap time, so it may be set before or after create.
         */
        fun setOkClick(okClick: View.OnClickListener?) {
            this.okClick = okClick
        }

        private fun initView() {
            mBinding?.tvOk?.setOnClickListener(this)
        }

        fun create(): AlertDialog? {
            val builder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            rootView = inflater.inflate(R.layout.dialog_personal, null)
            mBinding = DataBindingUtil.bind<DialogPersonalBinding>(rootView!!)
            dialog = builder.create()
            // setContentView runs after show, so rootView replaces the AlertDialog's own layout,
            // and window is non-null for the !! calls below.
            dialog?.show()
            dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.window!!.decorView.setPadding(DensityUtils.dpToPx(context, 10f), 0, DensityUtils.dpToPx(context, 10f), 0)
            dialog?.setContentView(rootView!!)

            initView()
            return dialog
        }

        /**
         * Only tv_ok is handled; any other id falls through with no effect.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.tv_ok -> {
                    okClick?.onClick(v)
                    // dialog is set here because the click listener is attached only in create,
                    // after dialog is assigned.
                    dialog!!.dismiss()
                }
            }
        }

    }
}
