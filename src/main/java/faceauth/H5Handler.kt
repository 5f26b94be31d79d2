/*
 * A process-wide singleton that holds one pending ValueCallback for the verification page between
 * starting an activity and getting its result. handleFileChooser stores the page's callback and
 * launches the camera app. The host activity then passes the result to handleActivityResult, or
 * calls onPermissionDenied; either one answers the callback and clears it, so it is answered once.
 * handleUploadMessage only launches the gallery; its callback is not stored here.
 */
package faceauth

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.belretra.facesdk.H5Activity

/**
 * Serves the face verification page shown in H5Activity: sets up its web view, and answers the
 * page's requests for a video of the face (recorded with the camera app) or a picture.
 */
class H5Handler private constructor() {

    companion object {
        /**
         * Created on first getInstance(); Kotlin's default lazy is synchronized, so all threads
         * share one instance.
         */
        private val handler by lazy { H5Handler() }

        fun getInstance(): H5Handler = handler
    }

    /**
     * Holds one request at a time; a new handleFileChooser call replaces one that was never
     * answered.
     */
    private var videoCallback: ValueCallback<Array<Uri>>? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun bindWebView(webView: WebView, activity: Activity) {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Lets the page start media without a tap first.
        settings.mediaPlaybackRequiresUserGesture = false
        // Lets a secure page load some insecure content, such as images and media.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.allowFileAccess = true
    }

    fun setVideoCallback(callback: ValueCallback<Array<Uri>>?) {
        videoCallback = callback
    }

    /** The page asked for a video: with the camera allowed, the camera app records it. */
    fun handleFileChooser(
        webView: WebView?,
        callback: ValueCallback<Array<Uri>>?,
        activity: Activity?,
        params: WebChromeClient.FileChooserParams?
    ): Boolean {
        // When false is returned, the callback is neither stored nor answered here.
        if (activity == null || callback == null) {
            return false
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
        // Stored before launching, so the result can find it.
        videoCallback = callback
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // Quality 1 asks the camera app for high quality.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        // The activity must route this result to handleActivityResult.
        activity.startActivityForResult(intent, H5Activity.REQUEST_CODE_H5)
        return true
    }

    /** A page of the old file chooser asked for a picture: the gallery opens for it. */
    fun handleUploadMessage(uploadMessage: ValueCallback<Uri>?, mimeType: String?, activity: Activity?): Boolean {
        if (activity == null || uploadMessage == null) {
            return false
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // A null or empty type lets any file be picked.
        intent.type = if (mimeType.isNullOrEmpty()) "*/*" else mimeType
        activity.startActivityForResult(intent, H5Activity.FILE_CHOOSER_RESULT_CODE)
        return true
    }

    /** The recorded video goes back to the page. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // requestCode is not checked, so any result passed here answers the pending callback. A
        // cancel, or a result with no data, sends null, which tells the page nothing was chosen.
        val uri = if (resultCode == Activity.RESULT_OK) intent?.data else null
        videoCallback?.onReceiveValue(if (uri != null) arrayOf(uri) else null)
        // Cleared so that a later result cannot answer the same request twice.
        videoCallback = null
    }

    /** The camera was refused: the page's pending request gets no file. */
    fun onPermissionDenied() {
        videoCallback?.onReceiveValue(null)
        videoCallback = null
    }
}
