/*
 * Turns navigation URLs into page openings through three handler tables. dealNav sends a few
 * scheme prefixes straight to AppUtils2 routes and passes everything else to dealNavObservable.
 * That method drops an identical URL repeated within a second, parses the query into string params
 * and picks a type name: webview for http schemes, otherwise the path after its slash or else the
 * host. The name is matched to a JumpPageType handler that runs through the application's
 * postRunnable. The NATIVE and ACTION handlers look up a second table by the module or actionType
 * param, and showNative and showChatNative add the chosen fragment to the top activity.
 */
package com.hp.torderio.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.resources.AttrIds
import app.resources.ViewIds
import com.hp.torderio.BaseApplication
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.mk.publish.ui.dialog.PopupMsgDialog as TipsDialog
import com.hp.torderio.ui.fragment.BaseNativeFragment
import com.hp.torderio.utils.AppUtils2
import com.umeng.umcrash.customlog.UAPMCustomLog
import io.reactivex.Observable
import java.io.Serializable

object MKCPageDispatchManager {
    /**
     * One handler per JumpPageType, and setHandler replaces any earlier one. Each handler gets the
     * raw url, the parsed query params and the optional extra map, and returns whether it handled
     * the jump.
     */
    private val dispatchHandlerMap = HashMap<JumpPageType, (String, HashMap<String, String>, HashMap<String, Serializable>?) -> Boolean>()
    /**
     * Keyed by the value of the "module" query parameter, and consulted only by the NATIVE handler
     * registered in init.
     */
    private val nativeHandlerMap = HashMap<String, (String, HashMap<String, String>, HashMap<String, Serializable>?) -> Boolean>()
    /**
     * Keyed by the value of the "actionType" query parameter, and consulted only by the ACTION
     * handler registered in init.
     */
    private val actionHandlerMap = HashMap<String, (String, HashMap<String, String>, HashMap<String, Serializable>?) -> Boolean>()

    /**
     * Runs just before a native handler, and only when one is registered for the module.
     */
    var onNativeDispatchBefore: (() -> Unit)? = null

    /**
     * Because setHandler overwrites, a later setHandler call for NATIVE or ACTION removes this
     * two-level lookup.
     */
    init {
        setHandler(JumpPageType.NATIVE, {url, params, extra ->
            var handled = false

            // A missing "module" param or an unregistered module leaves handled false, which is
            // the handler's result.
            params.get("module")?.let {
                getNativeHandler(it)?.let {
                    onNativeDispatchBefore?.invoke()
                    handled =  it(url, params, extra)
                }
            }

            handled
        })

        setHandler(JumpPageType.ACTION, {url, params, extra ->
            var handled = false

            params.get("actionType")?.let { actionType ->
                getActionHandler(actionType)?.let {
                    // The behavior log entry is written only when a handler exists, and before it
                    // runs.
                    MKCBehaviorLogService.put("action", actionType, BehaviorTypes.USER_BEHAVIORS_VIEW)
                    handled =  it(url, params, extra)
                }
            }

            handled
        })

    }

    /**
     * Matched against the uppercased type name, so "webview" gives WEBVIEW and "native" gives
     * NATIVE.
     */
    enum class JumpPageType {
        WEBVIEW, REACTNATIVE, INTOUCH, LUA, NATIVE, ACTION
    }


    fun getHandler(type: JumpPageType): ((String, HashMap<String, String>, HashMap<String, Serializable>?) -> Boolean)? {
        return dispatchHandlerMap[type]
    }

    fun getNativeHandler(name: String): ((String, HashMap<String, String>, HashMap<String, Serializable>?) -> Boolean)? {
        return nativeHandlerMap[name]
    }

    fun getActionHandler(name: String): ((String, HashMap<String, String>, HashMap<String, Serializable>?) -> Boolean)? {
        return actionHandlerMap[name]
    }

    fun setHandler(type: JumpPageType, handler: (String, HashMap<String, String>, HashMap<String, Serializable>?) -> Boolean) {
        dispatchHandlerMap.put(type, handler)
    }

    fun setNativeHandler(name: String, handler: (String, HashMap<String, String>, HashMap<String, Serializable>?) -> Boolean) {
        nativeHandlerMap.put(name, handler)
    }

    fun setActionHandler(name: String, handler: (String, HashMap<String, String>, HashMap<String, Serializable>?) -> Boolean) {
        actionHandlerMap.put(name, handler)
    }

    /**
     * 打开Fragment
     */
    fun <T : BaseNativeFragment> showNative(
        cls: Class<T>,
        param: HashMap<String, String>,
        extra: HashMap<String, Serializable>?
    ): Boolean {
        // Needs the top activity to be a FragmentActivity, because the cast throws for any other
        // type or for null.
        val activity = BaseApplication.getTopActivity()
        val fragmentManager = (activity as FragmentActivity).getSupportFragmentManager()
        // newInstance needs a public no-argument constructor on the fragment class.
        val fragment = cls.newInstance()
        val ft = fragmentManager.beginTransaction()
        // Animation is skipped only when "animated" is present and not exactly "true", so
        // animated=false or animated=1 both turn it off.
        if (!param.containsKey("animated") || "true" == param.get("animated")) {
            ft.setCustomAnimations(AttrIds.fragmentEnterAnim, AttrIds.fragmentExitAnim)
        }
        activity.sendBroadcast(Intent("top_web_fragment_call_back_end"))
        val args = Bundle()
        // The tag comes from the new instance's hash code, so each call stacks another fragment
        // instead of replacing one.
        val tag = "top_" + fragment.hashCode()
        for (key in param.keys) {
            args.putString(key, param[key])
        }
        if (extra != null) {
            // Extras go in after the string params, so an extra with the same key overwrites the
            // string value.
            for (key in extra.keys) {
                args.putSerializable(key, extra.get(key));
            }
        }

        fragment.arguments = args
        try {
            ft.add(ViewIds.fragmentContainer, fragment, tag)
            // Committing with state loss avoids the exception thrown after the activity has saved
            // its state. Any failure is only printed.
            ft.commitAllowingStateLoss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // The result is true even when the add or commit failed.
        return true
    }


    /**
     * 打开Fragment
     */
    fun <T : BaseNativeFragment> showChatNative(
        cls: Class<T>,
        param: HashMap<String, String>,
        extra: HashMap<String, Serializable>?
    ): Boolean {
        val activity = BaseApplication.getTopActivity()
        val fragmentManager = (activity as FragmentActivity).getSupportFragmentManager()
        // The fixed tag lets at most one chat detail fragment be found and replaced per call.
        val tag = "chat_detail_fragment"
        var removeFragment = fragmentManager.findFragmentByTag(tag)
        var ft = fragmentManager.beginTransaction()
        removeFragment?.let {
            ft.remove(it)
            ft.commitAllowingStateLoss()
        }
        // A fresh transaction is needed because the removal transaction was already committed.
        ft = fragmentManager.beginTransaction()
        val fragment = cls.newInstance()
        if (!param.containsKey("animated") || "true" == param.get("animated")) {
            ft.setCustomAnimations(AttrIds.fragmentEnterAnim, AttrIds.fragmentExitAnim)
        }

        activity.sendBroadcast(Intent("top_web_fragment_call_back_end"))

        val args = Bundle()
        for (key in param.keys) {
            args.putString(key, param[key])
        }

        if (extra != null) {
            for (key in extra.keys) {
                args.putSerializable(key, extra.get(key));
            }
        }

        try {
            fragment.arguments = args
            ft.add(ViewIds.fragmentContainer, fragment, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * The debounce state is shared by every caller, and the timestamp starts at object creation.
     */
    var lastUrl = ""
    var lastUrlTimestamp = System.currentTimeMillis()

    /**
     * Prefixes are tested in this order, and these routes skip the one-second debounce. Only the
     * last branch subscribes, and it ignores the Boolean result.
     */
    fun dealNav(url: String, extra: HashMap<String, Serializable>? = null) {
        if (url.startsWith("mkcnskin")){
            AppUtils2.openRoute(AppUtils2.ROUTE_SKIN, url, BaseApplication.getTopActivity())
        }else if(url.startsWith("mkcrc") || url.startsWith("mkerc")){
            AppUtils2.openRoute(AppUtils2.ROUTE_RC, url, BaseApplication.getTopActivity())
        }else if(url.startsWith("mkcecollegecn")){
            AppUtils2.openRoute(AppUtils2.ROUTE_COLLEGE, url, BaseApplication.getTopActivity())
        }else if(url.startsWith("alipays")){
            AppUtils2.openRouteWithActivity(AppUtils2.ROUTE_ALIPAY, BaseApplication.getTopActivity(), url)
        }else{
            dealNavObservable(url, extra).subscribe()
        }
    }

    fun dealNavObservable(url: String, extra: HashMap<String, Serializable>? = null): Observable<Boolean> {
        // ignore the same url opened again within one second
        if (lastUrl == url && System.currentTimeMillis() - lastUrlTimestamp < 1000) {
            return Observable.just(false)
        }

        // This is recorded before parsing, so a URL that later fails still blocks its own repeat
        // for a second.
        lastUrl = url
        lastUrlTimestamp = System.currentTimeMillis()

        val uri = Uri.parse(url)
        val params = getParam(uri)
        var finalType = ""
        // "http" also covers "https". The full url is then stored as the "url" param, replacing
        // any query value with that name.
        if (uri.scheme?.startsWith("http") == true) {
            finalType = "webview"
            params.put("url", url)
        } else {

            val path = uri.path
            if (path != null) {
                if (path!!.length > 0) {
                    if (path.substring(1).length == 0) {
                        UAPMCustomLog.e("NativePageNotExist", uri.toString())
                        return Observable.just(false)
                    }
                    finalType = path.substring(1)
                } else {
                    val host = uri.host ?: run {
                        UAPMCustomLog.e("NativePageNotExist", uri.toString())
                        return Observable.just(false)
                    }
                    if (host.isNullOrEmpty()) {
                        UAPMCustomLog.e("NativePageNotExist", uri.toString())
                        return Observable.just(false)
                    }
                    finalType = host
                }

            }

            if (finalType.isNullOrEmpty()) {
                UAPMCustomLog.e("NativePageNotExist", uri.toString())
                return Observable.just(false)
            }
        }

        // An unknown name gives a null type and ends at the dialog below.
        val type = try {
            JumpPageType.valueOf(finalType.uppercase())
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        }

        val handler = type?.let {
            getHandler(type)
        }

        if (handler != null) {
            // The subscribe block runs only when the Observable is subscribed, so the handler is
            // posted at that point, emits its single result and completes.
            return Observable.create<Boolean> {
                BaseApplication.getInstance().postRunnable {
                    val result = handler(url, params, extra)
                    it.onNext(result)
                    it.onComplete()
                }
            }
        }

        // This fallback is posted immediately rather than on subscription, logs the URI and shows
        // a dialog naming the url.
        BaseApplication.getInstance().postRunnable {
            UAPMCustomLog.e("NativePageNotExist", uri.toString())

            val builder =
                TipsDialog.Builder(BaseApplication.getInstance().getCurrentActivity()).apply {
                    setTitle("无效")
                    setMessage("不支持：" + url)
                    setConfirmButton("OK") { dialog, which ->
                        dialog.dismiss()
                    }
                    create().show()
                }
        }
        return Observable.just(false)
    }

    fun getParam(uri: Uri): HashMap<String, String> {
        val result = HashMap<String, String>()
        var hash = ""
        // The hash keeps its leading '#' and everything after it.
        if (!TextUtils.isEmpty(uri.toString()) && uri.toString().contains("#")) {
            hash = uri.toString().substring(uri.toString().indexOf("#"))
        }
        try {
            val names = uri.queryParameterNames
            for (key in names) {
                val temp = uri.getQueryParameter(key) ?: ""
                result.put(key, temp)

                result[key]?.let {
                    if (it.contains("http") && !TextUtils.isEmpty(hash)) {
                        result.put(key, result[key] + hash)
                    }
                }

                if (key == "path") {
                    val index = uri.toString().indexOf("path=")
                    if (index != -1) {
                        val valuePath = uri.toString().substring(index + 5)
                        result.put(key, valuePath)
                    }
                }
            }

        } catch (e: Throwable) {
            // Opaque URIs make the Android Uri query accessors throw, and the params collected so
            // far are still returned.
            e.printStackTrace()
        }

        return result
    }
}
