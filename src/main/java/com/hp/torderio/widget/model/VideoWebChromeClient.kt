/*
 * Handles a WebView's chrome events: file uploads, fullscreen video, page progress and page
 * titles. A file request arrives through either the single-Uri callback or the Uri-array callback.
 * It is stored, then take() shows a bottom popup whose camera and photo buttons ask for permission
 * and launch a capture or a content picker. The host must forward its onActivityResult here; that
 * method answers whichever callback is pending and clears both. Fullscreen video views are added
 * to the container's root view and tracked in companion fields shared across instances, and
 * onHideCustomView removes them and restores portrait.
 */
package com.hp.torderio.widget.model

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.PopupWindow
import android.widget.TextView

import com.hp.torderio.BaseApplication
import com.hp.torderio.ui.TopWebFragment
import com.hp.torderio.utils.CameraUriHelper
import com.hp.torderio.utils.PermissionUtils
import com.hp.torderio.utils.PermissionUtils.PermissionCallback
import com.hp.torderio.widget.TabWebPageWidget
import com.mk.live.R

import res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds

class VideoWebChromeClient(var container: View, var widget: TabWebPageWidget) : WebChromeClient() {

    /**
     * Falls back to the logo decoded from resources when the WebView supplies no default poster,
     * so a video without its own poster still shows an image.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        return if (super.getDefaultVideoPoster() == null) {
            BitmapFactory.decodeResource(
                container.resources,
                DrawableIds.logo
            )
        } else super.getDefaultVideoPoster()
    }

    /**
     * Single-Uri entry point; like the other overloads it only stores the callback and opens the
     * chooser popup.
     */
    fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
        mUploadMessage = uploadMsg
        take()
    }

    override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String?, capture: String?) {
        mUploadMessage = uploadMsg
        take()
    }

    fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String?) {
        mUploadMessage = uploadMsg
        take()
    }

    @SuppressLint("NewApi")
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        // Returning true tells WebView this request is handled here, so the stored callback must
        // later be answered by the dismiss listener, a permission failure or onActivityResult.
        mUploadCallbackAboveL = filePathCallback

        take()
        return true
    }

    fun take() {
        // Inflated with a null parent, so its size comes from the PopupWindow arguments given
        // next: full width and wrapped height.
        val config = LayoutInflater.from(container.context)
            .inflate(LayoutIds.video_webpop_select_image, null)
        popupWindow = PopupWindow(config, WindowManager.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow!!.animationStyle = R.style.pop_down_to_up
        popupWindow?.isFocusable = true
        popupWindow?.isOutsideTouchable = false //设置点击范围外不接收事件
        // Dismissing with no result answers the pending callback with null and clears both fields,
        // so WebView is not left waiting. onActivityResult clears the fields before it dismisses,
        // so a delivered result is not followed by a null.
        popupWindow?.setOnDismissListener {
            if (mUploadCallbackAboveL != null) {
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL!!.onReceiveValue(null)
                }
            } else if (mUploadMessage != null) {
                mUploadMessage!!.onReceiveValue(null)
            }
            mUploadMessage = null
            mUploadCallbackAboveL = null
        }
        popupWindow?.contentView = config
        popupWindow?.update()
        popupWindow?.showAtLocation(container,
            Gravity.BOTTOM, 0, 0)
        val btnCamera = config.findViewById<View>(ViewIds.camera)
        btnCamera.setOnClickListener { toCamera() }
        val btnPhoto = config.findViewById<View>(ViewIds.photo)
        btnPhoto.setOnClickListener { toPhoto() }
        val btnCancel = config.findViewById<View>(ViewIds.cancel) //取消
        // Cancel goes through the dismiss listener above, which sends null to the pending
        // callback.
        btnCancel.setOnClickListener {
            popupWindow!!.dismiss()
            popupWindow = null
        }
    }

    fun toCamera() {
        val pu: PermissionUtils = PermissionUtils()
        // The permission request targets the application's current activity, not the container's
        // context.
        val context = BaseApplication.getInstance().currentActivity
        pu.requestPermissions(context, object : PermissionCallback {
            // A denied permission ends the upload by answering the pending callback with null and
            // clearing both fields.
            override fun getPermissionFail(requestCode: Int) {
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL?.onReceiveValue(null)
                } else if (mUploadMessage != null) {
                    mUploadMessage?.onReceiveValue(null)
                }
                mUploadMessage = null
                mUploadCallbackAboveL = null

            }

            override fun getPermissionSuccess(requestCode: Int) {
                // This only records the camera Uri; the camera result is matched through
                // CameraUriHelper.imageCaptureRequestCode in onActivityResult.
                cameraUrl = CameraUriHelper.captureImage(container.context, widget.fragment)
            }
        }, PermissionUtils.cameraCode)
    }

    // 相册中选择图片
    fun toPhoto() {
        val pu: PermissionUtils = PermissionUtils()
        val context = BaseApplication.getInstance().currentActivity
        pu.requestPermissions(context, object : PermissionCallback {
            override fun getPermissionFail(requestCode: Int) {
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL?.onReceiveValue(null)
                } else if (mUploadMessage != null) {
                    mUploadMessage?.onReceiveValue(null)
                }
                mUploadMessage = null
                mUploadCallbackAboveL = null
            }

            // Storage Permissions
            override fun getPermissionSuccess(requestCode: Int) {
                // Any MIME type is accepted; the pick comes back through onActivityResult under
                // SELECT_PICTURE (111).
                val i = Intent()
                i.type = "*/*"
                i.action = Intent.ACTION_GET_CONTENT
                BaseApplication.getInstance().currentActivity
                    .startActivityForResult(i, SELECT_PICTURE)
            }
        }, PermissionUtils.storageCode)
    }

    /**
     * Must be forwarded from the host's onActivityResult. The camera branch requires RESULT_OK,
     * so a cancelled capture answers the pending callback with null.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Copied to a local so the null check holds through the branch. A camera result with
        // RESULT_OK takes the first branch, a RESULT_OK result with request code 111 takes the
        // second, and any non-OK result code sends null.
        val camera = cameraUrl
        if (CameraUriHelper.imageCaptureRequestCode == requestCode && camera != null && Activity.RESULT_OK == resultCode) {
            // 我们先看看mUploadCallbackAboveL是否为null
            if (mUploadCallbackAboveL != null) {
                if (camera != null) {
                    // The array callback gets a one-element array holding the capture Uri.
                    val results = arrayOf(camera)
                    mUploadCallbackAboveL?.onReceiveValue(results)
                }
            } else if (mUploadMessage != null) {
                if (camera != null) {
                    mUploadMessage!!.onReceiveValue(camera)
                }
            }
            // Cleared so a later result cannot reuse this capture Uri.
            cameraUrl = null
        } else if (Activity.RESULT_OK == resultCode) {
            if (requestCode == SELECT_PICTURE) {
                // A picker that returns no data gives the array callback null rather than an empty
                // array.
                val uri = intent?.data
                // 我们先看看mUploadCallbackAboveL是否为null
                if (mUploadCallbackAboveL != null) {
                    // 从onActivityResult返回data中取数统计数据
                    mUploadCallbackAboveL?.onReceiveValue(if (uri != null) arrayOf(uri) else null)
                } else if (mUploadMessage != null) {
                    // 从onActivityResult返回data中取图片路径
                    mUploadMessage?.onReceiveValue(uri)
                }
            }
        } else {
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL!!.onReceiveValue(null)
            } else if (mUploadMessage != null) {
                mUploadMessage!!.onReceiveValue(null)
            }
        }
        // Both callbacks are cleared before the popup is dismissed, so the dismiss listener finds
        // nothing left to answer.
        mUploadMessage = null
        mUploadCallbackAboveL = null
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
    }


    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // The progress value is written only while the widget's progress bar is not hidden and
        // exists.
        if (!widget.isProgressHidden) {
            widget.progressBar?.let {
                it.progress = newProgress
            }
        }
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        (view.context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Records this instance in the shared companion field, which onHideCustomView clears
        // again.
        videoWebChromeclient = this

        // if a view already exists then immediately terminate the new one
        if (TopWebFragment.xCustomView != null) {
            callback.onCustomViewHidden()
            return
        }
        (container.rootView as ViewGroup).addView(view)
        xCustomView = view
        view.setBackgroundColor(Color.parseColor("#000000"))
        xCustomViewCallback = callback
    }


    /**
     * Works like the two-argument form, except that it ignores requestedOrientation, always forces
     * landscape, does not record the shared instance, and checks this class's own xCustomView.
     */
    override fun onShowCustomView(view: View, requestedOrientation: Int, callback: CustomViewCallback) {
        (container.context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // if a view already exists then immediately terminate the new one
        if (xCustomView != null) {
            callback.onCustomViewHidden()
            return
        }
        (container.rootView as ViewGroup).addView(view)
        xCustomView = view
        view.setBackgroundColor(Color.parseColor("#000000"))
        xCustomViewCallback = callback
    }

    override fun onHideCustomView() {

        // if a view exists then it has beeb displayed in fullscreen mode so tear it down...
        if (xCustomView != null) {
            // Without a stored callback the view is left in place and the orientation is not
            // changed.
            if (xCustomViewCallback == null) return
            (container.context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            xCustomViewCallback?.onCustomViewHidden()
            (container.rootView as ViewGroup).removeView(xCustomView)
            xCustomView = null
            videoWebChromeclient = null
            container.rootView.requestLayout()
        }
    }

    override fun onReceivedTitle(view: WebView, t: String) {
        // Posted through the application. The title view is filled only when the widget has no
        // title of its own.
        BaseApplication.getInstance().postRunnable(Runnable {
            if (TextUtils.isEmpty(widget?.title) && container != null) {
                (container.findViewById<View>(ViewIds.title) as TextView).text = t
            }
        })
        super.onReceivedTitle(view, t)
    }

    /**
     * Set by take() and set to null on Cancel; onActivityResult dismisses it if it is still set.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Each result path checks the array callback first and falls back to this single-Uri one.
     */
    private var mUploadMessage: ValueCallback<Uri>? = null
    private var mUploadCallbackAboveL: ValueCallback<Array<Uri>>? = null
    private var xCustomViewCallback: CustomViewCallback? = null
    val SELECT_PICTURE = 111

    /**
     * Capture Uri from CameraUriHelper; it must be non-null for onActivityResult to treat a result
     * as a camera result.
     */
    var cameraUrl: Uri? = null

    companion object {
        /**
         * Shared by all instances: the fullscreen view currently shown and the client that showed
         * it.
         */
        var xCustomView: View? = null
        var videoWebChromeclient: VideoWebChromeClient? = null
    }
}
