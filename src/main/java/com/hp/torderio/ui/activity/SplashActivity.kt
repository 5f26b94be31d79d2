/*
 * Runs the launch sequence and hands off to the dashboard screen. If other activities are already
 * on the stack and the intent carries a link, it routes to the dashboard at once. Otherwise
 * control runs onCreate → nextStep → (environment and test-settings dialogs when multi is set) →
 * showPrivacyAgreement → getAppInfo → startApp. getAppInfo registers or updates the device through
 * EventViewModel. startApp is called either right away, when a device id is already stored, or
 * from the response observer once an id exists. splashViewModel is created in onCreate before
 * nextStep, because getAppInfo reports through it.
 */
package com.hp.torderio.ui.activity

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseActivity
import com.hp.torderio.BaseApplication
import com.hp.torderio.MKCSpec
import com.hp.torderio.R
import com.hp.torderio.basebusiness.ui.splash.SplashViewModel
import com.hp.torderio.config.EnvironmentConfig
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.db.AppDatabase
import com.hp.torderio.dialog.PrivacyAgreementDialog
import com.hp.torderio.event.viewmodel.EventViewModel
import com.hp.torderio.extension.showToast
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.utils.AppInitializer
import com.hp.torderio.utils.EnvironmentDialog
import com.hp.torderio.utils.PreferenceUtils
import com.hp.torderio.utils.AppConfig as PrivacyUtils
import com.umeng.umcrash.customlog.UAPMCustomLog

class SplashActivity : BaseActivity() {

    lateinit var splashViewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        // App is already running and was opened through a link: go straight to the dashboard
        val activityStack = BaseApplication.getInstance().activityStack
        // Both conditions are needed: the stack must hold more than one activity and the intent
        // must carry a data URI. This path returns before the layout and splashViewModel are set
        // up, so nothing later in the class may run on it.
        if (activityStack != null && activityStack.size > 1 && uri != null) {
            startApp("com.dashboard.notification")
            return
        }
        BaseApplication.getInstance().currentActivity = this@SplashActivity
        setContentView(R.layout.activity_splash)
        initView(true)
        // This must come before nextStep, since every branch of nextStep can end in getAppInfo,
        // which calls splashViewModel.reportDeviceId.
        splashViewModel = ViewModelProviders.of(this).get(SplashViewModel::class.java)
        nextStep()
    }

    override fun initWidget() {

    }

    override fun initListener() {

    }

    override fun initActionBar() {
        actionBarLayout = findViewById(R.id.action_bar_layout)
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onStop() {
        super.onStop()

    }

    /**
     * The default action is used for a normal launch. The link case in onCreate passes its own
     * action so the dashboard can tell the two apart. isLogin is read from the token manager at
     * call time. The splash finishes afterwards, so it is not left on the back stack.
     */
    fun startApp(action: String = "com.dashboard.launch") {
        BaseApplication.getInstance().freshSession = false
        ARouter.getInstance().build("/main/DashboardActivity")
            .withBoolean("isLogin", AppConfig.tokenManager.isLoggedIn())
            .withString("uriString", intent.data?.toString())
            .withString("quick_tools", when {
                // A missing extra becomes an empty string rather than null, so the dashboard
                // always receives a value for this key.
                intent?.getStringExtra("quick_tools") == null -> ""
                else -> intent?.getStringExtra("quick_tools")
            })
            .withAction(action)
            .withTransition(0, 0)
            .apply {
                // The url extra is copied only when the key is present. Without it the dashboard
                // gets no url entry at all.
                if (intent.extras != null && intent.extras!!.containsKey("url")) {
                    withString("url", intent.extras?.getString("url"))
                }
            }
            .navigation(this@SplashActivity, -1)
        finish()
    }

    fun getAppInfo() {
        MKCSpec.initialize()
        val environmentChanged = EnvironmentDialog.isEnvironmentChanged
        // Old tokens and cached profiles are cleared before the switch, so no session from the
        // previous environment carries over.
        if (environmentChanged) {
            AppConfig.tokenManager.clear()
            AppDatabase.getInstance().profileDao().clearAll()
            AppInitializer.switchEnvironment(MKCSettings.environmentCode)
        }
        MKCBehaviorLogService.start()
        // Both observers are registered before createDevice or updateDevice runs, so a response to
        // either call is seen. The check on deviceId makes the observer move on only when an id is
        // stored at the time a response arrives.
        EventViewModel.responseBean.observe(this, Observer {
            val deviceId = MKCSettings.deviceId
            if (deviceId.isNotEmpty()) {
                splashViewModel.reportDeviceId(deviceId)
                startApp()
            }
        })
        EventViewModel.throwable.observe(this, Observer {
            this@SplashActivity.showToast(R.string.device_request_failed, true)
        })
        val deviceId = MKCSettings.deviceId
        // With a known id, startApp runs right after the update request is sent, without waiting
        // for its response. With no id, the flow waits for responseBean.
        if (deviceId.isNotEmpty()) {
            // The backslash makes "${appName}" and "${deviceId}" literal text in the endpoint
            // template, and replace fills them in.
            EventViewModel.updateDevice(AppConfig.endpoint.update_device.replace("\${appName}", MKCSettings.appName)
                .replace("\${deviceId}", deviceId))
            splashViewModel.reportDeviceId(deviceId)
            startApp()
        } else {
            EventViewModel.createDevice(AppConfig.endpoint.register_device.replace("\${appName}", MKCSettings.appName))
        }
        UAPMCustomLog.i("ENV", MKCSettings.environmentCode)
        UAPMCustomLog.i("BuildVersion", MKCSettings.appVersionName)
    }

    fun nextStep() {

        if (MKCSettings.multi) {
            try {
                val activity = this@SplashActivity
                // The settings dialog opens only after the environment dialog is dismissed.
                // Dismissing the settings dialog in any way, including the positive button, moves
                // on to the privacy agreement.
                EnvironmentDialog().showEnvironmentDialog(this).setOnDismissListener {
                    val dialog =
                        AlertDialog.Builder(activity)
                    dialog.setTitle("测试环境设置")
                    dialog.setMultiChoiceItems(
                        arrayOf("是否需要测试静默更新检查", "是否打开调试模式"),
                        null) { _, which, isChecked ->
                        when (which) {
                            0 -> MKCSettings.testBackgroundUpgrade = isChecked
                            1 -> {
                                MKCSettings.debug = isChecked
                                // This runs every time item 1 is toggled, whether it is checked or
                                // unchecked.
                                showInputDialog()
                            }
                            else -> {
                            }
                        }
                    }
                    dialog.setOnDismissListener {
                        showPrivacyAgreement()
                    }
                    dialog.setPositiveButton("确定") { d, _ ->
                        d.dismiss()
                    }
                    dialog.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // With a single environment, the configuration is applied directly and no test dialogs
            // are shown.
            EnvironmentConfig.Config.configEnv()
            showPrivacyAgreement()
        }
    }

    /**
     * On confirm, the typed text is parsed as an Int and stored under "device_sdk". Cancel stores
     * nothing, so any earlier value stays.
     */
    private fun showInputDialog() {
        val builder =
            AlertDialog.Builder(this)
        builder.setTitle("输入整数，与设备本身不同的设备SDK API，测试device更新API ")
        val input = EditText(this)
        input.inputType = InputType.TYPE_CLASS_TEXT
        input.setText("35")
        builder.setView(input)
        builder.setPositiveButton("确定"
        ) { _, _ ->
            val device_sdk = input.text.toString().toInt()
            PreferenceUtils.putInt("device_sdk", device_sdk)
        }
        builder.setNegativeButton("取消"
        ) { dialog, _ -> dialog.cancel() }
        builder.show()
    }


    private fun showPrivacyAgreement() {
        // The agreement dialog is shown until it has been accepted; rejecting it closes the
        // activity without loading app info.
        if (PrivacyUtils.needsAgreement()) {
            val builder = PrivacyAgreementDialog.Builder(this)
            builder.agreeClick = View.OnClickListener {
                // Acceptance is saved before getAppInfo runs, so later launches skip the dialog
                // and go straight to getAppInfo.
                PrivacyUtils.saveAgreementAccepted()
                getAppInfo()
            }
            builder.rejectClick = View.OnClickListener {
                finish()
            }
            builder.create()
        } else {
            getAppInfo()
        }
    }
}
