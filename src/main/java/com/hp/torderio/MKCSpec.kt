package com.hp.torderio

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Sets the app up: configure runs when the process starts, initialize once the user has accepted
 * the privacy terms on the splash screen.
 */
object MKCSpec {

    fun configure(application: Application) {
        ARouter.init(application)
    }

    fun initialize() {
    }

    /** Opens the dashboard on its login page, when a request finds no usable token. */
    fun postNavigateToDashboard() {
        BaseApplication.getInstance().postRunnable {
            ARouter.getInstance().build("/main/DashboardActivity")
                .withAction("com.dashboard.login")
                .navigation(BaseApplication.getTopActivity())
        }
    }

    fun logoutTUiKit() {
    }
}
