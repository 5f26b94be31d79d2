/*
 * Registers two keys with MKCPageDispatchManager so that dispatching either one opens a fragment
 * natively. Each handler ignores its first argument and passes the callback and external data
 * straight to showNative.
 */
package com.mk.module.dashboard

import com.hp.torderio.ui.MKCPageDispatchManager
import com.mk.module.dashboard.ui.fragment.AccountSettingsFragment
import com.mk.module.dashboard.ui.fragment.PersonalFragment

/**
 * description ：dashboard module初始化
 */
object MKCDashboardModule {

    /**
     * Only registers the handlers; each fragment is shown when the manager later runs a handler.
     */
    fun setupDispatchModules() {
        MKCPageDispatchManager.setNativeHandler("mysettings") { _, callBack, externalData ->
            MKCPageDispatchManager.showNative(
                AccountSettingsFragment::class.java,
                callBack,
                externalData
            )
        }
        // The key is matched exactly as spelled here, so callers must use this same string to
        // reach PersonalFragment.
        MKCPageDispatchManager.setNativeHandler("persion") { _, callBack, externalData ->
            MKCPageDispatchManager.showNative(
                PersonalFragment::class.java,
                callBack,
                externalData
            )
        }
    }
}
