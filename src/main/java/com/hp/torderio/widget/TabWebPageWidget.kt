/*
 * Shows one tab page as a WebView inside a TabRootPageLayout page stack, with a native action bar
 * styled from the page model's string parameters. initView inflates and wires the views, loads the
 * page URL either directly or through a preload observable, then applies setStyle. Custom-scheme
 * links and bar buttons go through dealNav, which either opens another app or asks the root layout
 * to open the URL. isResume makes sure the WebView's own onResume and onPause run only once per
 * change, and isStop makes the next onResume call htmlInterface.front(). closeView removes pages
 * from the root stack and brings the new top page forward through callFront.
 */
package com.hp.torderio.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.hp.torderio.BaseApplication
import com.hp.torderio.ImJsBridge
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.cus.jsbridge.DsJsApi
import com.hp.torderio.cus.jsbridge.JsApiViewModel
import com.hp.torderio.cus.jsbridge.JsNavigationBarModel
import com.hp.torderio.cus.jsbridge.WVJBWebView
import com.hp.torderio.cus.widget.HtmlInterface
import com.hp.torderio.service.CObserver
import com.hp.torderio.service.PreLoadManager
import com.hp.torderio.ui.BasePageWidget
import com.hp.torderio.ui.TabRcFragment
import com.hp.torderio.utils.AppUtils2 as AppUtils
import com.hp.torderio.utils.ContentLayoutHelper
import com.hp.torderio.utils.GlideUtil
import com.hp.torderio.utils.VisibilityUtils
import com.hp.torderio.view.TabPageLayout
import com.hp.torderio.view.TabRootPageLayout
import com.hp.torderio.widget.model.TabPageModel
import com.hp.torderio.widget.model.VideoWebChromeClient

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URLDecoder
import java.util.HashMap

/**
 * The constructor values feed everything else: pageModel gives the layout id, the URL or asset
 * bundle and the param map read by initView and setStyle, and fragment gives the lifecycle scope,
 * the activity and tab closing. Most view fields stay null until initView runs, and many methods
 * dereference them with !!.
 */
class TabWebPageWidget(var mContext: Context, var pageModel: TabPageModel, var fragment: TabRcFragment) : BasePageWidget() {
    var webView: WVJBWebView? = null
    var webSettings: WebSettings? = null
    var action_bar: View? = null
    var empty_content: View? = null
    var progressBar: ProgressBar? = null
    var textView: TextView? = null
    var back: ImageView? = null
    /**
     * Set only by setStyle; the retry button reads it to hide the action bar again after an error
     * made it visible.
     */
    var isFullscreen: Boolean = false
    var isProgressHidden: Boolean = false
    var htmlInterface: HtmlInterface? = null
    /**
     * True between onPause and the next resume that passes canResume, so that resume calls
     * htmlInterface.front().
     */
    var isStop: Boolean = false

    /**
     * Inflated with a null parent the first time it is used; the view getter detaches it from any
     * current parent before handing it out.
     */
    val tabPageView: TabPageLayout by lazy {
        LayoutInflater.from(mContext).inflate(pageModel.pageViewId, null) as TabPageLayout
    }

    /**
     * Handles taps on bar buttons made by addBtn, which stores the ButtonStyle under
     * R.id.object_id. Any type other than bridge, scheme or javascript does nothing.
     */
    var clickListener = View.OnClickListener { v ->
        val buttonStyle = v.getTag(com.hp.torderio.R.id.object_id) as JsNavigationBarModel.ButtonStyle
        if ("bridge" == buttonStyle.type) {
            // A registered bridge handler gets the arg as text: a String passes unchanged, any
            // other object is converted to JSON with gson, and null passes null.
            if (webView!!.getMessageHandlers().containsKey(buttonStyle.method)) {
                if (buttonStyle.arg is String) {
                    webView!!.getMessageHandlers()[buttonStyle.method]!!.handler(buttonStyle.arg as String, null)
                } else if (buttonStyle.arg != null) {
                    webView!!.getMessageHandlers()[buttonStyle.method]!!.handler(JsApiViewModel.gson.toJson(buttonStyle.arg), null)
                } else {
                    webView!!.getMessageHandlers()[buttonStyle.method]!!.handler(null, null)
                }
            } else {
                // With no registered handler the method goes to the inner JS interface, and the
                // arg defaults to an empty string. For example, a map arg {"a":1} is passed as its
                // JSON text. Errors from the call are only printed.
                if (webView!!.innerJavascriptInterface != null) {
                    var arg = ""
                    if (buttonStyle.arg is String) {
                        arg = buttonStyle.arg as String
                    } else if (buttonStyle.arg != null) {
                        arg = JsApiViewModel.gson.toJson(buttonStyle.arg)
                    }
                    try {
                        webView!!.innerJavascriptInterface.call(buttonStyle.method, arg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        } else if ("scheme" == buttonStyle.type) {
            if (!TextUtils.isEmpty(buttonStyle.target_uri)) {
                dealNav(buttonStyle.target_uri!!)
            }
        } else if ("javascript" == buttonStyle.type) {
            if (!TextUtils.isEmpty(buttonStyle.script)) {
                webView!!.evaluateJavascript(buttonStyle.script)
            }
        }
    }

    override fun initView() {
        tabPageView.widget = this
        initWebview()

        textView = tabPageView.findViewById(com.hp.torderio.R.id.action_bar_title)
        action_bar = tabPageView.findViewById(com.hp.torderio.R.id.action_bar)
        empty_content = tabPageView.findViewById(com.hp.torderio.R.id.empty_content)
        empty_content?.visibility = View.GONE
        progressBar = tabPageView.findViewById(com.hp.torderio.R.id.progressBar)
        back = tabPageView.findViewById(com.hp.torderio.R.id.back)
        val again = tabPageView.findViewById<TextView>(com.hp.torderio.R.id.again)
        var url = pageModel.url
        if (url == null) {
            if (pageModel.bundle != null)
                url = "file:///android_asset/" + pageModel.bundle
            else url = ""
        }
        val bundle = Bundle()
        if (pageModel.param != null) {
            for (key in pageModel.param.keys) {
                bundle.putString(key, pageModel.param[key])
            }
        }
        try {

            // resolveString runs on the chosen URL, so asset paths are resolved as well.
            url = BaseApplication.getInstance().resolveString(url)
            // With no "preload" parameter the URL loads at once. Otherwise PreLoadManager works on
            // the io scheduler, the result arrives on the main thread, and the subscription is
            // disposed with the fragment's lifecycle.
            if (pageModel.param["preload"] == null) {
                webView!!.loadUrl(url)
            } else {
                val finalUrl = url
                PreLoadManager.instance.catchUrl(url!!, pageModel.param["preload"]).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).`as`(AutoDispose.autoDisposable<String>(AndroidLifecycleScopeProvider.from(fragment))).subscribe(object : CObserver<String>() {
                    // Only the first emitted URL is loaded, and later emissions are ignored. An
                    // error falls back to the resolved URL only if nothing has loaded yet.
                    var isLoad = false
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (!isLoad) {
                            webView?.loadUrl(finalUrl)
                        }
                    }

                    override fun onNext(s: String) {
                        if (!isLoad) {
                            webView?.loadUrl(s)
                        }
                        isLoad = true
                    }
                })
            }

            if (MKCSettings.debug) {
                Toast.makeText(mContext, "native webview  ->$url", Toast.LENGTH_LONG).show()
            }

            // setStyle runs after loading has started. The busy dialog it may open is closed by
            // onPageFinished.
            setStyle(pageModel.param)
            if (back != null)
                back!!.setOnClickListener { closeView(null) }

            // The retry button reloads the resolved URL, never a preload result. It shows the
            // WebView again, reapplies the style and hides the empty view.
            again.setOnClickListener {
                webView?.visibility = View.VISIBLE
                webView?.loadUrl(url)

                setStyle(pageModel.param)
                // onReceivedError made the bar visible, so a fullscreen page hides it again here.
                if (isFullscreen) {
                    action_bar?.visibility = View.GONE
                }
                empty_content?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebview() {
        webView = tabPageView.findViewById(com.hp.torderio.R.id.HTMLWebView)

        webSettings = webView?.getSettings()
        webSettings?.setTextZoom(100)
        //添加ua
        val ua = webSettings?.userAgentString + " " + AppUtils.getUserAgent()
        webSettings?.userAgentString = ua
        webSettings?.setAllowFileAccess(true)
        webSettings?.javaScriptEnabled = true
        webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        val cookieManager = CookieManager.getInstance()

        // Third-party cookies are accepted only for this WebView instance.
        cookieManager.setAcceptThirdPartyCookies(this@TabWebPageWidget.webView, true)

        webSettings?.setSupportZoom(false)
        webSettings?.builtInZoomControls = false// 设置显示缩放按钮
        webSettings?.domStorageEnabled = true
        webSettings?.databaseEnabled = true
        webView?.isHorizontalScrollBarEnabled = false//水平不显示小方块
        webView?.isVerticalScrollBarEnabled = false //垂直不显示小方块
        webSettings?.mediaPlaybackRequiresUserGesture = false
        webView?.isFocusable = true
        webView?.requestFocus()
        // The file-URL access settings are inside try, so an exception here only prints and the
        // setup continues.
        try {
            webSettings?.setAllowFileAccessFromFileURLs(true)
            webSettings?.setAllowUniversalAccessFromFileURLs(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        ContentLayoutHelper.focusView(webView)
        webView?.webViewClient = TheWebViewClient(mContext)
        if (webView != null) {
            // The chrome client is also kept in a static field, which closeView clears to null.
            val videoWebChromeClient = VideoWebChromeClient(tabPageView, this@TabWebPageWidget)
            VideoWebChromeClient.videoWebChromeclient = videoWebChromeClient
            webView!!.webChromeClient = videoWebChromeClient
        }

        val wxservice = JsApiViewModel.wxservice

        // htmlInterface and the DsJsApi object each get their own JsApiViewModel built with the
        // same arguments, so they do not share view-model state.
        htmlInterface = HtmlInterface(webView, JsApiViewModel(webView, tabPageView.parent as TabRootPageLayout, null, 1, this, this.fragment, this.fragment.activity))
        if (webView != null) {
            webView!!.addJavascriptObject(DsJsApi(JsApiViewModel(webView, tabPageView.parent as TabRootPageLayout, null, 1, this, this.fragment, this.fragment.activity)), null)
        }
        if (webView != null) {
            webView!!.addJavascriptObject(ImJsBridge(webView), null)
        }
    }

    private inner class TheWebViewClient(private val context: Context) : WebViewClient() {

        fun getString(id: Int): String {
            return context.resources.getString(id)
        }

        override fun onLoadResource(view: WebView, url: String?) {
            super.onLoadResource(view, url)
        }

        /**
         * Hides the progress bar and closes the busy dialog that setStyle opened through
         * showDialog.
         */
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            if (progressBar != null) {
                progressBar!!.visibility = View.GONE
            }
            if (htmlInterface != null) {
                htmlInterface!!.closeDialog()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url_str: String): Boolean {
            try {
                var url: String
                url = URLDecoder.decode(url_str)
                val lowercase_url = url.lowercase()
                if (lowercase_url.startsWith("mk:///WebView".lowercase())) {
                    ///跳转
                    dealNav(url)
                    return true
                } else if (lowercase_url.startsWith("mk:///Intouch".lowercase())) {
                    dealNav(url)
                    return true
                } else if (lowercase_url.startsWith("http://localapp/Intouch".lowercase())) {
                    dealNav(url)
                    return true
                } else if (lowercase_url.contains("fullscreen=")) {
                    dealNav(url)
                    return true
                } else if (url.endsWith(".pdf")) {
                    val it = Intent()
                    it.action = Intent.ACTION_VIEW
                    it.data = Uri.parse(url)
                    context.startActivity(it)
                    return true
                }

                // The scheme checks below use the raw, undecoded URL, and so does any intent they
                // start.
                url = url_str

                if (url.startsWith("file")) {
                    return false
                } else if (url.startsWith("content")) {
                    return false
                } else if (url.startsWith("http")) {
                    return false
                } else {
                    // Any other scheme is sent to the system as ACTION_VIEW. The method returns
                    // true even if no activity accepts it, because the exception is caught.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    return true
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Reached only if decoding or matching throws; the WebView then loads the URL itself.
            return false
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        /**
         * Replaces the page with the empty view and the bar. The status-bar top padding keeps the
         * bar from sitting under the status bar.
         */
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String?) {
            if (empty_content != null) {
                empty_content?.visibility = View.VISIBLE
                action_bar?.visibility = View.VISIBLE
                webView?.visibility = View.GONE
                tabPageView.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0)
            }
        }

        /**
         * Every SSL error cancels the load, so that page never appears.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            handler.cancel()
        }
    }

    /**
     * Reads only string values. parseBoolean gives true only for "true" in any letter case, so "1"
     * or "yes" count as false.
     */
    private fun setStyle(param: HashMap<String, String>) {
        if (param["title"] != null) {
            title = param["title"].toString() + ""
            // Percent-decodes only when a % is present. For example, "My%20Page" becomes "My
            // Page".
            if (title.contains("%")) {
                title =(URLDecoder.decode(title))
            }
            textView?.text = title

        }

        // Fullscreen hides the bar and also hides progress. A "progress_hidden" value read next
        // still overrides the progress setting.
        if (param["fullscreen"] != null && java.lang.Boolean.parseBoolean(param["fullscreen"].toString() + "")) {
            action_bar?.visibility = View.GONE
            isFullscreen = true
            isProgressHidden = true
        }

        if (param["progress_hidden"] != null) {
            isProgressHidden = java.lang.Boolean.parseBoolean(param["progress_hidden"].toString() + "")
        }
        if (isProgressHidden) {
            progressBar!!.visibility = View.GONE
        }

        // Only an explicit non-true "opaque" value removes the top padding, which lets the page
        // draw under the status bar. A missing value keeps the status-bar padding.
        if (param["opaque"] != null && !java.lang.Boolean.parseBoolean(param["opaque"].toString() + "")) {
            tabPageView.setPadding(0, 0, 0, 0)
        } else {
            tabPageView.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0)
        }

        // "busy_hidden" wins over "busyhidden". The dialog is shown unless the chosen value parses
        // as true.
        var busy_hidden: String? = null
        if (param["busy_hidden"] != null) {
            busy_hidden = param["busy_hidden"]
        } else if (param["busyhidden"] != null) {
            busy_hidden = param["busyhidden"]
        }

        if (busy_hidden == null || !java.lang.Boolean.parseBoolean(busy_hidden)) {
            htmlInterface?.showDialog()
        }
        val leftll = tabPageView.findViewById<View>(com.hp.torderio.R.id.action_bar_leftll)
        val rightll = tabPageView.findViewById<View>(com.hp.torderio.R.id.action_bar_rightll)
        setTitleLocation(leftll, rightll)
    }

    /**
     * An icon starting with "http" is fetched with Glide, and the names back, message, service and
     * home map to bundled images. Any other name leaves an empty image that can still be tapped.
     * The method always returns a view.
     */
    fun addBtn(style: JsNavigationBarModel.ButtonStyle): View? {

        val image = ImageView(mContext)
        val layoutParams = LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_INSIDE
        image.layoutParams = layoutParams
        if (style.icon != null) {
            if (style.getIcon()!!.startsWith("http")) {
                GlideUtil.loadImage(mContext, image, style.icon)
            } else if ("back" == style.icon) {
                image.setImageResource(com.hp.torderio.R.raw.back_icon)
            } else if ("message" == style.icon) {
                image.setImageResource(com.hp.torderio.R.drawable.nav_message)
            } else if ("service" == style.icon) {
                image.setImageResource(com.hp.torderio.R.drawable.nav_service)
            } else if ("home" == style.icon) {
                image.setImageResource(com.hp.torderio.R.drawable.nav_home)
            }
        }
        image.setOnClickListener(clickListener)
        image.setTag(com.hp.torderio.R.id.object_id, style)
        // The same horizontal padding from size_45px goes on both sides of each button.
        val px = tabPageView.resources.getDimension(com.hp.torderio.R.dimen.size_45px).toInt()
        image.setPadding(px, 0, px, 0)
        return image
    }

    /**
     * Removes the page from its current parent first, so the caller can add it to another
     * container without the already-has-a-parent error.
     */
    val view: View
        get() {
            if (tabPageView.parent is ViewGroup) {
                (tabPageView.parent as ViewGroup).removeView(tabPageView)
            }
            return tabPageView
        }
    var title: String = ""

    /**
     * The isResume guard stops repeated resume calls from resuming the WebView twice; setBackend
     * clears it.
     */
    fun doResume() {
        println("tabwebpage$this---------doResume()")
        if (!isResume) {
            webView?.onResume()
            isResume = true
        }
    }

    /**
     * Four URL prefixes open other apps through openAppOrDownload with their package constants.
     * Everything else is opened as a page by the root layout, and it is ignored when the page is
     * not in a TabRootPageLayout.
     */
    fun dealNav(url: String) {
        if (url.startsWith("mkcnskin")) {
            AppUtils.openAppOrDownload(AppUtils.xiaofuPackage, url, BaseApplication.currentActivity)
        } else if (url.startsWith("mkcrc")) {
            AppUtils.openAppOrDownload(AppUtils.rcappPackage, url, BaseApplication.currentActivity)
        } else if (url.startsWith("mkerc")) {
            AppUtils.openAppOrDownload(AppUtils.rcappPackage, url, BaseApplication.currentActivity)
        } else if (url.startsWith("mkcecollegecn")) {
            AppUtils.openAppOrDownload(AppUtils.collegePackage, url, BaseApplication.currentActivity)
        } else {

            if (tabPageView.parent is TabRootPageLayout) {
                (tabPageView.parent as TabRootPageLayout).openUrl(url)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView through setBackend and records the stop, so the next allowed onResume
        // calls front().
        setBackend()
        isStop = true
    }

    fun setTabVisibility(v: Boolean) {
        fragment.setTabVisibility(v)
    }

    override fun onResume() {
        super.onResume()
        // canResume comes from the base class. front() runs only after a pause, while laterCall
        // runs on every allowed resume.
        if (canResume()) {
            doResume()
            if (isStop) {
                htmlInterface?.front()
            }
            isStop = false
            htmlInterface?.laterCall()
        }
    }

    /**
     * Called by callFront when this page becomes the top of the stack again. It resumes the
     * WebView and returns focus to it.
     */
    override fun onFront() {
        println("tabwebpage$this---------onFront()")
        doResume()
        if (htmlInterface != null) {
            htmlInterface!!.front()
            ContentLayoutHelper.focusView(webView)
        }
    }

    /**
     * Forces the bar visible even on a fullscreen page before applying the model.
     */
    fun setNavigationBar(model: JsNavigationBarModel?) {
        action_bar?.visibility = View.VISIBLE
        setActionbar(model)
    }

    fun setActionbar(model: JsNavigationBarModel?) {
        if (model == null) {
            return
        }

        // Colors apply only when they start with "#". Color.parseColor accepts #RRGGBB or
        // #AARRGGBB and throws for any other text.
        if (model.backgroundcolor != null && model.backgroundcolor!!.startsWith("#")) {
            action_bar!!.setBackgroundColor(Color.parseColor(model.backgroundcolor))
        }

        if (model.color != null && model.color!!.startsWith("#")) {
            textView!!.setTextColor(Color.parseColor(model.color))
        }

        if (!TextUtils.isEmpty(model.title)) {
            textView!!.text = model.title
        }

        val leftll = tabPageView.findViewById<LinearLayout>(com.hp.torderio.R.id.action_bar_leftll)

        // A non-null left list replaces the current buttons, so an empty list clears them. The
        // right side is replaced only by a non-empty list, so an empty one keeps the existing
        // buttons.
        if (model.left != null) {
            leftll.removeAllViews()
            for (style in model.left!!) {
                leftll.addView(addBtn(style))
            }
        }

        val rightll = tabPageView.findViewById<LinearLayout>(com.hp.torderio.R.id.action_bar_rightll)

        if (model.right != null && model.right!!.size > 0) {
            rightll.removeAllViews()
            for (style in model.right!!) {
                rightll.addView(addBtn(style))
            }
        }
        setTitleLocation(leftll, rightll)
    }

    /**
     * Measures both button groups with no size limit, then pads the title on the narrower side by
     * the difference, which keeps the text centered. For example, left 120 and right 40 give a
     * right padding of 80. Equal widths leave any earlier padding as it was.
     */
    fun setTitleLocation(left: View, right: View) {
        val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        left.measure(w, h)
        val measuredWidth1 = left.measuredWidth
        right.measure(w, h)
        val measuredWidth2 = right.measuredWidth
        if (measuredWidth1 > measuredWidth2) {
            textView!!.setPadding(0, 0, measuredWidth1 - measuredWidth2, 0)
        } else if (measuredWidth1 < measuredWidth2) {
            textView!!.setPadding(measuredWidth2 - measuredWidth1, 0, 0, 0)
        }
    }

    override fun closeView(`object`: Any?) {
        // Hides through VisibilityUtils on the host activity, when there is one, before any page
        // is removed.
        val hostActivity = fragment.activity
        if (hostActivity != null) {
            VisibilityUtils.hide(hostActivity)
        }
        if (tabPageView.parent is TabRootPageLayout) {
            val rootView = tabPageView.parent as TabRootPageLayout
            val stack = rootView.getStack()
            // With one page or none left in the stack, the whole fragment closes instead of
            // popping a page.
            if (stack.size() <= 1) {
                fragment.closeFragment(null)
            } else {
                // With no target, this page is removed and the page below it is brought forward.
                // This is posted, so it runs after the current event.
                if (`object` == null) {
                    tabPageView.post {
                        tabPageView.widget?.setBackend()
                        rootView.removePage(tabPageView)
                        callFront(rootView)
                    }
                } else {
                    // A target that matches some page's pageId keeps that page. Every other page
                    // is paused and removed, and the survivor is then brought forward.
                    var isobject = false
                    for (i in 0 until stack.size()) {
                        val key = stack.keyAt(i)
                        // get the object by the key.
                        val widgets = stack.valueAt(i)
                        if (`object` == widgets.widget?.pageId) {
                            isobject = true
                        }
                    }
                    if (isobject) {
                        for (i in 0 until stack.size()) {
                            val key = stack.keyAt(i)
                            // get the object by the key.
                            val widgets = stack.valueAt(i)
                            if (`object` != widgets.widget?.pageId) {
                                // Removals are posted, so the stack is not changed while this loop
                                // is still reading it by index.
                                tabPageView.post {
                                    widgets.widget?.setBackend()
                                    rootView.removePage(widgets)
                                }
                            }
                        }
                        tabPageView.post { callFront(rootView) }
                    }
                    // A target that matches no page is first offered to the fragment. If canBack
                    // refuses, only this page is popped.
                    if (!isobject) {
                        if (fragment.canBack(`object`)) {
                            fragment.closeFragment(`object`)
                        } else {
                            tabPageView.post {
                                tabPageView.widget?.setBackend()
                                rootView!!.removePage(tabPageView)
                                callFront(rootView)
                            }
                        }
                    }
                }
            }
        }
        // Runs on every close path, including when the page is not in a TabRootPageLayout.
        VideoWebChromeClient.videoWebChromeclient = null
    }

    /**
     * The last entry in the stack is treated as the top page. Nothing happens on an empty stack.
     */
    fun callFront(rootView: TabRootPageLayout) {
        val stack = rootView.getStack()
        if (stack.size() > 0) {
            val pageLayout = stack.get(stack.size() - 1)
            if (pageLayout != null) {
                val widget = pageLayout.widget
                widget?.onFront()
            }
        }
    }

    /**
     * Shared by doResume and setBackend, so each WebView pause or resume happens once per change.
     */
    var isResume = false
    /**
     * Pauses the WebView only if it is currently resumed. closeView calls it on pages before
     * removing them.
     */
    override fun setBackend() {
        if (isResume) {
            println("tabwebpage$this---------setBackend()")
            webView?.onPause()
            isResume = false
        }
    }
}
