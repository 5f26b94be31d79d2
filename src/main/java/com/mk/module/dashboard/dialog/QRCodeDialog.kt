/*
 * Shows a QR bitmap in an AlertDialog built by the nested Builder, with a close icon. The outer
 * Dialog subclass has no members of its own. create inflates and binds dialog_qr_view and shows
 * the dialog. It then gives the window a transparent background and 10 dp side padding, sets the
 * content and fills the views. Tapping img_close runs the optional listener and then dismisses the
 * dialog.
 */
package com.mk.module.dashboard.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.hp.torderio.utils.DensityUtils
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.DialogQrViewBinding

class QRCodeDialog(context: Context, themeResId: Int):Dialog(context, themeResId) {
    /**
     * bitmap is read only when create runs, so changing it afterwards does not update the image
     * shown.
     */
    class Builder(private val context: Context, var bitmap: Bitmap?) : View.OnClickListener {
        private var dialog:AlertDialog?=null
        var rootView:View?=null
        private var closeClick: View.OnClickListener? = null
        var mBinding: DialogQrViewBinding? = null

        fun setCloseClick(closeClick: View.OnClickListener?) {
            this.closeClick = closeClick
        }

        private fun initView(bitmap: Bitmap?){
            mBinding?.imgClose?.setOnClickListener(this)
            // A null bitmap leaves the image view empty.
            mBinding?.imgQr?.setImageBitmap(bitmap)
        }

        fun create(): AlertDialog?{
            val builder = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            rootView = inflater.inflate(R.layout.dialog_qr_view, null)
            mBinding = DataBindingUtil.bind<DialogQrViewBinding>(rootView!!)
            dialog = builder.create()
            dialog?.show()
            dialog?.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.window!!.decorView.setPadding(DensityUtils.dpToPx(context, 10f), 0, DensityUtils.dpToPx(context, 10f), 0)
            // The content is set after show, so rootView replaces the AlertDialog's default
            // layout.
            dialog?.setContentView(rootView!!)

            initView(bitmap)

            return dialog
        }

        /**
         * Only img_close is handled; any other id does nothing.
         */
        override fun onClick(v: View) {
           when(v.id){
                R.id.img_close->{
                    closeClick?.onClick(v)
                    // dialog is non-null here because the listener is attached only inside create,
                    // after dialog is assigned.
                    dialog!!.dismiss()
                }
            }
        }

    }
}
