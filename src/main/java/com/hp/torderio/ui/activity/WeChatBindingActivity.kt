/*
 * Lets a user who arrived through WeChat login link that WeChat identity to an account by signing
 * in with an account number and password. The WeChat response is injected from the intent, and its
 * nickname and downloaded avatar are shown. The bind button starts a password login through
 * LoginViewModel. The result observer then either binds the WeChat binding code using the returned
 * token or completes the login.
 */
package com.hp.torderio.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseActivity
import com.hp.torderio.LayoutResIds
import com.hp.torderio.ViewResIds
import com.hp.torderio.databinding.ActivityWechatBindingBinding
import com.hp.torderio.model.login.WeChatLoginResponse
import com.hp.torderio.utils.ToastUtil2
import com.hp.torderio.utils.VideoImageFileUtils
import com.hp.torderio.viewmodel.LoginViewModel

@Route(path = "/dashboard/WeChatBindingActivity")
class WeChatBindingActivity : BaseActivity(), View.OnClickListener {

    private var loginViewModel: LoginViewModel? = null

    @JvmField
    @Autowired(name = "WeChatLoginResponse")
    var weChatLoginResponse: WeChatLoginResponse? = null
    /**
     * Written by the download thread and read on the UI thread in initListener and in the thread's
     * own UI callback.
     */
    var bitmap: Bitmap? = null

    /**
     * Null until onCreate sets the content view, so every view access goes through safe calls.
     */
    var binding: ActivityWechatBindingBinding? = null

    override fun initActionBar() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads weChatLoginResponse; until then the field is null, so the
        // nickname, avatar URL and binding code would all be null.
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, LayoutResIds.activityWechatBinding)
        // Created through LoginViewModelFactory and then given this activity as context, so its
        // calls can show loading and toasts here.
        loginViewModel = ViewModelProviders.of(this, LoginViewModelFactory()).get(LoginViewModel::class.java)
        loginViewModel?.setContext(this)
        initView(true)
    }


    override fun initListener() {

        // The bitmap comes from a background thread started in initWidget, so it may still be null
        // here; the download then sets the avatar once it ends.
        runOnUiThread {
            binding?.tvNickName?.text = weChatLoginResponse?.data?.user_info?.nick_name
            bitmap?.let {
                binding?.ivAvatar?.setImageBitmap(it)
            }
        }

        loginViewModel?.run {
            statusData.observe(this@WeChatBindingActivity, Observer { })
            // A login result with needsBinding true sends the WeChat binding code and the new
            // token to bindWechatAccount. Otherwise login() ends the flow. Any messageRes is
            // toasted first, whatever the result.
            resultData.observe(this@WeChatBindingActivity, Observer { loginEvent ->
                if (loginEvent != null) {
                    loginEvent.messageRes?.run { ToastUtil2.showShortToastRes(this) }
                    loginEvent.result?.apply {
                        val needsBinding = this.needsBinding()
                        if (needsBinding) {
                            loginViewModel?.bindWechatAccount(
                                weChatLoginResponse?.data?.binding_code,
                                this.getToken(),
                                this@WeChatBindingActivity
                            )

                        } else {
                            login()
                        }
                    }

                }
            })
        }

        binding?.btnBack?.setOnClickListener(this)
        binding?.btnBind?.setOnClickListener(this)
    }

    override fun initWidget() {

        // Downloads off the main thread, then shows the avatar on it.
        Thread {
            val head_img_url = weChatLoginResponse?.data?.user_info?.head_img_url
            // The avatar is set only when this yields a bitmap; a null result leaves the image
            // view as it was.
            bitmap = VideoImageFileUtils.downloadBitmap(head_img_url)
            runOnUiThread {
                bitmap?.let {
                    binding?.ivAvatar?.setImageBitmap(it)
                }
            }
        }.start()

    }

    /**
     * Hides the view model's loading state, reports a successful login to the token manager, and
     * closes this screen.
     */
    fun login() {
        loginViewModel?.hideLoading()
        AppConfig.tokenManager.notifyLoginResult(true)
        finish()
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                ViewResIds.btnBind -> {
                    // Both fields must be non-empty; otherwise a toast is shown and the view model
                    // is never called.
                    if (TextUtils.isEmpty(binding?.etAccount?.text.toString()) || TextUtils.isEmpty(
                            binding?.etPassword?.text.toString()
                        )
                    ) {
                        ToastUtil2.showShortToast("请输入您的美容顾问编号和密码")
                        return
                    }
                    loginViewModel?.loginWithPassword(binding?.etAccount?.text.toString(), binding?.etPassword?.text.toString(), this, false, true)

                }

                // Closes without notifying the token manager, unlike login().
                ViewResIds.btnBack -> {
                    this.finish()
                }

            }
        }

    }
}
