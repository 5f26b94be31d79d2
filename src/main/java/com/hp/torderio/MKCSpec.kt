package com.hp.torderio

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.hp.torderio.config.MKCBaseEndpoint
import com.hp.torderio.config.MKCConfigurationManager
import com.hp.torderio.config.MKCECollegeEndpoint
import com.hp.torderio.config.MKCIntouchEndpoint
import com.hp.torderio.config.MKCRCAppEndpoint
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.service.TokenManager
import com.hp.torderio.utils.AppInitializer
import com.mk.module.dashboard.DashboardRoutes
import com.mk.module.dashboard.MKCDashboardModule

/**
 * Sets the app up: configure runs when the process starts, initialize once the user has accepted
 * the privacy terms on the splash screen.
 */
object MKCSpec {

    /** The app's id on the backend (push preferences, privacy records). */
    private const val APP_ID = "com.torderio.china.mobilityApp"

    /**
     * Where each endpoint file is refreshed from; "{host}" is resolved through the file's own
     * env_pattern, and the last path segment names the bundled asset.
     */
    private fun configUrl(name: String) = "{host}/config/$name.json"

    fun configure(application: Application) {
        Utils.init(application)
        ARouter.init(application)
        ARouter.getInstance().addRouteGroup(DashboardRoutes())
        AppConfig.appId = APP_ID
        AppConfig.PRIVACY_APP_ID = APP_ID
        AppConfig.APP_NAME = MKCSettings.appName
        AppConfig.DEVICE_APP_NAME = MKCSettings.appName
        AppConfig.MK_ZONE = "CN"
        AppConfig.TX_WEIXIN_APP_ID = "wx_torderio"
        AppConfig.ALI_PAY_APP_ID = "alipay_torderio"
        AppConfig.tokenManager = TokenManager
        AppConfig.endpointGetter = { MKCConfigurationManager.config<MKCBaseEndpoint>(configUrl("MKCBaseEndpoint")) }
        AppConfig.intouchEndpointGetter = { MKCConfigurationManager.config<MKCIntouchEndpoint>(configUrl("MKCIntouchEndpoint")) }
        AppConfig.rcAppEndpointGetter = { MKCConfigurationManager.config<MKCRCAppEndpoint>(configUrl("MKCRCAppEndpoint")) }
        AppConfig.collegeEndpointGetter = { MKCConfigurationManager.config<MKCECollegeEndpoint>(configUrl("MKCECollegeEndpoint")) }
        AppInitializer.loadPrivateKeys(application)
        MKCDashboardModule.setupDispatchModules()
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
