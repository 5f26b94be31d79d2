/*
 * Builds a non-cancelable progress dialog for an audio upload. create() inflates and binds the
 * layout, shows an AlertDialog with a transparent background and 37dp side padding, and then
 * installs the content and wires the cancel text and seek bar. setProgress only has an effect
 * after create(), because before that mBinding is null. Updates are posted through the seek bar,
 * and reaching 100 shows a success toast and dismisses the dialog. Cancel runs closeClick before
 * dismissing.
 */
package com.mk.publish.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import com.hp.torderio.utils.DensityUtils
import com.hp.torderio.utils.ToastUtil2
import com.mk.componentpublish.R
import com.mk.componentpublish.databinding.UploadAudioDialogBinding

class UploadAudioDialog {
    class Builder(private val context: Context, var title: String, var process: Int) : View.OnClickListener{
        var closeClick: View.OnClickListener? = null
        var mBinding: UploadAudioDialogBinding? = null
        private var dialog: AlertDialog? = null
        var rootView: View? = null

        private fun initView(){
            mBinding?.tvTip?.text=title
            mBinding?.tvCancel?.setOnClickListener (this)
            // This also fires for programmatic changes, so setProgress updates are echoed as "N%"
            // text here as well.
            mBinding?.seekBar?.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    mBinding?.tvProgress?.text=progress.toString()+"%"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
        }


        fun create():AlertDialog? {
            val builder = AlertDialog.Builder(context)
            val layoutInflater = LayoutInflater.from(context)
            rootView = layoutInflater.inflate(R.layout.upload_audio_dialog, null)
            mBinding = DataBindingUtil.bind(rootView!!)
            dialog = builder.create()
            // The dialog is shown before setContentView, because AlertDialog installs its own
            // content when it is first shown and would replace the custom view.
            dialog?.show()

            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog!!.window!!.decorView.setPadding(
                DensityUtils.dp2px(context, 37f), 0,
                DensityUtils.dp2px(
                    context, 37f
                ), 0
            )
            // The back key and outside taps do not close it. Only cancel or a progress of 100
            // dismisses it.
            dialog?.setCancelable(false)
            dialog?.setContentView(rootView!!)
            initView()
            return dialog
        }

        /**
         * Only tv_cancel registers this listener, and the id check guards against any other view.
         */
        override fun onClick(v: View) {
            if (v.id==R.id.tv_cancel){
                closeClick?.onClick(v)
                dialog?.dismiss()
            }
        }

         fun setProgress(process: Int) {
            // The update is queued on the seek bar's message queue, so callers on a background
            // thread can report progress. For example, 45 shows "45%", while 100 also triggers the
            // toast and dismissal.
            mBinding?.seekBar?.post(Runnable {
                mBinding?.seekBar?.progress = process
                mBinding?.tvProgress?.text = "${process}%"
                // Upload finished: notify and close the dialog
                if (process == 100) {
                    ToastUtil2.showShortToastRes(R.string.upload_success_tips)
                    dialog?.dismiss()
                }
            })

        }

    }
}
