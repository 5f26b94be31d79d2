/*
 * Builds a modal dialog that shows a captcha image fetched from a URL and passes the text the user
 * types back through a listener. Builder holds the URL and the optional listener; create()
 * inflates the layout, wires the image, cancel and confirm views, and returns the dialog already
 * shown. Each tap on the image fetches it again, bypassing Glide's caches.
 */
package com.hp.torderio.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hp.torderio.R

/**
 * 图形验证码弹框：显示从 url 加载的验证码图片（点击图片重新加载），输入后确认
 */
class GraphicVerificationCodeDialog(context: Context) : Dialog(context) {

    /**
     * key is the text entered; isSuccess is false when confirm was tapped with nothing entered.
     */
    interface GetCodeClickListener {
        fun onGetCodeListener(key: String, isSuccess: Boolean)
    }

    class Builder(private val context: Context, private val url: String) {
        /**
         * Optional: with no listener set, confirm still closes the dialog and the entered code is
         * dropped.
         */
        private var codeClickListener: GetCodeClickListener? = null

        fun setCodeClickListener(listener: GetCodeClickListener): Builder {
            codeClickListener = listener
            return this
        }

        /**
         * Builds and shows the dialog. Cancel only closes it; confirm closes it and reports the
         * entered code.
         */
        fun create(): Dialog {
            val dialog = GraphicVerificationCodeDialog(context)
            // Inflated with a null parent, so the root's layout parameters are ignored; setLayout
            // below sets full width and content height instead.
            val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_graphic_verification_code, null)
            dialog.setContentView(rootView)
            // A transparent window background leaves only the layout's own background visible.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Outside taps do not close the dialog, but the back key still can, since the
            // cancelable flag is left as it is.
            dialog.setCanceledOnTouchOutside(false)

            // The !! makes a layout missing any of these ids fail at once with an exception.
            val codeImage = rootView.findViewById<ImageView>(R.id.graphic_code_image)!!
            val codeInput = rootView.findViewById<EditText>(R.id.graphic_code_input)!!
            loadImage(codeImage)
            codeImage.setOnClickListener { loadImage(codeImage) }
            rootView.findViewById<View>(R.id.graphic_code_cancel)!!.setOnClickListener { dialog.dismiss() }
            rootView.findViewById<View>(R.id.graphic_code_confirm)!!.setOnClickListener {
                // Trimmed first, so input of only spaces counts as empty: "  " gives key "" and
                // isSuccess false.
                val code = codeInput.text.toString().trim()
                // Dismissed before the callback, so the listener runs with the dialog already
                // closing.
                dialog.dismiss()
                codeClickListener?.onGetCodeListener(code, code.isNotEmpty())
            }
            dialog.show()
            return dialog
        }

        /**
         * The captcha changes on every request, so neither cache is used.
         */
        private fun loadImage(imageView: ImageView) {
            Glide.with(context).load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        }
    }
}
