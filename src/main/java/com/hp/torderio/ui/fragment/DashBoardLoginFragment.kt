/*
 * Runs the login screen, which has an account-and-password mode and a phone SMS-code mode, plus
 * entries for WeChat authorisation, one-key login, registration and policy pages. onCreate wipes
 * stored tokens, saved profiles and the cached region list. onCreateView inflates the binding only
 * once, creates the LoginViewModel and wires every button to the shared clickListener. The text
 * watchers and the agreement toggle keep three flags (isWritePhone, isPassword,
 * isSelectAgreement), and these flags alone decide whether the login button shows its enabled or
 * disabled background. Login requests go through loginViewModel with this fragment passed in, and
 * results come back through the view model's LiveData and through the public methods such as
 * showCodeView, showPic, doBinding and doReLogin, which nothing in this file calls.
 */
package com.hp.torderio.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseApplication
import com.hp.torderio.LayoutResIds
import com.hp.torderio.MKCSpec
import com.hp.torderio.ViewResIds
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.databinding.FragmentLoginNewBinding
import com.hp.torderio.db.AppDatabase
import com.hp.torderio.dialog.GraphicVerificationCodeDialog as GraphicVerificationCodeDialogNew
import com.hp.torderio.dialog.PrivacyAgreementDialog
import com.hp.torderio.event.MKAppLoginEventType
import com.hp.torderio.extension.stringOf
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
import com.hp.torderio.ui.activity.UsersInfoActivity
import com.hp.torderio.ui.dialog.ZonePicker
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.utils.BackPressedCallback
import com.hp.torderio.utils.NavigationHelper
import com.hp.torderio.utils.AppConfig as PrivacyHelper
import com.hp.torderio.utils.StringUtils2
import com.hp.torderio.utils.ToastUtil2
import com.hp.torderio.viewmodel.LoginViewModel
import com.hp.torderio.widget.CleanableEditText
import common.CommonStringIds
import common.DrawableIds
import app.resources.MiscIds
import app.resources.StringIds
import org.jetbrains.anko.onClick
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.HashMap

class DashBoardLoginFragment : BaseNativeFragment(), WeixinService.WeiXinPayCallBack, BasePage {

    /**
     * Kept across view re-creation: onCreateView reuses this binding instead of inflating again,
     * so the listeners set by initView stay attached.
     */
    var mBinding: FragmentLoginNewBinding? = null

    /**
     * Toggled by the password eye button and decides which transformation the password field gets
     * next.
     */
    private var isSeePwdFlag: Boolean = false
    /**
     * True while the SMS-code mode is shown. It makes the account watcher check the length against
     * the selected region instead of the fixed 11-character minimum.
     */
    private var isPhoneUI: Boolean = false
    private var isSelectAgreement: Boolean = false
    /**
     * True once the password has at least 6 characters. Switching to SMS mode forces it to true
     * and switching back resets it to false.
     */
    var isPassword: Boolean = false
    /**
     * Set by newInstance. When true, initView hides the one-key login entry.
     */
    var isClose: Boolean = true
    /**
     * Set by newInstance and read at each login attempt. When false, a "network unavailable"
     * dialog is shown instead of sending a request.
     */
    var network: Boolean = true

    /**
     * Created lazily by showCodeView as a 60-second countdown and reused afterwards. Closing the
     * code panel, pressing back and onDestroy all cancel it.
     */
    var timer: CountDownTimer? = null
    /**
     * True when the account field holds an acceptable phone number or account for the current
     * mode.
     */
    var isWritePhone = false
    var loginViewModel: LoginViewModel? = null

    /**
     * Registers the observers on the view lifecycle, so it must run again whenever the view is
     * rebuilt (onCreateView does this in its reuse branch). Each observer sets the value back to
     * null after handling it, because LiveData hands its latest value to a newly registered
     * observer and would otherwise replay an old result.
     */
    private fun initAb() {
        loginViewModel?.let { viewModel ->
            viewModel.statusData.observe(viewLifecycleOwner) {
                if (it == null) {
                    return@observe
                }
                // statusData carries no action here beyond being consumed.
                viewModel.statusData.value = null
            }

            viewModel.resultData.observe(viewLifecycleOwner) {
                if (it == null) {
                    return@observe
                }
                if (it.result != null) {
                    // Any response with a non-null result is reported to the token manager as a
                    // successful login.
                    AppConfig.tokenManager.notifyLoginResult(true)
                }
                viewModel.resultData.value = null
            }
        }
    }

    /**
     * The clear icon is shown only while a field has focus. Emptying the account field also
     * empties the password.
     */
    private fun initFocusView() {
        mBinding?.etAccount?.setOnFocusChangeListener { v, hasFocus ->
            mBinding?.etAccount?.setClearDrawableVisible(hasFocus)
        }
        mBinding?.etPassword?.setOnFocusChangeListener { v, hasFocus ->
            mBinding?.etPassword?.setClearDrawableVisible(hasFocus)
        }
        mBinding?.etAccount?.setOnTextChangeListener(object : CleanableEditText.OnTextChangeListener {
            override fun onTextChange(s: String?) {
                if (StringUtils2.isEmpty(s)) {
                    mBinding?.etPassword?.setText("")
                }
            }
        })
    }

    /**
     * Does nothing when the fragment is not attached to a context.
     */
    private fun initView() {
        if (context == null) {
            return
        }
        // The account-list icon appears only when a saved profile JSON exists under the
        // "profileBeanJson" key.
        val sharedPreferences = activity?.getSharedPreferences("profileBeanList", Context.MODE_PRIVATE)
        if (sharedPreferences?.getString("profileBeanJson", null) != null) {
            mBinding?.ivAccountList?.visibility = View.VISIBLE
        }
        initAb()
        mBinding?.btnLogin?.setOnClickListener(clickListener)
        mBinding?.tvSwitchLogin?.setOnClickListener(clickListener)
        mBinding?.registerEntry?.setOnClickListener(clickListener)
        mBinding?.ivAccountList?.setOnClickListener(clickListener)
        mBinding?.ivAgreement?.setOnClickListener(clickListener)

        mBinding?.wechatEntry?.setOnClickListener(clickListener)

        mBinding?.ivPasswordEye?.setOnClickListener(clickListener)
        mBinding?.tvPrivacyPolicy?.setOnClickListener(clickListener)
        mBinding?.forgetPasswordEntry?.setOnClickListener(clickListener)
        mBinding?.registerLink?.setOnClickListener(clickListener)
        mBinding?.inputCodeView?.ivClose?.setOnClickListener(clickListener)
        mBinding?.tvShopPolicy?.setOnClickListener(clickListener)
        mBinding?.oneKeyLoginEntry?.setOnClickListener(clickListener)
        mBinding?.zoneLL?.onClick {
            showZonePicker()
        }
        // isClose is fixed at creation by newInstance, so the one-key entry's visibility is set
        // once here.
        if (isClose) {
            mBinding?.oneKeyLoginEntry?.visibility = View.GONE
        } else {
            mBinding?.oneKeyLoginEntry?.visibility = View.VISIBLE
        }
        mBinding?.etAccount?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // In SMS mode the length must equal one of the selected region's allowed lengths:
                // with length_list [11], 11 digits pass and 10 fail. In account mode at least 11
                // characters are needed, and the 12-character filter caps the field, so 11 or 12
                // characters pass.
                isWritePhone = if (isPhoneUI) s?.isEmpty() != true && loginViewModel!!.selectedRegion.length_list.any { it == s?.length!! }
                else s?.isEmpty() != true && s?.length!! >= 11

                // The password field is hidden in SMS mode, so there only the phone and agreement
                // flags count. Account mode also needs isPassword.
                if (mBinding?.passwordLayout?.visibility == View.GONE) {
                    if (isWritePhone && isSelectAgreement) {
                        mBinding?.btnLogin?.setBackgroundResource(DrawableIds.loginButtonEnabled)
                    } else {
                        mBinding?.btnLogin?.setBackgroundResource(DrawableIds.loginButtonDisabled)
                    }
                } else if (isPassword && isWritePhone && isSelectAgreement) {
                    mBinding?.btnLogin?.setBackgroundResource(DrawableIds.loginButtonEnabled)
                } else {
                    mBinding?.btnLogin?.setBackgroundResource(DrawableIds.loginButtonDisabled)
                }
            }
        })

        // The password watcher is attached only if the password layout is visible when initView
        // runs. Its rule is at least 6 characters: 5 gives a disabled button, 6 can enable it.
        if (mBinding?.passwordLayout?.visibility == View.VISIBLE) {
            mBinding?.etPassword?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    isPassword =
                        s?.isEmpty() != true && s?.length!! >= 6
                    if (isPassword && isWritePhone && isSelectAgreement) {
                        mBinding?.btnLogin?.setBackgroundResource(DrawableIds.loginButtonEnabled)
                    } else {
                        mBinding?.btnLogin?.setBackgroundResource(DrawableIds.loginButtonDisabled)
                    }
                }
            })
        }
        initFocusView()
    }

    /**
     * One listener serves every clickable view and dispatches on the view id. The login branch
     * checks its conditions in a fixed order and stops at the first one that fails.
     */
    var clickListener = View.OnClickListener {
        // Closing the code panel also stops the countdown and hides the soft keyboard.
        if (it.id == ViewResIds.codeClose) {
            mBinding?.inputCodeView?.codeLayout?.visibility = View.GONE
            timer?.cancel()
            hideInput(activity?.window?.decorView?.windowToken)

        } else if (it.id == ViewResIds.registerButton || it.id == ViewResIds.registerText) {//注册
            // Opens the register page and resets the application's lastRoute to an empty string.
            MKCPageDispatchManager.dealNav(AppConfig.intouchEndpoint!!.login_register_page)
            BaseApplication.instance.lastRoute = ""

        } else if (it.id == ViewResIds.loginButton) {//登录

            // In account mode an empty account or an empty password gives the same toast.
            if (mBinding?.passwordLayout?.visibility == View.VISIBLE && TextUtils.isEmpty(mBinding?.etAccount?.text.toString())) {
                ToastUtil2.showLongToastRes(CommonStringIds.accountPasswordEmpty)
                return@OnClickListener
            }
            if (mBinding?.passwordLayout?.visibility == View.VISIBLE && TextUtils.isEmpty(mBinding?.etPassword?.text.toString())) {
                ToastUtil2.showLongToastRes(CommonStringIds.accountPasswordEmpty)
                return@OnClickListener
            }

            // In SMS mode an empty number gets its own toast, and a number whose length is not in
            // the region's length_list is refused. For example, length_list [11] with 10 digits
            // shows phoneLengthInvalid.
            if (mBinding?.passwordLayout?.visibility == View.GONE && TextUtils.isEmpty(mBinding?.etAccount?.text.toString())) {
                ToastUtil2.showLongToastRes(CommonStringIds.phoneEmpty)
                return@OnClickListener
            } else if (mBinding?.passwordLayout?.visibility == View.GONE && !loginViewModel!!.selectedRegion.length_list.contains(mBinding?.etAccount?.text.toString().length)) {
                ToastUtil2.showLongToastRes(CommonStringIds.phoneLengthInvalid)
                return@OnClickListener
            }

            // Without the agreement ticked, the checkbox and all three agreement texts switch to
            // the warning style. The WeChat branch repeats this check.
            if (isSelectAgreement == false) {
                ToastUtil2.showLongToastRes(CommonStringIds.agreementRequired)
                mBinding?.ivAgreement?.setImageResource(DrawableIds.agreementWarning)
                mBinding?.tvAgreement?.setTextColor(resources.getColor(StringIds.warningText))
                mBinding?.tvPrivacyPolicy?.setTextColor(resources.getColor(StringIds.warningText))
                mBinding?.tvShopPolicy?.setTextColor(resources.getColor(StringIds.warningText))
                return@OnClickListener
            }

            // In SMS mode the button asks the view model for a code, with an empty string in the
            // captcha position. The password login below is not reached.
            if (mBinding?.passwordLayout?.visibility == View.GONE) {
                loginViewModel?.loginWithSms(mBinding?.etAccount?.text.toString(), "", this)
                return@OnClickListener
            }

            // The event type has to be set before login() so the view model sends the
            // account-password request with this type.
            loginViewModel?.loginEventType = MKAppLoginEventType.ACCOUNT_PASSWORD.toString()

            login()
        } else if (it.id == ViewResIds.switchLoginMode) {//切换登录方式
            // The current mode is read from the switch label: if it reads smsLogin, the screen
            // moves to SMS mode, otherwise back to account mode.
            if (mBinding?.tvSwitchLogin?.text != null && mBinding?.tvSwitchLogin?.text == resources.getString(CommonStringIds.smsLogin)) {
                isPhoneUI = true
                mBinding?.etAccount?.hint = resources.getString(CommonStringIds.phoneHint)
                mBinding?.passwordLayout?.visibility = View.GONE
                mBinding?.passwordLine?.visibility = View.GONE
                mBinding?.etAccount?.setText("")
                isPassword = true
                mBinding?.tvSwitchLogin?.text = resources.getString(CommonStringIds.passwordLogin)
                mBinding?.btnLogin?.text = resources.getString(CommonStringIds.getCode)
                mBinding?.zoneLL?.visibility = View.VISIBLE

                // Caps input at the region's longest allowed length; for example, length_list [10,
                // 11] gives a limit of 11.
                mBinding?.etAccount?.filters = arrayOf(
                    InputFilter.LengthFilter(loginViewModel!!.selectedRegion.length_list.max())
                )
            } else {
                isPassword = false
                isPhoneUI = false
                mBinding?.etAccount?.hint = resources.getString(CommonStringIds.accountHint)
                // Account mode allows at most 12 characters.
                mBinding?.etAccount?.filters = arrayOf(InputFilter.LengthFilter(12))
                mBinding?.passwordLayout?.visibility = View.VISIBLE
                mBinding?.passwordLine?.visibility = View.VISIBLE
                mBinding?.tvSwitchLogin?.text = resources.getString(CommonStringIds.smsLogin)
                mBinding?.btnLogin?.text = resources.getString(CommonStringIds.login)
                mBinding?.zoneLL?.visibility = View.GONE
            }
        } else if (it.id == ViewResIds.forgetPassword) {//忘记密码
            // The page URL is percent-encoded so it can be passed as the url query parameter of
            // the in-app WebView route, which is opened full screen.
            var url = AppConfig.endpoint.forget_password
            url = URLEncoder.encode(url)
            var routePath: String = "mk:///WebView?url=" + url + "&fullscreen=true"
            NavigationHelper.openUrl(routePath)
        } else if (it.id == ViewResIds.accountList) {
            // Request code 1001 is matched in onActivityResult to fill in the chosen account.
            context?.let {
                val intent = Intent()
                intent.setClass(it, UsersInfoActivity::class.java)
                startActivityForResult(intent, 1001)
            }
        } else if (it.id == ViewResIds.agreementCheck) {
            //选择隐私协议页面
            isSelectAgreement = !isSelectAgreement
            if (mBinding?.passwordLayout?.visibility == View.GONE) {
                if (isWritePhone && isSelectAgreement) {
                    mBinding?.btnLogin?.setBackgroundResource(DrawableIds.loginButtonEnabled)
                } else {
                    mBinding?.btnLogin?.setBackgroundResource(DrawableIds.loginButtonDisabled)
                }
            } else if (isPassword && isWritePhone && isSelectAgreement) {
                mBinding?.btnLogin?.setBackgroundResource(DrawableIds.loginButtonEnabled)
            } else {
                mBinding?.btnLogin?.setBackgroundResource(DrawableIds.loginButtonDisabled)
            }

            if (isSelectAgreement) {
                mBinding?.ivAgreement?.setImageResource(DrawableIds.agreementChecked)
                mBinding?.tvAgreement?.setTextColor(resources.getColor(StringIds.checkedText))
                mBinding?.tvPrivacyPolicy?.setTextColor(resources.getColor(StringIds.linkText))
                mBinding?.tvShopPolicy?.setTextColor(resources.getColor(StringIds.linkText))
            } else {
                mBinding?.ivAgreement?.setImageResource(DrawableIds.agreementUnchecked)
                mBinding?.tvAgreement?.setTextColor(resources.getColor(StringIds.uncheckedText))
                mBinding?.tvPrivacyPolicy?.setTextColor(resources.getColor(StringIds.linkText))
                mBinding?.tvShopPolicy?.setTextColor(resources.getColor(StringIds.linkText))
                // Unticking always disables the button, whatever the other flags are.
                mBinding?.btnLogin?.setBackgroundResource(DrawableIds.loginButtonDisabled)
            }

        } else if (it.id == ViewResIds.wechatLogin) {
            //微信登录
            if (isSelectAgreement == false) {
                ToastUtil2.showLongToastRes(CommonStringIds.agreementRequired)
                mBinding?.ivAgreement?.setImageResource(DrawableIds.agreementWarning)
                mBinding?.tvAgreement?.setTextColor(resources.getColor(StringIds.warningText))
                mBinding?.tvPrivacyPolicy?.setTextColor(resources.getColor(StringIds.warningText))
                mBinding?.tvShopPolicy?.setTextColor(resources.getColor(StringIds.warningText))
                return@OnClickListener
            }
            // The state sent with the authorisation request carries a random long. The fragment
            // registers itself as callBack so the returned code reaches callBack, and the view
            // model's dialog stays up until then.
            val weixinService = WeixinService.service
            val param = HashMap<String, Any>()
            param["scope"] = "snsapi_userinfo"
            param["state"] = "mkcommunity" + SecureRandom().nextLong()
            weixinService.auth(param)
            weixinService.callBack = this
            loginViewModel?.showDialog()
        } else if (it.id == ViewResIds.passwordEye) {
            // Switches between the masked and the plain password display and swaps the eye icon to
            // match.
            if (isSeePwdFlag) {
                isSeePwdFlag = false
                //隐藏密码
                mBinding?.etPassword?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                mBinding?.ivPasswordEye?.setImageResource(DrawableIds.passwordHidden)
            } else {
                isSeePwdFlag = true
                //显示密码
                mBinding?.etPassword?.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                mBinding?.ivPasswordEye?.setImageResource(DrawableIds.passwordVisible)
            }
        } else if (it.id == ViewResIds.privacyPolicy) {
            // Same encoding and WebView route as the forget-password page, with a fixed title.
            var url = AppConfig.endpoint.privacy_policy
            url = URLEncoder.encode(url)
            var routePath: String = "mk:///WebView?url=" + url + "&title=隐私协议"
            NavigationHelper.openUrl(routePath)
        } else if (it.id == ViewResIds.shopPolicy) {
            // The title comes from a string resource and is added to the route without encoding.
            var url = AppConfig.endpoint.shop_policy
            url = URLEncoder.encode(url)
            var routePath: String =
                "mk:///WebView?url=" + url + "&title=" + stringOf(CommonStringIds.shopPolicyTitle)
            NavigationHelper.openUrl(routePath)
        } else if (it.id == ViewResIds.oneKeyLogin) {
            showOneKeyLoginPage()
        }
    }

    /**
     * Password login with both trailing flags false. showCodeView calls the same view-model method
     * with the first flag true for SMS codes.
     */
    private fun login() {
        if (network) {
            loginViewModel?.loginWithPassword(mBinding?.etAccount?.text.toString(), mBinding?.etPassword?.text.toString(), this, false, false)
        } else {
            context?.let { AppUtils2.showSingleButtonDialog(it, getString(MiscIds.networkUnavailable)) }
        }
    }

    /**
     * Shows the dialog only when PrivacyHelper reports that agreement is needed. Agreeing stores
     * the acceptance, and rejecting finishes the host activity.
     */
    private fun showPrivacyAgreement() {
        if (PrivacyHelper.needsAgreement()) {
            val builder = activity?.let { PrivacyAgreementDialog.Builder(it) }
            builder?.agreeClick = View.OnClickListener {
                PrivacyHelper.saveAgreementAccepted()
            }
            builder?.rejectClick = View.OnClickListener {
                activity?.finish()
            }
            builder?.create()
        }
    }

    /**
     * Opens the picker with the area code currently shown. The first two callbacks show and hide
     * the view model's loading dialog. The third applies the picked region: it caps the account
     * length, stores the region in the view model and shows its area code.
     */
    private fun showZonePicker() {
        ZonePicker.show(
            this.requireActivity(),
            this.mBinding?.tvZone?.text.toString(),
            {
                loginViewModel?.showDialog()
            },
            {
                loginViewModel?.hideLoading()

            },
            {
                mBinding?.etAccount?.filters = arrayOf(InputFilter.LengthFilter(it.length_list.max()))
                loginViewModel?.selectedRegion = it
                mBinding?.tvZone?.text = it.area_code
            }
        )
    }

    /**
     * Hides the soft keyboard for the given window token.
     */
    override fun hideInput(token: IBinder?) {
        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(token, 0)
    }

    /**
     * Receives the WeChat result map. A missing or empty "code" cancels the dialog, and any other
     * code is sent to loginWithAccount.
     */
    override fun callBack(map: HashMap<String, Any?>) {
        val wxCode = map["code"]?.toString()
        if (StringUtils2.isEmpty(wxCode)) {
            loginViewModel?.cancelDialog()
        } else {
            wxCode?.let {
                loginViewModel?.loginWithAccount(it, this)
            }
        }
    }

    override fun beginRequest() {

    }

    /**
     * Hides the loading dialog and opens the WeChat binding screen with the response, using
     * request code 101.
     */
    fun doBinding(data: WeChatLoginResponse) {
        loginViewModel?.hideLoading()
        ARouter.getInstance().build("/dashboard/WeChatBindingActivity")
            .withSerializable("WeChatLoginResponse", data).navigation(activity, 101)
    }

    /**
     * Builds a refresh request from this device's id and the refresh token in the response. Only
     * HTTP 200 with non-null data saves the token and goes on to fetch the profile. Other status
     * codes show the body's message, and a transport failure cancels the dialog and shows the
     * network toast.
     */
    fun doReLogin(data: WeChatLoginResponse) {
        val request = RefreshTokenRequest().apply {
            device_id = MKCSettings.deviceId
            refresh_token = data.data.refresh_token
        }
        UserApi.reLogin(request).enqueue(object : Callback<BaseResponse<AuthTokenBean>> {
            override fun onResponse(
                call: Call<BaseResponse<AuthTokenBean>>,
                response: Response<BaseResponse<AuthTokenBean>>
            ) {
                if (response.code() == 200) {
                    val tokenBean = response.body()?.data
                    if (tokenBean != null) {
                        AppConfig.tokenManager.saveTokenBean(tokenBean)
                        loginViewModel?.fetchProfile(tokenBean, this@DashBoardLoginFragment)
                    }
                } else {
                    context?.run {
                        Toast.makeText(this, response.body()?.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse<AuthTokenBean>>, t: Throwable) {
                loginViewModel?.cancelDialog()
                ToastUtil2.showLongToastRes(MiscIds.networkUnavailable)
            }
        })
    }

    /**
     * Holds the last captcha value that the dialog reported as accepted.
     */
    var code: String = ""

    /**
     * Shows the picture captcha loaded from url. When the dialog reports success, the entered
     * value is stored in code and the SMS request is sent again with it; otherwise a failure toast
     * is shown.
     */
    fun showPic(url: String) {
        val builder = activity?.let { GraphicVerificationCodeDialogNew.Builder(it, url) }
        builder?.setCodeClickListener(object : GraphicVerificationCodeDialogNew.GetCodeClickListener {
            override fun onGetCodeListener(position: String, isCross: Boolean) {
                if (isCross == true) {
                    code = position
                    loginViewModel?.loginWithSms(mBinding?.etAccount?.text.toString(), position, this@DashBoardLoginFragment)
                } else {
                    //弹toast
                    ToastUtil2.showLongToastRes(CommonStringIds.captchaFailed)
                }
            }
        })
        builder?.create()
    }

    /**
     * Resets the code panel to its starting state: digits cleared, keyboard shown automatically,
     * countdown visible and resend options hidden. The phone label drops a leading "+86 ", so "+86
     * 123" becomes "123" while "+852 123" stays as it is.
     */
    @SuppressLint("SetTextI18n")
    fun showCodeView() {
        mBinding?.inputCodeView?.codeLayout?.visibility = View.VISIBLE
        mBinding?.inputCodeView?.tvPhone?.text =
            (loginViewModel!!.selectedRegion.area_code + " " + mBinding?.etAccount?.text).removePrefix("+86 ")
        mBinding?.inputCodeView?.verificationView?.clear()
        mBinding?.inputCodeView?.verificationView?.setAutoShowInputBoard(true)
        mBinding?.inputCodeView?.tvCountdown?.visibility = View.VISIBLE
        mBinding?.inputCodeView?.tvCountdownUnit?.visibility = View.VISIBLE
        mBinding?.inputCodeView?.tvResend?.visibility = View.INVISIBLE
        mBinding?.inputCodeView?.ivResend?.visibility = View.INVISIBLE
        mBinding?.inputCodeView?.tvNoCode?.visibility = View.INVISIBLE
        mBinding?.inputCodeView?.noCodeLine?.visibility = View.INVISIBLE
        // the listener is told whether the full code has been entered
        mBinding?.inputCodeView?.verificationView?.setListener { s, isComplete ->
            if (isComplete) {
                if (network) {
                    loginViewModel?.apply {
                        loginViewModel?.loginEventType = MKAppLoginEventType.MOBILE_SMS.toString()
                        loginWithPassword(mBinding?.etAccount?.text.toString(), s, this@DashBoardLoginFragment, true, false)
                    }
                } else {
                    context?.let { AppUtils2.showSingleButtonDialog(it, getString(MiscIds.networkUnavailable)) }
                }
            }
        }
        // 60,000 ms counting down in 1,000 ms steps. Each tick shows whole seconds left, so 59,500
        // ms displays "59".
        if (timer == null) {
            timer = object : CountDownTimer((1000 * 60).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    mBinding?.inputCodeView?.tvCountdown?.text = "" + millisUntilFinished / 1000
                }

                // When time runs out, the countdown is replaced by the resend and no-code options.
                // Resend requests a new code with an empty captcha value.
                override fun onFinish() {
                    mBinding?.inputCodeView?.tvCountdown?.visibility = View.INVISIBLE
                    mBinding?.inputCodeView?.tvCountdownUnit?.visibility = View.INVISIBLE
                    mBinding?.inputCodeView?.tvResend?.visibility = View.VISIBLE
                    mBinding?.inputCodeView?.ivResend?.visibility = View.VISIBLE
                    mBinding?.inputCodeView?.tvResend?.setOnClickListener {
                        loginViewModel?.loginWithSms(
                            mBinding?.etAccount?.text.toString(),
                            "",
                            this@DashBoardLoginFragment
                        )
                    }
                    mBinding?.inputCodeView?.tvNoCode?.visibility = View.VISIBLE
                    mBinding?.inputCodeView?.noCodeLine?.visibility = View.VISIBLE
                }
            }
            timer?.start()
        } else {
            // A later call reuses the same timer, and start() runs it again from the full 60
            // seconds.
            timer?.start()
        }
    }

    /**
     * After 200 ms, hides two overlay views on the host activity. The context is cast to Activity
     * to look them up.
     */
    override fun onResume() {
        super.onResume()
        BaseApplication.instance.luaService?.reSetStyle()
        mBinding?.etAccount?.postDelayed(
            {
                context?.let {
                    (it as Activity).findViewById<View>(ViewResIds.overlayView)?.visibility = View.GONE
                    it.findViewById<View>(ViewResIds.overlayShadow)?.visibility = View.GONE
                }
            },
            200
        )
    }

    fun showGetCodeView() {

    }

    /**
     * This page always reports the id "loginPage". The other page hooks below do nothing, except
     * that getStackFlag returns an empty string and canResume returns true.
     */
    override fun getPageId(): String {
        return "loginPage"
    }

    override fun setPageId(pageId: String?) {

    }

    override fun setBackend() {

    }

    override fun getStackFlag(): String {
        return ""
    }

    override fun canResume(): Boolean {
        return true
    }

    /**
     * Every new instance starts logged out: tokens and saved profiles are cleared, and the region
     * cache is emptied and marked to reload from the server.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppConfig.tokenManager.clear()
        AppDatabase.getInstance().profileDao().clearAll()
        ZonePicker.regionsCache.clear()
        ZonePicker.reloadFromRemote = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The privacy flag is true while the fragment is attached and is reset in onDetach.
        val view: View?
        BaseApplication.instance.isPrivacyAccepted = true
        // The first creation inflates the layout, binds it, gets the view model through its
        // factory, initialises it with this fragment and wires the views.
        if (mBinding == null) {
            view = inflater.inflate(LayoutResIds.fragmentLoginNew, container, false)
            mBinding = DataBindingUtil.bind(view)
            loginViewModel =
                ViewModelProviders.of(this, LoginViewModelFactory()).get(LoginViewModel::class.java)
            loginViewModel?.initialize(activity, this)

            initView()
            showPrivacyAgreement()
        } else {
            // On reuse, the old root is detached from its previous parent before being returned,
            // since a view can belong to only one parent. The observers are then registered again
            // for the new view lifecycle.
            view = mBinding?.root
            mBinding?.root?.run {
                if (this.parent is ViewGroup) {
                    (parent as ViewGroup).removeView(view)
                }
                initAb()
            }
        }
        (activity as DashboardActivity).setOnBackPressedCallback(object : BackPressedCallback {
            override fun onPressedCallback(): Boolean {
                mBinding?.inputCodeView?.codeLayout?.run {
                    if (visibility == View.VISIBLE) {
                        mBinding?.inputCodeView?.codeLayout?.visibility = View.GONE
                        timer?.cancel()
                        return true
                    }
                }
                return false
            }

        })

        // A pending loginUserName takes precedence and is cleared so it is applied only once.
        // Otherwise the last saved "login_user_id" is used, with an empty default.
        if (TextUtils.isEmpty(ShareValueService.getInstance()?.loginUserName)) {
            mBinding?.etAccount?.setText(context?.getSharedPreferences("login_user", Context.MODE_PRIVATE)?.let {
                it.getString("login_user_id", "")
            })
        } else {
            mBinding?.etAccount?.setText(ShareValueService.getInstance()?.loginUserName)
            ShareValueService.getInstance()?.loginUserName = null
        }
        // The password field is always emptied when the view is returned.
        mBinding?.etPassword?.setText("")
        MKCSpec.logoutTUiKit()

        BaseApplication.instance.luaService?.stopBusy()
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Undoes the privacy flag that onCreateView set.
     */
    override fun onDetach() {
        super.onDetach()
        BaseApplication.instance.isPrivacyAccepted = false
    }

    /**
     * Stops the countdown so it cannot tick after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The account list returns the chosen account in the "change" extra.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            mBinding?.etAccount?.setText(data?.getStringExtra("change"))
        }
    }

    /**
     * When the page comes to the front already logged in, success is reported straight away.
     * Otherwise a pending user name is copied into the account field and cleared.
     */
    override fun onFront() {
        val config = AppConfig
        if (config.tokenManager.isLoggedIn()) {
            config.tokenManager.notifyLoginResult(true)
        } else {
            //获取 ShareValueService 的单例对象
            val shareValueService = ShareValueService.getInstance()
            if (!TextUtils.isEmpty(shareValueService?.loginUserName)) {
                mBinding?.etAccount?.setText(shareValueService?.loginUserName)
                ShareValueService.getInstance()?.loginUserName = null
            }
        }
    }

    fun showOneKeyLoginPage() {
        // Assumes the current activity is a DashboardActivity and hands the one-key login page
        // over to it.
        val activity = BaseApplication.getInstance().currentActivity as DashboardActivity
        activity.showOneKeyLoginPage()
    }

    companion object {
        /**
         * Sets network and isClose as plain fields before the fragment is used. login() and
         * initView read them later.
         */
        fun newInstance(
            network: Boolean,
            isClose: Boolean
        ): DashBoardLoginFragment {
            val fragment = DashBoardLoginFragment()
            fragment.network = network
            fragment.isClose = isClose
            return fragment
        }
    }
}
