/*
 * Scans QR codes from the camera or from one picked photo, then routes the decoded text. A "url"
 * route extra, injected by ARouter, makes any result a query parameter on that URL; otherwise http
 * results open as links and other text shows in a toast. The camera starts in onStart and stops in
 * onStop, and spotting follows onResume/onPause unless the error panel is shown. A photo decode
 * posts a 1500 ms failure runnable that a success callback cancels; that runnable or a blank
 * result switches to the error layout, and "redo" toggles it back.
 */
package com.hp.torderio.ui.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hp.torderio.BaseActivity
import com.hp.torderio.DrawableResIds
import com.hp.torderio.databinding.ActivityScanBinding
import com.hp.torderio.extension.dpToPx
import com.hp.torderio.extension.colorOf as resolveColor
import com.hp.torderio.extension.showToast
import com.hp.torderio.utils.NavigationHelper
import com.hp.torderio.utils.toVisibility
import com.teltator.photoselector.core.PSManager
import com.teltator.photoselector.entity.PSPhotoEntity
import com.teltator.photoselector.ui.ImageSelectorActivity
import java.net.URLEncoder
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColor
import app.resources.StringIds

@Route(path = "/main/ScanActivity")
class ScanActivity : BaseActivity(), QRCodeView.Delegate {

    /**
     * Request code handed to the photo picker and matched in onActivityResult.
     */
    val codeSelectPhoto = 1001

    val binding by lazy {
        ActivityScanBinding.inflate(layoutInflater)
    }

    @Autowired(name = "url")
    @JvmField
    var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Fills url from the "url" route extra; until this runs it is null.
        ARouter.getInstance().inject(this)
        initView(true)
    }

    override fun initActionBar() {

    }

    override fun initWidget() {

    }

    override fun initListener() {

    }

    override fun initView(isFirstLoad: Boolean) {
        super.initView(isFirstLoad)
        binding.backIV.onClick {
            finish()
        }
        // Sweeps the scan line from 0 to 257 dp and back, 4 s each way, forever.
        val animator = ObjectAnimator.ofFloat(binding.scanLine, "translationY", 0f, dpToPx(257).toFloat()).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 4000
        }
        animator.start()
        // False lets the decoder read the whole preview frame, not just the scan box.
        binding.qrCodeView.scanBoxView.isOnlyDecodeScanBoxArea = false
        binding.qrCodeView.setType(BarcodeType.ONLY_QR_CODE, null)
        binding.qrCodeView.setDelegate(this)
        binding.albumTV.onClick {
            // Stops spotting so the camera does not decode while the picker is open.
            binding.qrCodeView.stopSpot()
            ImageSelectorActivity.composePostNavToMedia(
                this,
                1,
                codeSelectPhoto,
                false,
                1,
            )
        }
        binding.redoTV.onClick {
            toggleErrorLayout()
        }
        binding.cancelTV.onClick { finish() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // scanPhoto reads the picker's shared photo list instead of using data.
            codeSelectPhoto -> {
                scanPhoto()
            }
        }
    }

    private fun scanPhoto() {
        val photoList = PSManager
            .getInstance().photos
        // With no photo picked, nothing is decoded and no error is shown.
        if (photoList.isEmpty()) {
            return
        }
        val photo = photoList[0] as PSPhotoEntity
        try {
            val options = BitmapFactory.Options()
            // The first decode only reads the bounds; with inSampleSize 1 the second decodes at
            // full resolution.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(photo.path, options)
            options.inSampleSize = 1
            options.inJustDecodeBounds = false
            val bitmap = BitmapFactory.decodeFile(photo.path, options)
            binding.qrCodeView.decodeQRCode(bitmap)
            // If no success callback removes it within 1500 ms, scanFailRunnable switches the
            // screen to the error layout.
            binding.qrCodeView.postDelayed(scanFailRunnable, 1500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The default argument flips the current state: a visible error panel hides and spotting
     * restarts, otherwise the panel shows and spotting stops.
     */
    private fun toggleErrorLayout(showError: Boolean = !isErrorVisible()) {
        // The error state uses the primary colour with white text; scanning uses grey #4C4C4C with
        // primary-coloured text.
        binding.rootLayout.backgroundColor = if (showError) resolveColor(StringIds.colorPrimary) else Color.parseColor("#4C4C4C")
        binding.backIV.imageResource = if (showError) DrawableResIds.backIconError else DrawableResIds.backIconScan
        binding.titleTV.textColor = resolveColor(if (showError) StringIds.colorWhite else StringIds.colorPrimary)
        binding.albumTV.textColor = resolveColor(if (showError) StringIds.colorWhite else StringIds.colorPrimary)
        binding.albumTV.visibility = (!showError).toVisibility()
        binding.errorCL.visibility = showError.toVisibility()
        if (showError) {
            binding.qrCodeView.stopSpot()
        } else {
            binding.qrCodeView.startSpot()
        }
    }

    /**
     * The visibility of errorCL is the only record of which state is showing.
     */
    fun isErrorVisible(): Boolean {
        return binding.errorCL.visibility == View.VISIBLE
    }


    override fun onScanQRCodeSuccess(result: String?) {
        // Cancels the pending failure so it cannot flip the screen after a result arrives.
        binding.qrCodeView.removeCallbacks(scanFailRunnable)
        if (result.isNullOrBlank()) {
            toggleErrorLayout()
        } else {
            // The "http" prefix also matches https.
            val isUrl = result.startsWith("http")
            if (!url.isNullOrBlank()) {
                val qrContent = URLEncoder.encode(result)
                val url1 = if (url!!.contains("?")) url + "&" else "$url?"
                val filename = url1 + "qr_content=" + qrContent
                NavigationHelper.openUrl(filename)
                finish()
                overridePendingTransition(0, 0)
            } else if (isUrl) {
                NavigationHelper.openUrl(result)
                finish()
                overridePendingTransition(0, 0)
            } else {
                this@ScanActivity.showToast(result, true)
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {

    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {

    }


    /**
     * The camera opens here and closes in onStop; showScanRect draws the scan box.
     */
    override fun onStart() {
        super.onStart()
        binding.qrCodeView.startCamera()

        binding.qrCodeView.showScanRect()
    }

    override fun onPause() {
        super.onPause()
        binding.qrCodeView.stopSpot()
    }

    override fun onStop() {
        binding.qrCodeView.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        binding.qrCodeView.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Spotting is not resumed while the error panel shows, so only "redo" restarts it.
        if (!isErrorVisible()) {
            binding.qrCodeView.startSpot()
        }
    }

    /**
     * Goes through toggleErrorLayout's default, so it shows the error layout only when the
     * scanning state is current.
     */
    val scanFailCallback: () -> Unit = {
        toggleErrorLayout()
    }

    // a single instance, so that removeCallbacks cancels the posted one
    private val scanFailRunnable = Runnable { scanFailCallback() }
}
