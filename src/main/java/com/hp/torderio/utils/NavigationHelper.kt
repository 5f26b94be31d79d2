package com.hp.torderio.utils

import com.hp.torderio.ui.MKCPageDispatchManager

class NavigationHelper {
    companion object{
        /**
         * Both entry points route through dealNav in the same way.
         */
        fun openUrl(url: String) {
            MKCPageDispatchManager.dealNav(url)
        }

        fun openDeepLink(url: String) {
            MKCPageDispatchManager.dealNav(url)
        }
    }
}
