/*
 * Wires the app together in two stages. configure runs its steps in an order the code depends on:
 * it seeds ARouter's route cache, starts ARouter, and registers the route groups written by hand.
 * It then fills AppConfig with the app's ids and with lambdas that fetch each endpoint file, and
 * lets every feature module register its dispatch handlers. The other helpers run later: one when
 * a request has no token, and one when the MKTUiService session must log out.
 */
package com.hp.torderio

import android.app.Application
import android.content.Context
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
import com.hp.torderio.utils.OneKeyLoginCache
import com.mk.live.MKCLiveShowModule
import com.mk.module.dashboard.DashboardRoutes
import com.mk.module.dashboard.MKCDashboardModule
import com.mk.publish.MKCPublishModule
import com.mk.tuikit.MKCTUiModule
import com.mk.tuikit.MKTUiService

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

    /**
     * ARouter learns the names of its route tables by reading the installed dex, which this host
     * has none of; between runs of one version it keeps them in its cache, so the cache is given
     * the tables of this build (ARouter's own services; the app's pages are added by group).
     */
    private fun keepRouteTables(application: Application) {
        // The version name and code are stored with the table list, so ARouter treats the cached
        // tables as belonging to the running build.
        val info = application.packageManager.getPackageInfo(application.packageName, 0)
        // commit writes synchronously, so the entries are in place before configure goes on to
        // call ARouter.init.
        application.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", setOf(
                "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
                "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi"))
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
    }

    fun configure(application: Application) {
        Utils.init(application)
        // Must come before ARouter.init, which reads the cache seeded here.
        keepRouteTables(application)
        ARouter.init(application)
        ARouter.getInstance().addRouteGroup(MainRoutes())
        // One LoginRoutes per group: "dashboard" takes the two /dashboard/ pages, and "main" takes
        // only PrivacyAgreementActivity, next to the two pages of MainRoutes.
        listOf("dashboard", "main").forEach { ARouter.getInstance().addRouteGroup(LoginRoutes(it)) }
        ARouter.getInstance().addRouteGroup(DashboardRoutes())
        AppConfig.appId = APP_ID
        AppConfig.PRIVACY_APP_ID = APP_ID
        AppConfig.APP_NAME = MKCSettings.appName
        AppConfig.DEVICE_APP_NAME = MKCSettings.appName
        AppConfig.MK_ZONE = "CN"
        AppConfig.TX_WEIXIN_APP_ID = "wx_torderio"
        AppConfig.ALI_PAY_APP_ID = "alipay_torderio"
        AppConfig.tokenManager = TokenManager
        // Each getter is a lambda, so a file is only read when AppConfig calls it;
        // configUrl("MKCBaseEndpoint") gives "{host}/config/MKCBaseEndpoint.json", with {host}
        // left to the configuration manager.
        AppConfig.endpointGetter = { MKCConfigurationManager.config<MKCBaseEndpoint>(configUrl("MKCBaseEndpoint")) }
        AppConfig.intouchEndpointGetter = { MKCConfigurationManager.config<MKCIntouchEndpoint>(configUrl("MKCIntouchEndpoint")) }
        AppConfig.rcAppEndpointGetter = { MKCConfigurationManager.config<MKCRCAppEndpoint>(configUrl("MKCRCAppEndpoint")) }
        AppConfig.collegeEndpointGetter = { MKCConfigurationManager.config<MKCECollegeEndpoint>(configUrl("MKCECollegeEndpoint")) }
        AppInitializer.loadPrivateKeys(application)
        MKCTUiModule.setupDispatchModules()
        MKCPublishModule.setupDispatchModules()
        MKCLiveShowModule.setupDispatchModules()
        MKCLoginModule.setupDispatchModules()
        MKCDashboardModule.setupDispatchModules()
        TopWebFragmentModule.setupDispatchModules()
    }

    /** Starts what needs the user's consent: the one-key login's pre-fetch of the number. */
    fun initialize() {
        OneKeyLoginCache.prefetchPhoneInfo(BaseApplication.getInstance())
    }

    /** Opens the dashboard on its login page, when a request finds no usable token. */
    fun postNavigateToDashboard() {
        // The top activity is read inside the posted runnable, so navigation uses whichever
        // activity is on top when it runs, not when the request failed.
        BaseApplication.getInstance().postRunnable {
            ARouter.getInstance().build("/main/DashboardActivity")
                .withAction("com.dashboard.login")
                .navigation(BaseApplication.getTopActivity())
        }
    }

    fun logoutTUiKit() {
        MKTUiService.instence.logout()
    }
}
