/*
 * Registers the WEBVIEW handler, which turns a dispatch request into a TopWebFragment added to
 * web_container of BaseApplication.currentActivity. The url entry of param defaults to the request
 * url and is then replaced by the result of resolveString, which the !! asserts is non-null. The
 * fragment work is posted to run later, so the handler returns true before the fragment exists. If
 * currentActivity is null when that work runs, the transaction is null and nothing is added.
 */
package com.hp.torderio

import android.os.Bundle
import app.res.AnimResIds
import app.res.ViewIds
import app.resources.AnimIds
import com.hp.torderio.ui.MKCPageDispatchManager
import com.hp.torderio.ui.TopWebFragment
import java.io.Serializable

object TopWebFragmentModule {
    fun setupDispatchModules() {
        MKCPageDispatchManager.setHandler(MKCPageDispatchManager.JumpPageType.WEBVIEW) { url: String, param: HashMap<String, String>, objectParams: HashMap<String, Serializable>? ->
            if (param["url"] == null) {
                param["url"] = url
            }
            param["url"] = BaseApplication.getInstance().resolveString(param["url"] ?: url)!!
            BaseApplication.getInstance().postRunnable {
                val fragmentTransaction = BaseApplication.currentActivity?.getSupportFragmentManager()?.beginTransaction()
                // Animates when animated is absent or exactly true; any other value, such as false
                // or TRUE, skips the animations.
                if (!param.containsKey("animated") || "true" == param["animated"]) {
                    fragmentTransaction?.setCustomAnimations(AnimIds.activity_open_enter, AnimResIds.activity_open_exit)
                }
                TopWebFragment.callBackEnd()
                val topWebFragment = TopWebFragment()
                val bundle = Bundle()
                val fragmentTag= "top_" + topWebFragment.hashCode()
                for (entry in param.entries) {
                    val key = entry.key
                    val value = entry.value
                    bundle.putString(key, value)
                    if ("id" == key) {
                        topWebFragment.setPageId(value)
                    }
                }

                topWebFragment.setArguments(bundle)
                fragmentTransaction?.add(ViewIds.web_container, topWebFragment, fragmentTag)
                // Commits even if the activity's state was already saved, accepting that this
                // addition may be lost on restore.
                fragmentTransaction?.commitAllowingStateLoss()
            }

            true
        }
    }
}
