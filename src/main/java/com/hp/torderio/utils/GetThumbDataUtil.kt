/*
 * Renders a share thumbnail off-screen and returns it as compressed image bytes. getThumbDatTa
 * inflates one of two card layouts, chosen by title length, then fills in the title, info, cover
 * and avatar. It then snapshots the view, redraws the snapshot onto a same-size canvas and
 * compresses it toward 128 KB before calling ThumbnailCallback. With no avatar URL, the capture
 * happens directly inside the posted runnable. With one, Glide loads the avatar, and a
 * RequestListener does the capture on the main-looper handler 300 ms after the image is set, or
 * after a default avatar replaces a failed load. The inflated view travels in a Ref.ObjectRef so
 * the listeners capture the same view the runnable built.
 */
package com.hp.torderio.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.hp.torderio.BaseApplication
import com.hp.torderio.R
import com.hp.torderio.widget.CircleImageView
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref

 object GetThumbDataUtil {

    /**
     * Bound to the main looper, so the delayed captures posted by both listeners run on the UI
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())


    /**
     * Being a fun interface, it can be passed as a lambda; it receives the bytes produced by
     * compressToBytes.
     */
    fun interface ThumbnailCallback {
        fun thumbnailSuccess(bitmap: ByteArray?)
    }

    /**
     * Measuring with UNSPECIFIED specs lets the view take its own desired size, and layout fixes
     * it at that size before the drawing cache is built; the returned bitmap is a copy made from
     * that cache.
     */
    private fun captureView(view: View): Bitmap? {
        view.isDrawingCacheEnabled = true
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.buildDrawingCache()
        return Bitmap.createBitmap(view.drawingCache)
    }

    /**
     * Starts with a PNG at quality 100. While the result exceeds maxBytes, it re-encodes as JPEG
     * at 100, 90, … down to 20. The loop stops once quality reaches 10, so 20 is the last attempt
     * and the returned bytes can still be larger than maxBytes.
     */
    fun compressToBytes(
        bitmap: Bitmap,
        maxBytes: Int
    ): ByteArray? {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        var quality = 100
        // 字节长度
        while (baos.toByteArray().size > maxBytes && quality != 10) {
            baos.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            quality -= 10
        }
        return baos.toByteArray()
    }

    /**
     * Draws srcBitmap centered on a new ARGB_8888 bitmap; for example, a 300x200 source on a
     * 400x300 canvas lands at left 50, top 50. Every caller here passes the source's own size, so
     * the offset is 0.
     */
    fun centerOnCanvas(
        srcBitmap: Bitmap,
        canvasWidth: Int,
        canvasHeight: Int
    ): Bitmap? {
        val newBitmap = Bitmap.createBitmap(
            canvasWidth, canvasHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(newBitmap)

        val paint = Paint()
        canvas.drawBitmap(newBitmap, 0.0f, 0.0f, paint)

        val left = ((canvasWidth - srcBitmap.width) / 2.0f)
        val top = ((canvasHeight - srcBitmap.height) / 2.0f)
        canvas.drawBitmap(srcBitmap, left, top, paint)
        canvas.save()
        canvas.restore()

        return newBitmap
    }

    fun getMainHandler(): Handler {
        return mainHandler
    }

    /**
     * context must be non-null, because the !! when building the root ConstraintLayout throws
     * otherwise.
     */
    fun getThumbDatTa(context: Context?,
                      name: String,
                      info: String,
                      iconUrl: String?,
                      iconBtmUrl: String?,
                      coverBtm: Bitmap?,
                      uid: String?,
                      uerName: String,
                      path: String,
                      callBack: ThumbnailCallback?) {

       // A mutable holder is used so the view assigned inside the runnable is visible to the Glide
       // listeners created later.
       val leafletView = Ref.ObjectRef<View>()

        BaseApplication.getInstance().postRunnable {

            when {
                // Titles longer than 4 characters use the long-title layout; "abcde" (5 chars)
                // goes here and "abcd" goes to the short one.
                name.length > 4 -> {
                    // inflate with a non-null root attaches the layout to that new
                    // ConstraintLayout and returns the root, so the wrapper is what gets captured.
                    leafletView.element = LayoutInflater.from(context).inflate(
                        R.layout.layout_thumb_long_title,
                        ConstraintLayout(context!!)
                    )

                    leafletView.element?.findViewById<TextView>(R.id.tv_name)?.text = name
                    if (!TextUtils.isEmpty(info)) {
                      leafletView.element?.findViewById<TextView>(R.id.tv_info)?.text = info
                    }


                    val layoutParams =  leafletView.element?.findViewById<ImageView>(R.id.iv_cover_bg)?.layoutParams
                    // Uses the UTF-8 byte length: a 9-character CJK title is 27 bytes and gets
                    // 220, while an 8-character one is 24 bytes and gets 160.
                    layoutParams?.height = if (name.toByteArray().size > 26) 220 else 160
                    leafletView.element?.findViewById<ImageView>(R.id.iv_cover_bg)?.layoutParams = layoutParams

                    coverBtm?.let {
                        leafletView.element?.findViewById<ImageView>(R.id.iv_cover)?.setImageBitmap(coverBtm)
                    }

                    // With an avatar URL, the capture is left to ThumbLoadListener once Glide
                    // finishes; otherwise the card is captured right away without an avatar image.
                    if (!StringUtils2.isEmpty(iconUrl)) {
                        leafletView.element?.findViewById<CircleImageView>(R.id.iv_head)?.let { headImage ->
                            Glide.with(headImage.context).load(iconUrl)
                                .listener(ThumbLoadListener(headImage, context, leafletView, callBack))
                                .into(headImage)
                        }
                    } else {
                        leafletView.element?.let {
                            captureView(it)
                        }
                            ?.let { nowBitmap ->
                                val adjustedBitmap =
                                    centerOnCanvas(nowBitmap, nowBitmap.width, nowBitmap.height)
                                adjustedBitmap?.let { after ->
                                    callBack?.thumbnailSuccess(compressToBytes(after, 128 * 1024))
                                }
                            }
                    }

                } else -> {
                    leafletView.element = LayoutInflater.from(context).inflate(
                        R.layout.layout_thumb_short_title,
                        ConstraintLayout(context!!)
                    )

                    leafletView.element?.findViewById<TextView>(R.id.tv_name)?.text = name
                    if (!TextUtils.isEmpty(info)) {
                        leafletView.element?.findViewById<TextView>(R.id.tv_info)?.text = info
                    }

                    leafletView.element?.findViewById<ImageView>(R.id.iv_cover)?.let { coverImage ->
                        coverBtm?.let {
                            coverImage.setImageBitmap(coverBtm)
                        }
                    }

                    if (!StringUtils2.isEmpty(iconUrl)) {
                        leafletView.element?.findViewById<CircleImageView>(R.id.iv_head)?.let { headImage ->
                            headImage.getLayoutParams().width = 115
                            headImage.getLayoutParams().height = 115
                            Glide.with(headImage.context).load(iconUrl)
                                .listener(
                                    SmallThumbLoadListener(
                                        headImage,
                                        context,
                                        leafletView,
                                        callBack
                                    )
                                )
                                .into(headImage)
                        }
                    } else {
                        leafletView.element?.let {
                            captureView(it)
                        }
                            ?.let { nowBitmap ->
                                val adjustedBitmap =
                                    centerOnCanvas(nowBitmap, nowBitmap.width, nowBitmap.height)
                                adjustedBitmap?.let { after ->
                                    callBack?.thumbnailSuccess(compressToBytes(after, 128 * 1024))
                                }
                            }
                    }
                }
            }

        }
    }

    /**
     * Glide listener for the short-title card: it captures the card 300 ms after the avatar is
     * set, or after a default avatar replaces a failed load.
     */
    class SmallThumbLoadListener(
        private val view: CircleImageView,
        private val context: Context?,
        private val leafletView: Ref.ObjectRef<View>,
        private val callBack: ThumbnailCallback?,

    ) :
        RequestListener<Drawable> {

        private fun showFallbackThumbnail(
            view: CircleImageView,
            context: Context?,
            leafletView: Ref.ObjectRef<View>,
            callBack: ThumbnailCallback?,
        ) {
            // The default avatar drawable comes from R.raw and is set before capture, so the
            // thumbnail still carries an avatar when the URL fails.
            view.setImageDrawable(context?.getDrawable(R.raw.default_avatar))
            leafletView.element?.let { leafletView1 ->
                val nowBitmap = GetThumbDataUtil.captureView(leafletView1)
                nowBitmap?.let {
                    val adjustedBitmap =
                        GetThumbDataUtil.centerOnCanvas(it, it.width, it.height)
                    adjustedBitmap?.let { after ->
                        callBack?.thumbnailSuccess(
                            GetThumbDataUtil.compressToBytes(
                                after,
                                128 * 1024
                            )
                        )
                    }
                }
            }
        }

        private fun captureThumbnail(
            leafletView: Ref.ObjectRef<View>,
            callBack: ThumbnailCallback?,
        ) {
            leafletView.element?.let { leafletView1 ->
                val nowBitmap = GetThumbDataUtil.captureView(leafletView1)
                nowBitmap?.let {
                    val adjustedBitmap =
                        GetThumbDataUtil.centerOnCanvas(it, it.width, it.height)
                    adjustedBitmap?.let { after ->
                        callBack?.thumbnailSuccess(
                            GetThumbDataUtil.compressToBytes(
                                after,
                                128 * 1024
                            )
                        )
                    }
                }
            }
        }

        override fun onResourceReady(
            resource: Drawable?, p1: Any, target: Target<Drawable?>, p3: DataSource, p4: Boolean,
        ): Boolean {
            view.setImageDrawable(resource)

            // The capture is posted with a delay instead of run inside the Glide callback, and
            // always runs on the main-looper handler.
            GetThumbDataUtil.getMainHandler().postDelayed({
                captureThumbnail(leafletView, callBack)
            }, 300)

            // Returning false lets Glide still deliver the resource to the target as usual.
            return false
        }

        override fun onLoadFailed(
            p0: GlideException?, p1: Any, target: Target<Drawable?>, p3: Boolean,
        ): Boolean {

            // Failure still yields a thumbnail, because the same capture path runs after the
            // fallback avatar is set.
            GetThumbDataUtil.getMainHandler().postDelayed({
                showFallbackThumbnail(view, context, leafletView, callBack)

            }, 300)
            return false
        }
    }

    /**
     * Glide listener for the long-title card; its steps, delays and return values match
     * SmallThumbLoadListener.
     */
    class ThumbLoadListener(
        private val view: CircleImageView,
        private val context: Context?,
        private val leafletView: Ref.ObjectRef<View>,
        private val callBack: ThumbnailCallback?,
    ) :
        RequestListener<Drawable> {
        private fun showFallbackThumbnail(
            view: CircleImageView,
            context: Context?,
            leafletView: Ref.ObjectRef<View>,
            callBack: ThumbnailCallback?,
        ) {
            view.setImageDrawable(context?.getDrawable(R.raw.default_avatar))
            leafletView.element?.let { leafletView1 ->
                val nowBitmap = GetThumbDataUtil.captureView(leafletView1)
                nowBitmap?.let {
                    val adjustedBitmap =
                        GetThumbDataUtil.centerOnCanvas(it, it.width, it.height)
                    adjustedBitmap?.let { after ->
                        callBack?.thumbnailSuccess(
                            GetThumbDataUtil.compressToBytes(
                                after,
                                128 * 1024
                            )
                        )
                    }
                }
            }
        }

        private fun captureThumbnail(
            leafletView: Ref.ObjectRef<View>,
            callBack: ThumbnailCallback?,
        ) {
            leafletView.element?.let { leafletView1 ->
                val nowBitmap = GetThumbDataUtil.captureView(leafletView1)
                nowBitmap?.let {
                    val adjustedBitmap =
                        GetThumbDataUtil.centerOnCanvas(it, it.width, it.height)
                    adjustedBitmap?.let { after ->
                        callBack?.thumbnailSuccess(
                            GetThumbDataUtil.compressToBytes(
                                after,
                                128 * 1024
                            )
                        )
                    }
                }
            }
        }


        override fun onLoadFailed(
            p0: GlideException?, p1: Any, target: Target<Drawable?>, p3: Boolean,
        ): Boolean {
            // After 300 ms, sets the default avatar and captures, so the callback gets bytes even
            // when the avatar load fails.
            GetThumbDataUtil.getMainHandler().postDelayed({
                showFallbackThumbnail(view, context, leafletView, callBack)
            }, 300)
            return false
        }


        override fun onResourceReady(
            resource: Drawable?, p1: Any, target: Target<Drawable?>, p3: DataSource, p4: Boolean,
        ): Boolean {
            view.setImageDrawable(resource)
            // The drawable is set on the view here first, so the delayed capture includes the
            // loaded avatar.
            GetThumbDataUtil.getMainHandler().postDelayed({
                captureThumbnail(leafletView, callBack)
            }, 300)
            return false
        }
    }

}
