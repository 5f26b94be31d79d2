/*
 * Shows an account settings screen whose rows open web pages by deep link, open the help screen,
 * prefill an SMS, open an account security link, confirm logout, and toggle push notifications.
 * onCreateView binds the layout and wires every row to one shared click listener; onViewCreated
 * then fetches the stored push preference and sets the switch to it. Toggling the switch by hand
 * sends an update, and a failed update flips the switch back. The blockPushSetting flag is raised
 * around each change made from code, so only user toggles reach the server.
 */
package com.mk.module.dashboard.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseApplication
import com.hp.torderio.cus.jsbridge.WeChatBindingViewModel
import com.hp.torderio.extension.subscribeNext
import com.hp.torderio.model.PushSettingResponse
import com.hp.torderio.net.PushSettingApi
import com.hp.torderio.service.CObserver
import com.hp.torderio.service.request
import com.mk.publish.ui.dialog.PopupMsgDialog as TipsDialog
import com.hp.torderio.ui.fragment.BaseNativeFragment
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.utils.NavigationHelper
import com.hp.torderio.widget.LoadingDialog
import com.mk.module.dashboard.R
import com.mk.module.dashboard.databinding.FragmentSettingsViewBinding
import app.resources.MiscIds
import java.net.URLEncoder
import java.util.UUID

class AccountSettingsFragment : BaseNativeFragment() {
    /**
     * A new random id is made for each instance and returned by getFragmentUUID.
     */
    var uuid: String = UUID.randomUUID().toString()

    var isPersonalShowing: Boolean = false
    lateinit var mContext: Context
    lateinit var loadingDialog: LoadingDialog
    var mViewModel: WeChatBindingViewModel? = null
    var mBinding: FragmentSettingsViewBinding? = null

    // Set while the switch is changed from code so its listener does not send an update
    var blockPushSetting = false

    companion object {
        fun newInstance(): AccountSettingsFragment {
            return AccountSettingsFragment()
        }
    }

    /**
     * The flag is raised only around the assignment, so the listener added in initView skips this
     * change instead of sending the fetched value straight back.
     */
    private fun loadPushSetting() {
        request(PushSettingApi.getPushPrefs("com.torderio.china.mobilityApp"),
                object : CObserver<PushSettingResponse>() {
                    override fun onNext(response: PushSettingResponse) {
                        blockPushSetting = true
                        mBinding?.switchPushSetting?.isChecked = response.push
                        blockPushSetting = false
                    }
                })
    }

    override fun getFragmentUUID(): String {
        return uuid
    }

    override fun getStackFlag(): String {
        return ""
    }

    /**
     * The context and loading dialog are assigned only when a context is present; the logout
     * dialog and the push update both use them later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            mContext = it
            loadingDialog = LoadingDialog(it)
        }
    }

    override fun onFront() {
    }

    override fun canResume(): Boolean {
        return true
    }

    override fun setBackend() {
    }

    /**
     * The binding must be set before initView runs, because initView attaches every listener
     * through mBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings_view, container, false)
        view.setPadding(0, AppUtils2.getStatusBarHeight(), 0, 0)
        mBinding = DataBindingUtil.bind(view)
        mViewModel = WeChatBindingViewModel()
        mViewModel!!.mContext = inflater.context
        isPersonalShowing = true

        initView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts after the binding exists, so its result can reach the switch.
        loadPushSetting()
    }

    /**
     * Chooses the action by the clicked view's id; an id not listed here does nothing.
     */
    var click = View.OnClickListener { view ->
        when (view.id) {
            R.id.img_back -> closeFragment()
            R.id.lin_privacy -> {
                // The privacy policy address is URL-encoded so it can be passed as one query
                // parameter inside the deep link.
                val url = "mk:///WebView?url=" + URLEncoder.encode(AppConfig.endpoint.privacy_policy) + "&title=\u9690\u79c1\u534f\u8bae"
                NavigationHelper.openDeepLink(url)
            }
            R.id.lin_cancel -> NavigationHelper.openDeepLink("mk:///WebView?url=file:///android_asset/cancellationNotice.html&title=\u6ce8\u9500\u987b\u77e5")
            R.id.logout -> {
                // The variable is declared before the builder so both button lambdas can capture
                // it; it is assigned before show(), so the buttons can dismiss the dialog.
                var tipsDialog: TipsDialog? = null
                val builder = TipsDialog.Builder(mContext)
                builder.setCancelButton(MiscIds.dialog_cancel) { _, _ -> tipsDialog?.dismiss() }
                        .setConfirmButton(MiscIds.dialog_confirm) { _, _ ->
                            BaseApplication.getInstance().luaService?.logout()
                            tipsDialog?.dismiss()
                        }.setMessage(MiscIds.logout_confirm_message).setTitle(R.string.dialog_tip)
                tipsDialog = builder.create()
                tipsDialog?.show()
            }
            R.id.lin_sister -> {
                // An smsto URI with no number lets the user pick the recipient; only the message
                // body is prefilled.
                val uri = Uri.parse("smsto:")
                val intent = Intent(Intent.ACTION_SENDTO, uri)
                intent.putExtra("sms_body", this.resources?.getString(R.string.setting_sms_text))
                context?.startActivity(intent)
            }
            R.id.lin_help -> {
                ARouter.getInstance().build("/dash/HelpActivity").navigation()
            }
            R.id.lin_bind -> {
                val url = BaseApplication.getInstance().properties.accountSecurity
                NavigationHelper.openDeepLink(url!!)
            }
        }
    }

    fun initView() {
        mBinding?.apply {
            imgBack.setOnClickListener(click)
            linSister.setOnClickListener(click)
            linHelp.setOnClickListener(click)
            linPrivacy.setOnClickListener(click)
            linCancel.setOnClickListener(click)
            linBind.setOnClickListener(click)
            logout.setOnClickListener(click)

            // A change made from code while blockPushSetting is true is ignored here.
            switchPushSetting.setOnCheckedChangeListener { _, isChecked ->
                if (blockPushSetting.not())
                    updatePushSetting(isChecked)
            }
        }
    }

    /**
     * Runs only for user toggles, so the switch already shows the requested value when this
     * starts.
     */
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    fun updatePushSetting(isChecked: Boolean) {
        // Restores the switch to its previous state when the update fails
        val rollback = {
            blockPushSetting = true
            mBinding?.switchPushSetting?.apply {
                this.isChecked = !this.isChecked
            }
            blockPushSetting = false
        }

        // The loading dialog is shown on subscribe and dismissed when the request completes or
        // fails.
        PushSettingApi.updatePushPrefs(appId = "com.torderio.china.mobilityApp", push = isChecked)
                .doOnSubscribe {
                    loadingDialog.show()
                }
                .doOnTerminate {
                    loadingDialog.dismiss()
                }
                .doOnError {
                    rollback()
                }
                .subscribeNext {

                }
    }

    override fun setPageId(pageId: String?) {

    }

    /**
     * Returns a fixed page id; setPageId above does not change it.
     */
    override fun getPageId(): String {
        return "accountpage"
    }
}
