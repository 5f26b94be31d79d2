/*
 * Builds a cancelable full-screen Dialog that shows an animated loading GIF. create() builds the
 * themed dialog and shows it, matches the status bar to the current activity, sets the content,
 * and stretches the window to fill the screen. initView then sizes the container and the GIF as
 * fractions of the screen's smaller side. A tap anywhere on the window's decor view dismisses it.
 */
package com.hp.torderio.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.hp.torderio.BaseApplication
import com.mk.live.model.ESize
import app.res.DimenIds
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds

class WebLoadingDialog {
    class Builder constructor(private val context: Context) : View.OnClickListener {
        var closeClick: View.OnClickListener? = null
        var rootView: View? = null

        private var dialog: Dialog? = null

        /**
         * The content must be set before the window attributes are widened, and initView needs
         * rootView inflated.
         */
        fun create(): Dialog? {
            dialog = Dialog(context, DimenIds.dialogTheme)
            val inflater = LayoutInflater.from(context)
            rootView = inflater.inflate(LayoutIds.dialogWebLoading, null)

            dialog?.show()
            dialog?.setCancelable(true)
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            setTranslucentStatus()
            dialog?.setContentView(rootView!!)
            val lp: WindowManager.LayoutParams? = dialog?.window?.attributes
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog?.window?.attributes = lp
            initView()
            return dialog
        }

        /**
         * statusBarColor needs API 21, which is what the lint suppression covers.
         */
        @SuppressLint("NewApi")
        private fun setTranslucentStatus() {
            // The dialog window copies the current activity's system UI flags, so hidden or light
            // bars there stay the same while loading.
            dialog?.window?.decorView?.systemUiVisibility =
                BaseApplication.getInstance().currentActivity.window.decorView.systemUiVisibility
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog?.window?.statusBarColor = Color.TRANSPARENT
            dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
            // Together with setCancelable(true), this lets both the back key and any tap close the
            // dialog.
            dialog?.window?.decorView?.setOnClickListener  {
                dialog?.dismiss()
            }
        }

        private fun initView() {
            rootView?.apply {
                val width =resources.displayMetrics.widthPixels.toFloat()
                val height =resources.displayMetrics.heightPixels.toFloat()

                val layout = findViewById<View>(ViewIds.loadingContainer)
                val size = ESize(width,height)
                // Sizes come from the smaller screen side, so rotation does not change them.
                val dimen = Math.min(size.width, size.height)

                val lp = layout?.layoutParams as RelativeLayout.LayoutParams
                val gifImageView = this.findViewById<ImageView>(ViewIds.gifImage)

                // For a 1080x1920 screen: dimen 1080, x = 1080*140/750 = 201.6, so the container
                // is 201 px square. y1 = 70.56, so the GIF is 131 px, and topMargin = 1920*0.4 =
                // 768 px.
                val x = (dimen * 140 / 750)
                val y1 = x * 0.35F
                val size2 = (x - y1).toInt()
                
                // Missing params get new ones with the same rules; existing ones are changed in
                // place.
                if (lp == null) {
                    RelativeLayout.LayoutParams(x.toInt(), x.toInt()).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        topMargin = (size.height * 0.4).toInt()
                        layout?.layoutParams = this
                    }
                } else {
                    lp.width = x.toInt()
                    lp.height = x.toInt()
                    lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    lp.topMargin = (size.height * 0.4).toInt()
                    layout?.layoutParams = lp
                }

                var lp2 = gifImageView?.layoutParams
                // Existing params are resized only when they are FrameLayout params; others are
                // left unchanged.
                if (lp2 == null) {
                    lp2 = FrameLayout.LayoutParams(size2, size2)
                } else if (lp2 is FrameLayout.LayoutParams) {
                    lp2.width = size2
                    lp2.height = size2
                }
                // Because apply is inline, this return leaves initView entirely, so for a
                // destroyed activity the GIF is neither loaded nor resized.
                val activity = this@Builder.context as? Activity
                if (activity != null && activity.isDestroyed) {
                    return
                }
                // override() decodes the GIF at the displayed size.
                Glide.with(this@Builder.context).asGif().load(DrawableIds.loadingGif)
                    .override(size2, size2)
                    .into(gifImageView)

                (lp2 as FrameLayout.LayoutParams).gravity = Gravity.CENTER

                gifImageView.layoutParams = lp2
            }
        }

        override fun onClick(v: View) {
            when (v.id) {}

        }

    }
}
