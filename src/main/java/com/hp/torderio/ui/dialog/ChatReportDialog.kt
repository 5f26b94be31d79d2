/*
 * Builds a report dialog as a full-screen, bottom-aligned AlertDialog with a transparent
 * background. It forwards clicks on the close and report views to caller-set listeners and then
 * dismisses itself. The outer Dialog subclass only holds the Builder. Callers set reportClick and
 * closeClick, then call create() to build and show the dialog in one step.
 */
package com.hp.torderio.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.hp.torderio.basemodule.databinding.DialogReportViewBinding
import app.resources.LayoutIds
import app.resources.ViewIds

class ChatReportDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    class Builder(private val context: Context?): View.OnClickListener {
        var rootView: View?=null
        private var dialog: AlertDialog? = null
        var mBinding : DialogReportViewBinding? = null
        /**
         * Read at click time, so these listeners may be assigned even after create().
         */
        var reportClick: View.OnClickListener?=null
        var closeClick: View.OnClickListener?=null
        fun create(): AlertDialog? {
            val builder = AlertDialog.Builder(context)
            this.rootView = LayoutInflater.from(this.context).inflate(LayoutIds.dialogReportView,null)
            // The dialog is shown before its window is styled and its content set, so those calls
            // act on the already created window.
            dialog = builder.create()
            dialog?.show()
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT , WindowManager.LayoutParams.MATCH_PARENT)
            dialog?.window?.setGravity(Gravity.BOTTOM)

            rootView?.let {
                // The binding wraps the same inflated view that becomes the dialog content, so
                // initView's listeners land on the visible views.
                mBinding =  DataBindingUtil.bind(it)
                dialog?.setContentView(it)
            }

            initView()
            return dialog
        }
        private fun initView(){
            // Listeners go on firstTextView and secondTextView, but onClick only acts on the close and
            // report ids, so other clicks do nothing.
            mBinding?.firstTextView?.setOnClickListener (this)
            mBinding?.secondTextView?.setOnClickListener (this)
        }

        /**
         * Each handled id runs the caller's listener first and then dismisses; a null listener
         * only dismisses.
         */
        override fun onClick(v: View) {
            when(v.id){
                ViewIds.close ->{
                    closeClick?.onClick(v)
                    dialog?.dismiss()
                }
                ViewIds.report ->{

                    reportClick?.onClick(v)
                    dialog?.dismiss()
                }
            }
        }

    }
    
}
