/*
 * Shows a login screen with a one-tap carrier login, a WeChat login and a route to other login
 * pages, and both logins are blocked until the privacy checkbox is ticked. onCreate clears any
 * stored token and cached profiles, and onCreateView builds the bound view or reuses it. initView
 * wires one shared click listener and renders the clickable agreement text through setPrivacyText.
 * Login taps go to OnKeyLoginViewModel, WeChat replies come back through callBack, and the
 * doReLogin and doBinding methods are public entry points for the WeChat login result. initAb
 * observes the view model's login LiveData and reports a successful login to the token manager.
 */
package com.hp.torderio.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseApplication
import com.hp.torderio.MKCSpec
import com.hp.torderio.R
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.databinding.FragmentLoginOneKeyBinding
import com.hp.torderio.db.AppDatabase
import com.hp.torderio.dialog.PrivacyAgreementDialog
import com.hp.torderio.extension.stringOf as getResourceString
import com.hp.torderio.model.BaseResponse
import com.hp.torderio.model.login.AuthTokenBean
import com.hp.torderio.model.login.RefreshTokenRequest
import com.hp.torderio.model.login.WeChatLoginResponse
import com.hp.torderio.net.UserApi
import com.hp.torderio.service.ShareValueService
import com.hp.torderio.service.WeixinService
import com.hp.torderio.ui.BasePage
import com.hp.torderio.ui.MKCPageDispatchManager
import com.hp.torderio.ui.activity.DashboardActivity
import com.hp.torderio.ui.activity.LoginViewModelFactory
import com.hp.torderio.utils.AppConfig as PrivacyAgreementUtil
import com.hp.torderio.utils.NavigationHelper
import com.hp.torderio.utils.OneKeyLoginCache
import com.hp.torderio.utils.StringUtils2
import com.hp.torderio.utils.ToastUtil2
import app.resources.MiscIds
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.viewmodel.OnKeyLoginViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.HashMap

class DashBoardOneKeyLoginFragment : BaseNativeFragment(), WeixinService.WeiXinPayCallBack, BasePage {

    /**
     * Whether the user has ticked the agreement checkbox. Only the fl_second tap toggles it, and
     * both login paths check it before they start.
     */
    private var isSelectAgreement = false
    /**
     * Kept across view recreation so that onCreateView can reuse the same inflated layout instead
     * of inflating it again.
     */
    var mBinding: FragmentLoginOneKeyBinding? = null
    var onKeyLoginViewModel: OnKeyLoginViewModel? = null
    var timer: CountDownTimer? = null
    /**
     * Set by newInstance. When it is false, login() shows a network error toast instead of
     * starting the one-tap flow.
     */
    var network = true

    /**
     * One listener is shared by every clickable view and picks its action by view id. The iv_main
     * branch is empty, so tapping that view does nothing.
     */
    var clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.iv_main -> {
            }
            R.id.iv_sub,
            R.id.tv_main -> {
                MKCPageDispatchManager.dealNav(AppConfig.intouchEndpoint!!.login_register_page)
            }
            R.id.iv_third -> showLoginPage()
            R.id.tv_myinfo -> {
                // Without agreement the login stops here. A toast asks for consent, both colours
                // of the agreement line are set to color_default, and the checkbox shows its
                // highlighted icon as a hint.
                if (!isSelectAgreement) {
                    ToastUtil2.showLongToastRes(R.string.pleaseAgreeToast)
                    val color = R.color.color_default
                    setPrivacyText(color, color)
                    mBinding ?.let{
                        it.firstImage?.setImageResource(R.drawable.ic_checkbox_highlighted)
                    }
                    return@OnClickListener
                }
                login()
            }
            R.id.iv_third_image -> {

                if (!isSelectAgreement) {
                    ToastUtil2.showLongToastRes(R.string.pleaseAgreeToast)
                    val color = R.color.color_default
                    setPrivacyText(color, color)
                    mBinding?.let{
                        it.firstImage?.setImageResource(R.drawable.ic_checkbox_highlighted)
                    }
                    return@OnClickListener
                }
                //WX登录
                val service = WeixinService.service
                // The auth request asks for the snsapi_userinfo scope. A random long is appended
                // to state, so each request carries a different state value.
                val param: MutableMap<String, String> = HashMap()
                param["scope"] = "snsapi_userinfo"
                param["state"] = "mkcommunity" + SecureRandom().nextLong()
                service.auth(param)
                // The callback is attached right after auth is requested. The loading dialog stays
                // open until callBack or a later login step closes it.
                service.callBack = this
                onKeyLoginViewModel?.showDialog()
            }
            R.id.fl_second -> {
                // Flips the checkbox state and swaps its icon. It also restores the normal text
                // and link colours, undoing the default colours set by a rejected login tap.
                isSelectAgreement = !isSelectAgreement
                if(isSelectAgreement){
                    mBinding?.let {
                        it.firstImage?.setImageResource(R.drawable.ic_checkbox_checked)
                    }
                }  else{
                    mBinding?.let {
                        it.firstImage?.setImageResource(R.drawable.ic_checkbox_empty)
                    }
                }
                val textColor = R.color.color_text
                val selectColor = R.color.color_link
                setPrivacyText(textColor, selectColor)
            }
        }
    }

    var code = ""

    override fun beginRequest() {}

    /**
     * The activity must be attached. If it is null, casting the null result to a non-null
     * InputMethodManager throws.
     */
    override fun hideInput(binder: IBinder?) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binder, 0)
    }

    override fun setPageId(s: String?) {}

    override fun getPageId():String {
        val pageId: String = "loginPage";
        return pageId;
    }

    override fun getStackFlag(): String {
        return ""
    }
    override fun setBackend() {
    }

    /**
     * If a session already exists, the success is reported at once. Otherwise any remembered login
     * user name is cleared.
     */
    override fun onFront() {
        if (AppConfig.tokenManager.isLoggedIn()) {
            AppConfig.tokenManager.notifyLoginResult(true)
        } else {
            val shareValue = ShareValueService.getInstance()
            if (!TextUtils.isEmpty(shareValue?.loginUserName)) {
                shareValue?.loginUserName = null
            }
        }
    }

    /**
     * Each time this fragment is created, the user is logged out locally: the token manager is
     * cleared and all stored profiles are deleted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppConfig.tokenManager.clear()
        AppDatabase.getInstance().profileDao().clearAll()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var loginView: View? = null
        // Set to true while this screen is in use and reset to false in onDetach.
        BaseApplication.getInstance().isPrivacyAccepted = true
        // The first call inflates and binds the layout, builds the view model with this fragment
        // and its activity, and wires the views. If consent has not been recorded yet, it shows
        // the privacy dialog, whose reject button finishes the activity.
        if (mBinding == null) {
            loginView = inflater.inflate(R.layout.fragment_login_one_key, container, false)
            mBinding = DataBindingUtil.bind(loginView)
            onKeyLoginViewModel = ViewModelProviders.of(this, LoginViewModelFactory()).get(OnKeyLoginViewModel::class.java)
            onKeyLoginViewModel?.init(activity, this)
            initView()

            if (PrivacyAgreementUtil.needsAgreement()) {
                //展示隐私政策
                val builder = activity?.let {
                    PrivacyAgreementDialog.Builder(it)
                }
                builder ?.agreeClick = View.OnClickListener {
                    PrivacyAgreementUtil.saveAgreementAccepted()
                }
                builder?.rejectClick = View.OnClickListener {
                    activity?.finish()
                }
                builder?.create()
            }
        } else {
            // A reused root may still be attached to the container of the previous view. It must
            // be removed from that parent first, because a view that has a parent cannot be added
            // again.
            loginView = mBinding?.root
            if (loginView != null) {
                if (loginView.parent is ViewGroup) {
                    val parent = loginView.parent as ViewGroup
                    parent.removeView(loginView)
                }
                // The observers are tied to viewLifecycleOwner, which is new for each view, so
                // they must be registered again when the view is reused.
                initAb()
            }
        }
        // Every time the view is created, this ends the chat kit session and stops the lua
        // service's busy state.
        MKCSpec.logoutTUiKit()

        val luaService = BaseApplication.getInstance().luaService
        luaService ?.stopBusy()

        return loginView
    }

    override fun onResume() {
        super.onResume()
        BaseApplication.getInstance().luaService?.reSetStyle()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            timer?.cancel()
        }
    }


    override fun onDetach() {
        super.onDetach()
        BaseApplication.getInstance().isPrivacyAccepted = false
    }

    /**
     * Both observers clear their LiveData after handling a value, so an observer on a recreated
     * view does not receive an old result again. The null check skips the notification caused by
     * that reset.
     */
    private fun initAb() {
        onKeyLoginViewModel ?.let {
            it.loginResult.observe(this.viewLifecycleOwner, Observer { result ->
                if (result == null) {
                    return@Observer
                }
                it.loginResult.value = null
            })
            it.loginEvent.observe(this.viewLifecycleOwner, Observer { loginEvent ->
                if (loginEvent == null) {
                    return@Observer
                }
                // Only a login event with a non-null result is reported as a successful login.
                loginEvent.result?.let {
                    AppConfig.tokenManager.notifyLoginResult(true)
                }
                it.loginEvent.value = null
            })
        }
    }

    private fun initView() {
        // Without a context the views are left unwired and no observers are registered.
        if (context == null) {
            return
        }
        initAb()
        mBinding?.let {
            it.firstImage?.setOnClickListener(clickListener)
            it.secondImage?.setOnClickListener(clickListener)
            it.firstText.setOnClickListener(clickListener)
            it.secondText?.setOnClickListener(clickListener)
        }
        mBinding ?.let{
            it.quickLoginBinding?.let {
                it.secondButton?.setOnClickListener(clickListener)
            }
        }
        mBinding ?.let{
            it.quickLoginBinding?.let {
                it.firstButton?.setOnClickListener(clickListener)
            }
        }

        // Shows the phone number cached by the one-tap prefetch on the quick-login card. If no
        // model is cached, the text becomes null.
        mBinding?.let {
            it.quickLoginBinding?.let {it2->
                it2.firstText?.text =
                    OneKeyLoginCache.getPrefetchModel()?.number
            }
        }
        val textColor = R.color.color_text
        val selectColor = R.color.color_link
        setPrivacyText(textColor, selectColor)
    }

    private fun login() {
        if (network) {
            onKeyLoginViewModel?.startOneKeyLogin(this)
        } else {
            context ?.let{
                AppUtils2.showToast(it,getString(R.string.loginNetworkError))
            }
        }
    }

    override fun canResume(): Boolean {
        return true
    }

    /**
     * Builds one agreement sentence from seven string resources and styles each piece by its
     * character range. The ranges follow the same order as the concatenation, so changing the
     * order of one means changing the other.
     */
    private fun setPrivacyText(textColor: Int, selectColor: Int) {
        val mobile = resources.getString(R.string.privacyHeader)
        val template = resources.getString(R.string.privacyTemplate)
        val formatValue = String.format(template, OneKeyLoginCache.getPrefetchModel()?.protocolName)

        val agreeValue = resources.getString(R.string.privacyPolicyLabel)
        val andValue = resources.getString(R.string.privacyAnd)
        val shoreValue = resources.getString(R.string.privacyEnd)
        val shoreLabel = resources.getString(R.string.shopPolicyLabel)
        val afterValue = resources.getString(R.string.privacyClosing)
        val spannable = SpannableString(mobile + formatValue + andValue + agreeValue + shoreValue + shoreLabel + afterValue)

        // start and end move along the text one piece at a time. With a 5-character header and an
        // 8-character protocol part, the ranges are 0 to 5 and then 5 to 13. Each later piece
        // starts where the previous one ended.
        var start = 0
        var end = mobile.length
        spannable.setSpan(ForegroundColorSpan(resources.getColor(textColor)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(14, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        start = end
        end += formatValue.length

        // Opens the carrier protocol URL from the prefetch model. A tap does nothing when no model
        // or URL is cached.
        val clickSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val protocolUrl = OneKeyLoginCache.getPrefetchModel()?.protocolUrl ?: return
                NavigationHelper.openUrl(protocolUrl)
            }

            // Returns early when the fragment has no context or is not added, because reading
            // resources needs an attached fragment. Otherwise the link gets the background colour,
            // no underline, selectColor and a 14 dp text size. For example, 14 times a density of
            // 3 gives 42 px, which matches AbsoluteSizeSpan(14, true).
            override fun updateDrawState(ds: TextPaint) {
                if (context == null || !isAdded || isDetached) {
                    return
                }
                ds.clearShadowLayer()
                ds.bgColor = resources.getColor(R.color.color_background)
                ds.isUnderlineText = false // 去掉下划线
                ds.color = resources.getColor(selectColor)
                ds.textSize = 14 * ds.density
            }
        }
        spannable.setSpan(clickSpan1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        start = end
        end += andValue.length

        spannable.setSpan(ForegroundColorSpan(resources.getColor(textColor)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(14, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        start = end
        end += agreeValue.length

        val clickSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The privacy policy address is URL-encoded so that it stays one query parameter
                // of the in-app WebView route.
                val url = ("mk:///WebView?url=" + URLEncoder.encode(AppConfig.endpoint.privacy_policy)
                        + "&title=" + "隐私协议")
                NavigationHelper.openUrl(url)
            }

            // Uses the same link styling as the protocol link, but the only guard here is
            // isDetached.
            override fun updateDrawState(ds: TextPaint) {
                if (isDetached) {
                    return
                }
                ds.clearShadowLayer()
                ds.bgColor = resources.getColor(R.color.color_background)
                ds.isUnderlineText = false
                ds.color = resources.getColor(selectColor)
                ds.textSize = 14 * ds.density
            }
        }
        spannable.setSpan(clickSpan2, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        start = end
        end += shoreValue.length

        // Unlike the other plain pieces, the text between the privacy link and the shop link uses
        // selectColor.
        spannable.setSpan(ForegroundColorSpan(resources.getColor(selectColor)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(14, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        start = end
        end += shoreLabel.length

        val clickSpan3: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Uses the same WebView route as the privacy link, with the shop policy address as
                // the URL and its label as the title.
                val url = ("mk:///WebView?url=" + URLEncoder.encode(AppConfig.endpoint.shop_policy)
                        + "&title=" + getResourceString(R.string.shopPolicyLabel))
                NavigationHelper.openUrl(url)
            }

            override fun updateDrawState(ds: TextPaint) {
                if (isDetached) {
                    return
                }
                ds.bgColor = resources.getColor(R.color.color_background)
                ds.clearShadowLayer()
                ds.isUnderlineText = false // 去掉下划线
                ds.color = resources.getColor(selectColor)
                ds.textSize = 14 * ds.density
            }
        }
        spannable.setSpan(clickSpan3, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        start = end
        end += afterValue.length
        spannable.setSpan(ForegroundColorSpan(resources.getColor(textColor)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(14, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        mBinding?.let {
            // LinkMovementMethod is needed for the ClickableSpans to receive taps. Without it the
            // links still appear but do nothing.
            it.titleText?.movementMethod = LinkMovementMethod.getInstance()
        }

        mBinding?.let {
            it.titleText?.setText(spannable, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * The current activity must be a DashboardActivity, or the cast throws. The call asks that
     * activity to show its login page, passing false.
     */
    fun showLoginPage() {
        (BaseApplication.getInstance().currentActivity as DashboardActivity).showLoginPage(false)
    }

    /**
     * WeixinService calls this with the authorization result. A missing or empty code closes the
     * dialog and stops. Otherwise the code goes to the view model, which creates a device and then
     * logs in.
     */
    override fun callBack(map: HashMap<String, Any?>) {
        val code : Any? = map["code"];
        var c: String? = null
        if (code!= null) {
            c = code.toString();
        }

        if (StringUtils2.isEmpty(c)) {
            onKeyLoginViewModel?.cancelDialog()
            return
        }

        onKeyLoginViewModel?.createDeviceThenLogin(c, this)

    }

    /**
     * Trades the refresh token from a WeChat login response, together with this device's id, for a
     * new auth token.
     */
    fun doReLogin(data: WeChatLoginResponse) {
        val refreshTokenRequest = RefreshTokenRequest()
        refreshTokenRequest.setDevice_id(MKCSettings.deviceId)
        refreshTokenRequest.setRefresh_token(data.getData().getRefresh_token())
        UserApi.reLogin(refreshTokenRequest)
            .enqueue(object : Callback<BaseResponse<AuthTokenBean>> {
                // A network failure closes the loading dialog and says that the network is
                // unavailable.
                override fun onFailure(call: Call<BaseResponse<AuthTokenBean>>, t: Throwable) {
                    onKeyLoginViewModel?.cancelDialog()
                    ToastUtil2.showLongToastRes(MiscIds.networkUnavailable)
                }
                override fun onResponse(
                    call: Call<BaseResponse<AuthTokenBean>>,
                    response: Response<BaseResponse<AuthTokenBean>>
                ) {
                    // On HTTP 200 with token data, the token is saved and the profile load starts,
                    // which carries the login on. A 200 response without data returns and takes no
                    // further action.
                    if (response.code() == 200) {
                        val body:BaseResponse<AuthTokenBean>? = response.body()
                        val authToken:AuthTokenBean? = body ?.data;
                        if (authToken!= null) {
                            val tokenManager = AppConfig.tokenManager;
                            tokenManager.saveTokenBean(authToken)
                            onKeyLoginViewModel?.loadProfile(authToken, this@DashBoardOneKeyLoginFragment);
                            return
                        } else {
                            return
                        }
                    } else {
                        // Any other status shows the response body's message as a short toast, if
                        // the fragment has a context.
                        context?.let {
                            Toast.makeText(it, response.body()?.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })
    }

    /**
     * Closes the dialog and opens the WeChat binding screen, passing the login response as an
     * extra and starting it for request code 101.
     */
    fun doBinding(data: WeChatLoginResponse) {
        onKeyLoginViewModel?.closeDialog()
        ARouter.getInstance().build("/dashboard/WeChatBindingActivity").withSerializable("WeChatLoginResponse", data)
            .navigation(activity, 101)
    }

    companion object {
        /**
         * login() reads the network flag set here, and nothing in this class changes it
         * afterwards.
         */
        fun newInstance(network: Boolean): DashBoardOneKeyLoginFragment {
            val fragment = DashBoardOneKeyLoginFragment()
            fragment.network = network
            return fragment
        }
    }
}
