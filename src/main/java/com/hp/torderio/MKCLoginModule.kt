/*
 * Registers a native handler under the key login. The handler starts an ACTION_VIEW intent for the
 * fixed mkcintouchLogin URI from BaseApplication.currentActivity and always returns true.
 */
package com.hp.torderio

import android.content.Intent
import android.net.Uri
import com.hp.torderio.ui.MKCPageDispatchManager
import java.io.Serializable

object MKCLoginModule {
    fun setupDispatchModules() {
        MKCPageDispatchManager.setNativeHandler("login") { url: String, param: HashMap<String, String>, objectParams: HashMap<String, Serializable>? ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("mkcintouchLogin")
            BaseApplication.currentActivity.startActivity(intent)
            true
        }
    }
}
