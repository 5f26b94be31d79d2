/*
 * Hosts a WebView page for verification or signing. It is started either through startActivity,
 * which passes a page url and a result URL prefix as extras, or by an external link that carries a
 * realnameUrl query parameter; handleIntent picks the page and handleUrl decides which navigations
 * close the screen. The inner chrome client turns page requests for the camera and for file or
 * video uploads into runtime permission prompts and chooser or capture activities. Their outcomes
 * come back through onRequestPermissionsResult and onActivityResult, which answer the pending
 * callback held in uploadMessage or uploadMessageAboveL. The H5Handler singleton gets the first
 * chance at file choosing and activity results.
 */
package com.belretra.facesdk

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.util.DebugLog
import com.belretra.facesdk.databinding.H5ActivityBinding
import faceauth.FaceAuthSdk
import faceauth.H5Handler
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class H5Activity : AppCompatActivity() {

    /**
     * Request codes shared by permission prompts and started activities; onActivityResult and
     * onRequestPermissionsResult tell flows apart only by these values, so they must not collide
     * within either method.
     */
    companion object {
        const val SCHEMA_SIGN = "esign://demo/signBack"
        const val SCHEMA_REAL = "esign://demo/realBack"
        const val REQUEST_PERMISSION_STORAGE = 0
        const val REQUEST_CODE_H5 = 17
        const val FILE_CHOOSER_RESULT_CODE = 10000
        const val RECORD_VIDEO_REQUEST_CODE = 2002
        const val PERMISSION_QUEST_OLD_CAMERA_VERIFY = 11
        const val PERMISSION_QUEST_TRTC_CAMERA_VERIFY = 12
        /**
         * Static, so it is shared by every instance and stays set until setCallback(null); it must
         * be set before the page reaches the result URL, because handleUrl reads it at that
         * moment.
         */
        private var callback: FaceAuthSdk.H5ReturnCallback? = null

        fun setCallback(returnCallback: FaceAuthSdk.H5ReturnCallback?) {
            callback = returnCallback
        }

        @JvmStatic
        fun startActivity(context: Activity, url: String, resultH5Url: String) {
            val intent = Intent(context, H5Activity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("resultH5Url", resultH5Url)
            context.startActivityForResult(intent, REQUEST_CODE_H5)
        }
    }

    /**
     * Remembers the flag given to requestCameraPermission, so the value can be passed on to
     * handleCameraResult after the permission dialog or the settings screen returns.
     */
    private var cameraFlag = false
    private var webChromeClient: H5FaceWebChromeClient? = null
    /**
     * Pending upload callbacks; null means no chooser is waiting. Each is answered once and then
     * set to null, so a late result is not delivered to a request that has already finished.
     */
    var uploadMessage: ValueCallback<Uri>? = null
    var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null


    /**
     * Kept in a field so both dialog buttons and onDestroy can dismiss it.
     */
    private var permissionDialog: AlertDialog? = null
    private var url: String? = ""
    private var resultH5Url = ""

    private lateinit var binding: H5ActivityBinding

    private fun showPermissionDeniedTip() {
        Toast.makeText(this, "用户拒绝了权限,5秒后按钮可再点击", Toast.LENGTH_SHORT).show()
        H5Handler.getInstance().onPermissionDenied()
    }

    private fun checkPermission(permission: String): Int {
        return ContextCompat.checkSelfPermission(this, permission)
    }

    /**
     * Opens this app's details page in system settings for a result under the given code. For
     * camera codes 11 and 12, onActivityResult uses that code to run the permission check again.
     * Nothing starts when no activity resolves the intent.
     */
    private fun openAppSettings(requestCode: Int) {
        val packageURI = Uri.fromParts("package", applicationContext.packageName, null)
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI)
        if (null != packageManager.resolveActivity(intent, 0)) {
            startActivityForResult(intent, requestCode)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {

        // The page is bound to H5Handler before the clients are attached and before handleIntent
        // loads the first URL.
        H5Handler.getInstance().bindWebView(binding.webView, this)
        // Only URL overriding adds behaviour here; both overloads pass into handleUrl, so older
        // and newer platform callbacks follow the same routing.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return handleUrl(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return handleUrl(view, request?.url?.toString())
            }

        }
        // Held in a field so that permission and activity results can later call grantPermission
        // or handleCameraResult on the same client.
        webChromeClient = H5FaceWebChromeClient(this)
        binding.webView.webChromeClient = webChromeClient
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun handleFileChooserResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (null == uploadMessageAboveL) {
            return
        }
        var results: Array<Uri>? = null
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) {
                    results = Array(clipData.itemCount) {
                        clipData.getItemAt(it).uri
                    }
                }
                if (dataString != null) results = arrayOf(Uri.parse(dataString))
            }
        }
        uploadMessageAboveL?.onReceiveValue(results)
        uploadMessageAboveL = null
    }

    /**
     * Answers whichever upload callback is pending with null, which the page treats as a cancelled
     * pick, and clears it. It is called after every permission result and after any activity
     * result that is not OK or has no data.
     */
    private fun cancelFileChooser() {
        if (uploadMessage == null && uploadMessageAboveL == null) return
        if (uploadMessage != null) {
            uploadMessage?.onReceiveValue(null)
            uploadMessage = null
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL?.onReceiveValue(null)
            uploadMessageAboveL = null
        }

        if (uploadMessageAboveL != null) {
            uploadMessageAboveL?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    RESULT_OK,
                    null
                )
            )
            uploadMessageAboveL = null
        } else if (uploadMessage != null) {
            uploadMessage?.onReceiveValue(null)
            uploadMessage = null
        }
    }

    private fun requestPermissionAgain(requestCode: Int) {
        showPermissionDialog(requestCode)
    }

    /**
     * Serves two entry paths. A data Uri means an external link: a realnameUrl value that starts
     * with http is URL-decoded and loaded, any other non-empty value shows a toast and finishes,
     * and a missing value loads nothing. Without a data Uri, the url and resultH5Url extras are
     * used instead.
     */
    private fun handleIntent() {
        val intent: Intent = intent
        val data = intent.data   //外部跳转进入
        if (data != null) {
            val paramUrl = data.getQueryParameter("realnameUrl")
            if (!TextUtils.isEmpty(paramUrl)) {
                // startsWith("http") already matches https, so the second test never changes the
                // outcome.
                if (paramUrl?.startsWith("http") == true || paramUrl?.startsWith("https") == true) {
                    try {
                        binding.webView?.loadUrl(URLDecoder.decode(paramUrl, "utf-8"))
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                } else {
                    Toast.makeText(this, "认证完成请调用接口查询结果", Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        } else {
            val url = intent.getStringExtra("url")
            // Reset only on the extras path, so a later external link keeps the prefix from the
            // previous intent.
            resultH5Url = intent.getStringExtra("resultH5Url") ?: ""   //认证完调结果的链接地址
            // 判断是否是支付宝协议
            if (url?.startsWith("alipays") == true) {
                // An alipays url is handed to an external activity and nothing loads in the
                // WebView. If no activity takes it, the exception is swallowed and the url falls
                // through to loadUrl below.
                try {
                    val alipayIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(alipayIntent)
                    return
                } catch (ignore: Exception) {

                }
            }
            this.url = url

            url?.let {
                binding.webView?.loadUrl(it)
            }
        }

    }

    /**
     * 处理跳转链接的回调
     */
    private fun handleUrl(view: WebView?, url: String?): Boolean {
        // Returning true means the WebView must not load the url itself; false lets it continue.
        // For http(s), a url starting with resultH5Url (for example prefix R and url R +
        // "?passed=true") calls callback.onReturn and finishes. The url is still loaded by hand,
        // and true is returned in both cases.
        if (url == null) return false
        DebugLog.log(url)

        val paramUri = Uri.parse(url)
        val scheme = paramUri.scheme
        if (scheme == "http" || scheme == "https") {
            if (resultH5Url.isNotEmpty() && url.startsWith(resultH5Url)) {
                val passed = paramUri.getBooleanQueryParameter("passed", false)
                val result = paramUri.getQueryParameter("result")
                callback?.onReturn()
                finish()
            }
            view?.loadUrl(url)
            return true
        }

        if (url.startsWith(SCHEMA_REAL)) {
            // getBooleanQueryParameter treats "false" and "0" (ignoring case) as false, and any
            // other present value as true. So status=1 shows the success toast and finishes, while
            // a missing status keeps the page open. True is returned either way, so the WebView
            // never loads the scheme url.
            val realNameVerifyStatus = paramUri.getBooleanQueryParameter("status", false)
            if (realNameVerifyStatus) run {
                Toast.makeText(this, "认证成功", Toast.LENGTH_LONG).show()
                finish()
            }

            return true
        } else if (url.startsWith(SCHEMA_SIGN)) {
            // The contains checks scan the whole url, so a parameter name appearing anywhere in it
            // selects that branch. The sign branch always finishes, whatever the result; a
            // tsignCode of exactly "0" counts as success.
            if (url.contains("signResult")) {
                val signResult = paramUri.getBooleanQueryParameter("signResult", false)
                Toast.makeText(this, "签署结果：  signResult = $signResult", Toast.LENGTH_LONG).show()
            } else if (url.contains("tsignCode")) {
                // 结果为 0 表示签署成功
                val tsignCode = paramUri.getQueryParameter("tsignCode")
                Toast.makeText(
                    this,
                    "签署结果： " + if ("0" == tsignCode) "签署成功" else "签署失败",
                    Toast.LENGTH_LONG
                ).show()
            }
            finish()
            return true
        } else if (scheme == "alipays") {
            // 当 WebView 遇到 alipays 协议时，拉起支付宝处理协议链接
            try {
                // If no activity accepts the intent, the exception is ignored and the method
                // returns false, so the WebView tries to load the alipays url itself.
                val alipayIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(alipayIntent)
                return true
            } catch (ignore: Exception) {

            }

        }
        return false
    }

    /**
     * trtc picks both the request code (12 instead of 11) and the follow-up once the permission is
     * held: granting the page's PermissionRequest, or handleCameraResult(flag). The two rationale
     * branches make the same request. It is called from onPermissionRequest and again from
     * onActivityResult after the settings screen.
     */
    private fun requestCameraPermission(trtc: Boolean, flag: Boolean) {
        cameraFlag = flag
        val hasCameraPermission = checkPermission(android.Manifest.permission.CAMERA)
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            //权限没有授予
            val rationale =
                ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    android.Manifest.permission.CAMERA
                )
            if (!rationale) {
                if (trtc) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(android.Manifest.permission.CAMERA),
                        PERMISSION_QUEST_TRTC_CAMERA_VERIFY
                    )
                } else ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.CAMERA),
                    PERMISSION_QUEST_OLD_CAMERA_VERIFY
                )
            } else {
                if (trtc) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(android.Manifest.permission.CAMERA),
                        PERMISSION_QUEST_TRTC_CAMERA_VERIFY
                    )
                } else ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.CAMERA),
                    PERMISSION_QUEST_OLD_CAMERA_VERIFY
                )
            }
        } else {
            if (trtc) {
                webChromeClient?.grantPermission()
            } else webChromeClient?.handleCameraResult(flag)
        }
    }

    private fun showPermissionDialog(requestCode: Int) {
        // Not cancelable, so the user must choose. OK opens settings under the same request code,
        // so that onActivityResult repeats the camera check. Cancel reports the denial to
        // H5Handler.
        permissionDialog = AlertDialog.Builder(this)
            .setTitle("权限申请提示")
            .setMessage("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！")
            .setPositiveButton(
                "确定"
            ) { dialog, which ->
                if (permissionDialog != null && permissionDialog?.isShowing == true) {
                    permissionDialog?.dismiss()
                }
                permissionDialog = null
                openAppSettings(requestCode)
            }
            .setNegativeButton("取消") { dialog, which ->
                if (permissionDialog != null && permissionDialog?.isShowing == true) {
                    permissionDialog?.dismiss()
                }
                permissionDialog = null
                H5Handler.getInstance().onPermissionDenied()
            }.setCancelable(false).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Camera codes are checked first because the settings screen sends back no data, which the
        // cancel check below would otherwise treat as a cancelled chooser.
        if (requestCode == PERMISSION_QUEST_OLD_CAMERA_VERIFY || requestCode == PERMISSION_QUEST_TRTC_CAMERA_VERIFY) {
            requestCameraPermission(requestCode == PERMISSION_QUEST_TRTC_CAMERA_VERIFY, cameraFlag)
            return
        }
        // After this guard every branch below sees RESULT_OK and a non-null data Uri. That makes
        // the resultCode test in the chooser branch always choose intent.data.
        if (resultCode != RESULT_OK || intent == null || intent?.data == null) {
            cancelFileChooser()
            return
        }
        when (requestCode) {
            REQUEST_CODE_H5 -> {
                // Results from an H5Activity started under REQUEST_CODE_H5 are passed on unchanged
                // to H5Handler.
                H5Handler.getInstance().handleActivityResult(requestCode, resultCode, intent)
            }
            FILE_CHOOSER_RESULT_CODE -> {
                if (null == uploadMessage && null == uploadMessageAboveL) return
                val result: Uri? =
                    if (resultCode != RESULT_OK) null else intent?.data
                if (uploadMessageAboveL != null) handleFileChooserResult(
                    requestCode,
                    resultCode, intent
                )
                else if (uploadMessage != null) {
                    uploadMessage?.onReceiveValue(result)
                    uploadMessage = null
                }
            }
            // A recorded video is delivered as a one-element array to the array callback stored by
            // openVideoCapture.
            RECORD_VIDEO_REQUEST_CODE -> {
                val result: Uri? = intent.data
                val result1: Array<Uri>? = if (result != null) arrayOf(result) else null
                uploadMessageAboveL?.onReceiveValue(result1)
                uploadMessageAboveL = null
            }
        }
    }

    /**
     * The order matters: the binding must exist before setupWebView, and the clients must be
     * attached before handleIntent starts the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = H5ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWebView()
        handleIntent()
    }

    /**
     * WebView teardown errors are caught and logged, so the dialog cleanup below still runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            binding.webView?.removeAllViews()
            binding.webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (permissionDialog != null && permissionDialog!!.isShowing) permissionDialog!!.dismiss()
        permissionDialog = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // handleIntent reads getIntent(); without setIntent it would handle the old intent again.
        setIntent(intent)
        handleIntent()
    }

    /**
     * Pauses the WebView together with the activity.
     */
    override fun onPause() {
        super.onPause()
        binding.webView?.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Runs for every request code, including the storage request (code 0) made from the
        // chooser. Any pending upload is therefore answered with null before the camera cases are
        // handled, and the page has to open its chooser again.
        cancelFileChooser()
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // An empty grantResults, as when the request is interrupted, does nothing. A grant
            // continues the pending camera action. A denial without a rationale to show leads to a
            // toast and the settings dialog; a denial with a rationale shows only the short tip.
            PERMISSION_QUEST_OLD_CAMERA_VERIFY -> if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    webChromeClient?.handleCameraResult(cameraFlag)
                } else { //权限拒绝
                    val rationale =
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            android.Manifest.permission.CAMERA
                        )
                    if (!rationale) {
                        Toast.makeText(
                            this,
                            "请前往设置->应用->权限中打开相机权限，否则功能无法正常运行",
                            Toast.LENGTH_LONG
                        ).show()
                        requestPermissionAgain(PERMISSION_QUEST_OLD_CAMERA_VERIFY)
                    } else {
                        showPermissionDeniedTip()
                    }
                }
            }
            // Same pattern for the page-initiated request, except that a grant answers the stored
            // PermissionRequest through grantPermission.
            PERMISSION_QUEST_TRTC_CAMERA_VERIFY -> if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //相机权限 申请成功
                    webChromeClient?.grantPermission()
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        android.Manifest.permission.CAMERA
                    )
                ) {
                    //相机权限 申请失败
                    requestPermissionAgain(PERMISSION_QUEST_TRTC_CAMERA_VERIFY)
                } else {
                    showPermissionDeniedTip()
                }
            }
            else -> {}
        }
    }

    /**
     * Resumes the WebView together with the activity.
     */
    override fun onResume() {
        super.onResume()
        binding.webView?.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Stops any page load in progress once the activity is no longer visible.
        binding.webView.stopLoading()
    }

    //自定义一个类继承 WebChromeClient
    inner class H5FaceWebChromeClient(private val activity: H5Activity?) : WebChromeClient() {
        /**
         * These hold the latest page request, chooser view and params, so they can be used after
         * an asynchronous permission result.
         */
        private var permissionRequest: PermissionRequest? = null
        private var webView: WebView? = null
        private var mimeType: String? = null
        private var fileChooserParams: FileChooserParams? = null

        /**
         * 重写该方法 获取到 PermissionRequest 将requset对象先保存起来 然后请求安卓动态申请相机权限
         */
        override fun onPermissionRequest(request: PermissionRequest) {
            // Always takes the trtc path with flag false, so the request is answered later from
            // grantPermission once the camera permission is held.
            permissionRequest = request
            activity?.requestCameraPermission(true, false)
        }

        /**
         * 授予网页请求的权限
         */
        fun grantPermission() {
            // Grants every resource the stored request asked for, but only when that request has
            // an origin. When no request is stored, the WebView steps back a page if it can.
            if (null != permissionRequest?.origin) {
                permissionRequest?.grant(permissionRequest?.resources)
                permissionRequest?.origin
            } else if (permissionRequest == null) {
                if (webView != null && webView!!.canGoBack()) {
                    webView?.goBack()
                }
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            this.webView = webView
            this@H5Activity.uploadMessageAboveL = filePathCallback
            this.fileChooserParams = fileChooserParams
            val acceptTypes = fileChooserParams.acceptTypes
            var isVideo = false
            for (type in acceptTypes) if (type.contains("video")) {
                isVideo = true
            }
            if (isVideo) {
                H5Handler.getInstance().setVideoCallback(filePathCallback)

                // H5Handler is asked first, and returning true here leaves answering the callback
                // to it. Otherwise, with camera permission a capture starts at once. Without it,
                // permission is requested with code 0, and onRequestPermissionsResult then answers
                // the callback with null.
                if (H5Handler.getInstance().handleFileChooser(
                        webView,
                        this@H5Activity.uploadMessageAboveL,
                        activity,
                        fileChooserParams
                    )
                )
                    return true

                if (ContextCompat.checkSelfPermission(
                        activity!!,
                        android.Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    openVideoCapture(filePathCallback)
                } else activity?.let {
                    ActivityCompat.requestPermissions(
                        it,
                        arrayOf(android.Manifest.permission.CAMERA),
                        REQUEST_PERMISSION_STORAGE
                    )
                }

            } else {
                val context = webView.context
                openImageChooser(context)
            }
            // Always returning true means this client now owns the duty to answer
            // filePathCallback.
            return true
        }

        private fun openImageChooser(context: Context) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.type = "*/*"
                if (i.resolveActivity(context.packageManager) != null)
                    activity?.startActivityForResult(
                        Intent.createChooser(i, "Image Chooser"),
                        FILE_CHOOSER_RESULT_CODE
                    )
            } else activity?.let {
                ActivityCompat.requestPermissions(
                    it,
                    arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                    REQUEST_PERMISSION_STORAGE
                )
            }
        }

        private fun openVideoCapture(acceptVideoCallback: ValueCallback<Array<Uri>>) {
            this@H5Activity.uploadMessageAboveL = acceptVideoCallback

            try {
                val videoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                // EXTRA_VIDEO_QUALITY 1 asks the capture app for high quality. A failure to start,
                // such as no capture activity, is only logged, and the callback stays stored in
                // uploadMessageAboveL.
                videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                videoIntent.putExtra("android.intent.extras.CAMERA_FACING", 1)

                this@H5Activity.startActivityForResult(
                    videoIntent,
                    RECORD_VIDEO_REQUEST_CODE
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 处理拍照后的事件
         */
        fun handleCameraResult(resultCode: Boolean): Boolean {
            // true passes uploadMessage and mimeType to H5Handler.handleUploadMessage; false
            // passes the stored webView, array callback and chooser params to handleFileChooser.
            // The return value reports whether H5Handler took over, and the callers in this
            // activity ignore it.
            if (resultCode) {
                if (H5Handler.getInstance()
                        .handleUploadMessage(this@H5Activity.uploadMessage, mimeType, activity)
                )
                    return true
            } else if (H5Handler.getInstance().handleFileChooser(
                    webView,
                    this@H5Activity.uploadMessageAboveL,
                    activity,
                    fileChooserParams
                )
            )
                return true
            return false
        }

        // 注意：H5JS 中的 confirm()、prompt() 如果要使用该方法处理，
        // 需要在 webView settings 中设置 setJavaScriptEnabled(true)
        override fun onJsConfirm(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            // Confirms every confirm() at once without showing a dialog, so page scripts always
            // get true; returning true suppresses the default dialog.
            result.confirm()
            return true
        }

        override fun onJsPrompt(
            view: WebView,
            url: String,
            message: String,
            defaultValue: String,
            result: JsPromptResult
        ): Boolean {
            // Prompts keep the default WebChromeClient behaviour.
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }


    }

}
