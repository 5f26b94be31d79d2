/*
 * Keeps registered web views and sends value-change events to the most recently added live one.
 * Each registration first prunes entries whose fragment is no longer added, whose activity is
 * destroyed, or whose webView is null. onValueChange posts a Runnable that calls a handler on the
 * last entry, and it drops that entry if the call throws.
 */
package com.hp.torderio.cus.service

import com.hp.torderio.BaseApplication
import com.hp.torderio.cus.jsbridge.WVJBWebView
import com.hp.torderio.service.IValueChange
import com.hp.torderio.service.ValueChangeBean

class ValueChange : IValueChange {

    /**
     * Order matters: the last element is the only one that receives events.
     */
    private var webViewList: MutableList<ValueChangeBean> = ArrayList()

    override fun addValue(valueChangeBean: ValueChangeBean) {
        gcContext()
        webViewList.add(valueChangeBean)
    }

    override fun gcContext() {
        if (webViewList.size <= 0) {
            return
        }
        // Walking from the end keeps removeAt from shifting entries that have not been checked
        // yet.
        for (i in webViewList.size-1 downTo 0) {
            val valueChangeBean = webViewList[i]
            val webView = valueChangeBean.webView
            val fragment = valueChangeBean.fragment
            val pageActivity = valueChangeBean.activity
            if (fragment != null && !fragment.isAdded) {
                webViewList.removeAt(i)
            } else if (pageActivity != null && pageActivity.isDestroyed) {
                webViewList.removeAt(i)
            } else if (webView == null) {
                webViewList.removeAt(i)
            }
        }
    }

    override fun onValueChange(function: String, data: Any) {
        BaseApplication.getInstance().postRunnable(Runnable {
            if (webViewList.size < 1) {
                return@Runnable
            }
            // An empty list or a null webView ends the call; a web view that is not a WVJBWebView
            // is ignored and stays in the list.
            val webView = webViewList[webViewList.size - 1].webView ?: return@Runnable
            if (webView is WVJBWebView) {
                try {
                    webView.callHandlerDs(function, arrayOf(data))
                } catch (e: Exception) {
                    // A throwing web view is removed, so the next event goes to the entry
                    // registered before it.
                    webViewList.removeAt(webViewList.size - 1)
                }
            }
        })
    }
}
