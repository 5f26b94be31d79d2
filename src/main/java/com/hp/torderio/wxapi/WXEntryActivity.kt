/*
 * Passes the launching intent to the WeChat API, with WeixinService as the handler, then finishes
 * at once, so the activity never shows anything. When no api is set, the intent is ignored.
 */
package com.hp.torderio.wxapi

import android.app.Activity
import android.os.Bundle
import com.hp.torderio.service.WeixinService

/**
 * The WeChat app answers the app's sign-in and share requests here (the SDK's entry activity for
 * the package); the answer goes to WeixinService, which hands it to the request's callback.
 */
open class WXEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val service = WeixinService.service
        service.api?.handleIntent(intent, service)
        finish()
    }
}
