/*
 * Builds shareable poster bitmaps from a remote poster image or from a supplied layout, adds a
 * remote QR code, and saves bitmaps to the shared image gallery. generatePosterBitmap sizes the
 * poster from the screen height and loads the background asynchronously with Glide. It then hands
 * the background to proceedWithBackground, which loads the QR code and composes two same-sized
 * copies; only the copy passed first to the callback gets the download icon. downloadIconRect is
 * shared state written during composition and read by isDownloadIconClicked, so a hit test means
 * something only after a render that drew the icon. The callback runs only after both the
 * background load and the QR load succeed.
 */
package com.mk.module.dashboard.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hp.torderio.utils.DensityUtils
import com.mk.module.dashboard.R

import app.resources.RawIds

import java.io.File

object PosterUtils {
    /**
     * Icon bounds in poster-bitmap pixels from the latest render that drew the icon. It stays null
     * until such a render, and renders without the icon leave it unchanged.
     */
    var downloadIconRect: RectF? = null

    /**
     * The callback receives the bitmap with the download icon, then the bitmap without it, then
     * levelId. When showImagePoster is false, rootView must be non-null and contain
     * R.id.product_img, or the !! throws.
     */
    fun generatePosterBitmap(
        context: Context,
        posterUrl: String,
        qrCodeUrl: String,
        showDownloadIcon: Boolean = true,
        lowerLeftCornerName: String,
        showImagePoster: Boolean,
        rootView: View?,
        levelId: Int,
        callback: (Bitmap, Bitmap, Int) -> Unit
    ) {
        // The poster is 80% of the screen height, and its width keeps a 1280:2272 ratio. For
        // example, a 2000px screen gives height 1600 and width (1280 × 1600 / 2272) ≈ 901.
        val savePicHeight = context.resources.displayMetrics.heightPixels * 0.8f
        val height = savePicHeight.toInt()
        val width = (1280 * (height / 2272f)).toInt()
        // In the layout path, the product image is loaded into rootView, and the whole layout is
        // then rendered off-screen as the background.
        if (!showImagePoster) {
            rootView!!.run {
                val imageView = findViewById<ImageView>(R.id.product_img)
                val cornerRadius = DensityUtils.dp2px(context, 4f)
                val roundedCorners = RoundedCorners(cornerRadius)
                val options = RequestOptions.bitmapTransform(roundedCorners)
                // The timestamp query parameter makes every request URL distinct, so Glide's
                // URL-keyed caches never return an earlier copy of the image.
                Glide.with(context)
                    .asBitmap()
                    .load("$posterUrl?v=${System.currentTimeMillis()}")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .dontTransform()
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                        }

                        // The image is set on the ImageView before measuring, so the rendered
                        // layout already contains it.
                        override fun onResourceReady(productBitmap: Bitmap, transition: Transition<in Bitmap>?) {
                            imageView.setImageBitmap(productBitmap)
                            // 创建Bitmap
                            val backgroundBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(backgroundBitmap)

                            // 绘制背景色
                            canvas.drawColor(Color.WHITE)
                            // 测量和布局View
                            measure(
                                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                            )
                            // Measuring with EXACTLY specs and laying out at the poster size makes
                            // the draw below fill exactly width by height, whatever the view's
                            // on-screen size is.
                            layout(0, 0, width, height)
                            // 绘制View到Canvas
                            draw(canvas)
                            // The rendered layout bitmap is used as the background in the same way
                            // the downloaded image is used in the other branch.
                            proceedWithBackground(
                                qrCodeUrl,
                                context,
                                width,
                                height,
                                showImagePoster,
                                lowerLeftCornerName,
                                showDownloadIcon,
                                callback,
                                backgroundBitmap,
                                levelId
                            )
                        }
                    })
            }

        } else {
            // In the image path, the poster URL itself, requested at the poster size, becomes the
            // background.
            Glide.with(context)
                .asBitmap()
                .load("$posterUrl?v=${System.currentTimeMillis()}")
                .override(width, height)
                .dontTransform()
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                    }

                    // The loaded bitmap is passed on directly as the background, with no extra
                    // drawing.
                    override fun onResourceReady(backgroundBitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        proceedWithBackground(
                            qrCodeUrl,
                            context,
                            width,
                            height,
                            showImagePoster,
                            lowerLeftCornerName,
                            showDownloadIcon,
                            callback,
                            backgroundBitmap,
                            levelId
                        )
                    }
                })
        }
    }

    /**
     * Coordinates are compared raw, so callers must map touch points into poster-bitmap pixel
     * space. It returns false while no icon has been drawn yet.
     */
    fun isDownloadIconClicked(x: Float, y: Float): Boolean {
        return downloadIconRect?.contains(x, y) == true
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under DCIM/intouch through MediaStore, optionally
     * shows a toast, and returns whether a MediaStore row was inserted.
     */
    fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        timestamp: Long,
        showToast: Boolean = true
    ): Boolean {
        val contentResolver = context.contentResolver
        // On Q and later, the primary external volume URI is used; older versions use the legacy
        // external content URI.
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // DATE_TAKEN is stored in milliseconds and DATE_MODIFIED in seconds, so a timestamp of
            // 1,700,000,000,000 ms gives DATE_MODIFIED 1,700,000,000.
            put(MediaStore.Images.Media.DATE_TAKEN, timestamp)
            put(MediaStore.Images.Media.DATE_MODIFIED, timestamp / 1000)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // IS_PENDING = 1 keeps the entry hidden from other apps until it is cleared after
                // the bytes are written; RELATIVE_PATH puts it in the subfolder.
                put(MediaStore.Images.Media.IS_PENDING, 1)
                put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/intouch")
            } else {
                // Before Q the absolute file path is given through DATA, so the folder is created
                // first if it is missing.
                val dir =
                    File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "intouch")
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file = File(dir, fileName)
                put(MediaStore.Images.Media.DATA, file.absolutePath)
            }
        }

        val uri = contentResolver.insert(collection, contentValues)
        // The result depends only on the insert returning a URI; if openOutputStream yields null,
        // writing is skipped and true is still returned.
        return if (uri != null) {
            contentResolver.openOutputStream(uri)?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }

            // Clearing IS_PENDING publishes the finished image to other apps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                contentResolver.update(uri, contentValues, null, null)
            }

            if (showToast) {
                Toast.makeText(context, R.string.save_pic_to_album_tip, Toast.LENGTH_SHORT).show()
            }
            true
        } else {
            if (showToast) {
                Toast.makeText(context, R.string.save_pic_to_album_fail_tip, Toast.LENGTH_SHORT).show()
            }
            false
        }
    }

    /**
     * Runs once the background is ready. It loads the QR code, then draws onto two width-by-height
     * bitmaps in order: background, corner name or logo, caption, and QR. Only the first bitmap
     * also gets the download icon.
     */
    private fun proceedWithBackground(
        qrCodeUrl: String,
        context: Context,
        width: Int,
        height: Int,
        showImagePoster: Boolean,
        lowerLeftCornerName: String,
        showDownloadIcon: Boolean,
        callback: (Bitmap, Bitmap, Int) -> Unit,
        backgroundBitmap: Bitmap,
        levelId: Int
    ) {
        // All composition happens in onResourceReady; the two failure and clear overrides do
        // nothing further.
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                qrBitmap: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                val displayMetrics = context.resources.displayMetrics
                val config = Bitmap.Config.ARGB_8888
                // Both outputs are tagged with the screen density.
                val finalBitmap = Bitmap.createBitmap(width, height, config).apply {
                    density = displayMetrics.densityDpi
                }
                val downloadBitmap = Bitmap.createBitmap(width, height, config).apply {
                    density = displayMetrics.densityDpi
                }
                val downloadCanvas = Canvas(downloadBitmap)
                val finalCanvas = Canvas(finalBitmap)

                // 绘制背景图到画布
                downloadCanvas.drawBitmap(backgroundBitmap, 0f, 0f, null)
                // The background is drawn at the origin without scaling, so it covers the poster
                // only because both branches produce it at width by height.
                finalCanvas.drawBitmap(backgroundBitmap, 0f, 0f, null)

                // 增强文字渲染质量
                val textPaint = Paint(
                    Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG
                ).apply {
                    color = Color.BLACK
                    // Sizes scale with the poster width against a 750-wide reference; at width 901
                    // the text is 28 × 901 / 750 ≈ 33.6px.
                    textSize = 28f * width / 750
                    isDither = true
                    isFilterBitmap = true
                    isLinearText = true
                }

                val textPadding = width * 0.04f
                val textX = textPadding
                // The baseline sits one descent above the bottom padding so descenders stay inside
                // the margin; the padding is 4% of the width, about 36px at width 901.
                val textY = height - textPadding - textPaint.descent()
                // Image posters get the given corner name, while layout posters get the bundled
                // logo in the same bottom-left spot.
                if (showImagePoster) {
                    downloadCanvas.drawText(lowerLeftCornerName, textX, textY, textPaint)
                    finalCanvas.drawText(lowerLeftCornerName, textX, textY, textPaint)
                } else {
                    val logoHeight = width * 0.04f
                    val logoPadding = width * 0.04f
                    // The logo is 4% of the width tall and 7.021739 times that wide; at width 901
                    // this is about 36 by 253px after truncation to Int.
                    val logoWidth = logoHeight * 7.021739f
                    val logoBitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(context.resources, RawIds.logo),
                        logoWidth.toInt(), logoHeight.toInt(), true
                    )
                    val logoX = logoPadding
                    // The logo's bottom edge rests 4% of the width above the poster bottom,
                    // matching the text margin.
                    val logoY = height - width * 0.04f - logoHeight
                    downloadCanvas.drawBitmap(logoBitmap, logoX, logoY, null)
                    finalCanvas.drawBitmap(logoBitmap, logoX, logoY, null)
                }

                // 添加下载按钮
                if (showDownloadIcon) {
                    // The icon is a square 12% of the width, inset 1.9% of the width from the
                    // top-right corner; at width 901 that is about 108px, inset about 17px.
                    val iconSize = width * 0.12f
                    val iconPadding = width * 0.019f
                    val downloadIcon = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(context.resources, RawIds.downloadIcon),
                        iconSize.toInt(), iconSize.toInt(), true
                    )
                    val iconX = width - iconPadding - iconSize
                    val iconY = iconPadding

                    // It is drawn on downloadBitmap only, so finalBitmap never shows the icon.
                    downloadCanvas.drawBitmap(downloadIcon, iconX, iconY, null)
                    // The stored rect matches the drawn icon exactly; isDownloadIconClicked
                    // hit-tests against it.
                    downloadIconRect = RectF(iconX, iconY, iconX + iconSize, iconY + iconSize)
                }

                // 计算二维码尺寸和位置
                val qrCodeSize = width * 0.19f
                // The QR size of 19% of the width is also the size requested when the QR is loaded
                // below.
                val qrCodePadding = width * 0.02f

                // 绘制二维码文字
                val qrTextPaint = Paint(
                    Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG
                ).apply {
                    color = Color.parseColor("#6E6E74")
                    textSize = 24f * width / 750
                    isDither = true
                    isFilterBitmap = true
                    // RIGHT alignment makes the x coordinate the right end of the caption instead
                    // of its start.
                    textAlign = Paint.Align.RIGHT
                    isLinearText = true
                }
                val qrText = "长按识别图中二维码"
                // The caption ends 4% of the width in from the right edge.
                val qrTextX = width - qrCodePadding * 2
                // The caption baseline is 4% of the width above the bottom, raised by the descent.
                val qrTextY = height - qrCodePadding * 2 - qrTextPaint.descent()

                downloadCanvas.drawText(qrText, qrTextX, qrTextY, qrTextPaint)
                finalCanvas.drawText(qrText, qrTextX, qrTextY, qrTextPaint)

                // 绘制二维码到画布
                val qrCodeX = qrTextX - qrTextPaint.measureText(qrText) / 2 - qrCodeSize / 2
                // qrCodeX centers the QR over the caption's midpoint. Its bottom edge sits one
                // padding plus two descents above the caption baseline.
                val qrCodeY = qrTextY - qrCodeSize - qrCodePadding - qrTextPaint.descent() * 2
                downloadCanvas.drawBitmap(qrBitmap, qrCodeX, qrCodeY, null)
                finalCanvas.drawBitmap(qrBitmap, qrCodeX, qrCodeY, null)
                callback.invoke(downloadBitmap, finalBitmap, levelId)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
            }
        }

        // The QR is requested at the same 19%-of-width size that the layout reserves for it.
        val loadThumbnailSize = (width * 0.19f).toInt()
        Glide.with(context)
            .asBitmap()
            .load("$qrCodeUrl?v=${System.currentTimeMillis()}")
            .override(loadThumbnailSize, loadThumbnailSize)
            .dontTransform()
            .into(target)
    }
}
