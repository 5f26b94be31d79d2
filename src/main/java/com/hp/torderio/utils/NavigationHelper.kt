/*
 * Offers several named entry points for opening a URL, and each one passes the URL unchanged to
 * MKCPageDispatchManager.dealNav, so any difference in routing is decided there.
 */
package com.hp.torderio.utils

import com.hp.torderio.ui.MKCPageDispatchManager

object NavigationHelper {
        /**
         * All entry points route through dealNav in the same way.
         */
        fun openUrl(url: String) {
            MKCPageDispatchManager.dealNav(url)
        }

        fun openDeepLink(url: String) {
            MKCPageDispatchManager.dealNav(url)
        }

        fun navigate(url: String) {
            MKCPageDispatchManager.dealNav(url)
        }

        fun navigateTo(url: String) {
            MKCPageDispatchManager.dealNav(url)
        }

        fun openWebView(url: String) {
            MKCPageDispatchManager.dealNav(url)
        }
}
