/*
 * Binds a WeChat account through a server call and reports the outcome to a registered callback. A
 * call enters through loginByWeiChat, which calls showDialog and then passes the code to
 * weChatLogin. weChatLogin builds a WechatAccountRequest from the device id, the configured app id
 * and the code, and sends it through request. The observer closes the shared progress dialog on
 * both outcomes, shows a toast for failures, and hands the response data to bindCallback. mContext
 * must be set before loginByWeiChat, because showDialog dereferences it with !!.
 */
package com.hp.torderio.cus.jsbridge

import android.app.Dialog
import android.widget.Toast

import com.hp.torderio.AppConfig
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.widget.LoadingDialog
import com.hp.torderio.model.login.LoginRequestBean
import com.hp.torderio.model.user.WeChatJsBindingResponse
import com.hp.torderio.model.user.WechatAccountRequest
import com.hp.torderio.net.UserApi
import com.hp.torderio.service.CObserver
import com.hp.torderio.service.request
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.viewmodel.BaseViewModel

import retrofit2.Response

class WeChatBindingViewModel : BaseViewModel() {

    /**
     * Receives the response data after each reply that reaches onNext; while it is null, replies
     * are still handled but nobody is told.
     */
    var bindCallback: BindingCallBack? = null

    /**
     * The dialog is shared by showDialog and by both observer branches, which close it only if it
     * is currently showing.
     */
    var mProgressDialog: Dialog? = null

    fun loginByWeiChat(code: String?) {
        showDialog()

        val mLoginRequestBean = LoginRequestBean()
        mLoginRequestBean.device_id = MKCSettings.deviceId
        mLoginRequestBean.login_name = code

        weChatLogin(code)
    }

    fun showDialog() {
        // The dialog is created once with outside-touch cancelling disabled, then reused; show is
        // called only when an existing instance is hidden.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog(mContext!!)
            mProgressDialog!!.setCanceledOnTouchOutside(false)
        } else {
            if (!mProgressDialog!!.isShowing) {
                mProgressDialog!!.show()
            }
        }
    }

    fun weChatLogin(code: String?) {
        // Without a context no request is sent, and a dialog opened by loginByWeiChat stays as it
        // is.
        if (mContext == null) {
            return
        }
        val request = WechatAccountRequest()
        request.oauth_client_id = AppUtils2.getDeviceId()
        request.wechat_app_id = AppConfig.TX_WEIXIN_APP_ID
        request.wechat_code = code
        request(
            observable = UserApi.bindWeChatAccount(request),
            observer = object : CObserver<Response<WeChatJsBindingResponse>>() {
                // Only the dialog is handled here beyond the base class; bindCallback is not
                // called on a transport error.
                override fun onError(ex: Throwable) {
                    super.onError(ex)
                    if (mProgressDialog != null) {
                        if (mProgressDialog!!.isShowing) {
                            mProgressDialog!!.dismiss()
                        }
                    }
                }

                override fun onNext(t: Response<WeChatJsBindingResponse>) {
                    if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                        mProgressDialog?.dismiss()
                    }

                    val body = t.body()

                    // A reply with no body still reaches the callback, with null.
                    if (body == null) {
                        bindCallback?.bindSuccess(null)
                        return
                    }

                    if (body.code == 200) {
                        if (bindCallback != null) {
                            bindCallback?.bindSuccess(body.data)
                        }
                    } else {
                        // A few known error codes each get a fixed toast text; any other code
                        // shows the server's error_message.
                        val errorCode = body.data?.error_code
                        if ("100069" == errorCode) {
                            Toast.makeText(mContext, "该微信号已经绑定其他账号，换个微信号进行绑定吧", Toast.LENGTH_SHORT).show();

                        } else if ("100048" == errorCode) {
                            Toast.makeText(mContext, "账号冲突", Toast.LENGTH_SHORT).show();

                        } else if ("101002" == errorCode) {
                            Toast.makeText(mContext, "请按正确的流程操作", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(
                                mContext,
                                body.data?.error_message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        // The callback receives body.data on failure too, so an implementation has
                        // to inspect the data rather than trust the method name.
                        if (bindCallback != null) {
                            bindCallback?.bindSuccess(body.data)
                        }
                    }

                }
            })
    }

    interface BindingCallBack {
        fun bindSuccess(bindResponse: WeChatJsBindingResponse.DataBean?)
    }
}
