package com.hp.torderio.ui

import com.hp.torderio.BaseActivity
import com.hp.torderio.BaseApplication

/**
 * Base of the activity that hosts the app's pages after the splash screen: it opens the pages
 * that its modules register under native names.
 */
abstract class BootstrapActivity : BaseActivity() {

    companion object {
        /**
         * Opens a Lua app that a page asked for. The Lua page engine is not part of this app
         * (see LuaService), so the app's page is opened from its address, when it gives one.
         */
        @JvmStatic
        fun gotoCap(params: Map<*, *>) {
            // A missing or null "url" entry does nothing; any other value is opened as its
            // toString() text.
            val url = params["url"]?.toString() ?: return
            BaseApplication.getInstance().navigateTo(url)
        }
    }

    /** The personal e-card page ("persion", registered by the dashboard module). */
    fun showPersonalView() {
        MKCPageDispatchManager.dealNav("mk:///Native?module=persion")
    }

    /** The account settings page ("mysettings", registered by the dashboard module). */
    fun showAccountSettingsView() {
        MKCPageDispatchManager.dealNav("mk:///Native?module=mysettings")
    }
}
