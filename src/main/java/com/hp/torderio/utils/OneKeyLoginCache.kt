/*
 * Wraps a one-key login SDK. prefetchPhoneInfo sets up the SDK, clears its prefetch cache and
 * requests phone info, and startLoginAuth then asks for a login token. All state sits in companion
 * fields shared by every caller: the stored context, the phone-info and token listeners, the
 * parsed prefetch model and the init flag. prefetchPhoneInfo has to run before a token request
 * fails, because that failure path reuses the stored context with a non-null assertion. INSTANCE
 * adapts all of this to the Loader interface.
 */
package com.hp.torderio.utils

import android.content.Context
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.chuanglan.shanyan_sdk.listener.LoginAuthListener
import com.google.gson.Gson
import com.hp.torderio.model.login.OneKeyLoginModel
import com.hp.torderio.model.login.PrefetchOneKeyLoginModel

/**
 * Description: OneKeyLogin cache api
 */
class OneKeyLoginCache {

    /**
     * One token fetch at a time: the callback set last gets the answer of fetchToken, and reset
     * drops it so a later fetch starts fresh.
     */
    interface Loader {
        fun setCallback(callback: Callback)

        fun fetchToken()

        fun reset()

        interface Callback {
            fun onSuccess(token: String)

            fun onFailure(code: Int, failInfo: String)
        }
    }

    companion object OneKeyLoginApi {
        /**
         * Only one listener of each kind is held, so setting a new one replaces the previous one.
         */
        private var phoneInfoListener: OneKeyLoginGetPhone? = null
        private var tokenListener: OneKeyLoginGetToken? = null
        private var prefetchModel: PrefetchOneKeyLoginModel? = null
        private var context: Context? = null

        private var tag = "oneKeyLogin"
        private var appKey = "YOUR_FENRONIA_APP_ID"
        /**
         * Set from the SDK init callback: true for code 1022, false for any other code.
         */
        private var initialized: Boolean? = false

        /** The loader over startLoginAuth: its token listener hands the answer to the callback. */
        @JvmField
        val INSTANCE: Loader = object : Loader {
            // Each call wraps the callback as the token listener and replaces any earlier one.
            override fun setCallback(callback: Loader.Callback) {
                setTokenListener(object : OneKeyLoginGetToken {
                    override fun onTokenSuccess(token: String) = callback.onSuccess(token)

                    override fun onTokenFail(code: Int, message: String) = callback.onFailure(code, message)
                })
            }

            override fun fetchToken() = startLoginAuth()

            // Clears only the token listener; the phone-info listener, context and prefetch model
            // stay.
            override fun reset() {
                tokenListener = null
            }
        }

        fun setPhoneInfoListener(listener: OneKeyLoginGetPhone) {
            phoneInfoListener = listener
        }

        fun setTokenListener(listener: OneKeyLoginGetToken) {
            tokenListener = listener
        }

        fun setInitialized(value: Boolean?) {
            initialized = value
        }

        fun getContext(): Context? {
            return context
        }

        fun setContext(context: Context?) {
            OneKeyLoginApi.context = context
        }

        fun getAppKey(): String {
            return appKey
        }

        fun getTag(): String {
            return tag
        }

        fun startLoginAuth() {
            OneKeyLoginManager.getInstance()
                .loginAuth(object : LoginAuthListener {
                    override fun getLoginTokenStatus(code: Int, result: String?) {
                        // Only code 1000 is handled as success: the result is parsed as
                        // OneKeyLoginModel and its token passed on.
                        if (code == 1000) {
                            val model = Gson().fromJson(result, OneKeyLoginModel::class.java)
                            tokenListener?.onTokenSuccess(model.token)
                        } else {
                            // 清除预取号缓存后重新预取号
                            val manager = OneKeyLoginManager.getInstance()
                            // Any other code clears the SDK cache and starts a new prefetch before
                            // the failure is reported, so a later attempt works from fresh phone
                            // info.
                            manager.clearScripCache(getContext()?.applicationContext)
                            prefetchPhoneInfo(getContext()!!)
                            tokenListener?.onTokenFail(code, result!!)
                            result!!
                        }
                    }
                })
        }

        fun getPrefetchModel(): PrefetchOneKeyLoginModel? {
            return prefetchModel
        }

        fun setPrefetchModel(model: PrefetchOneKeyLoginModel?) {
            prefetchModel = model
        }

        fun prefetchPhoneInfo(context: Context) {
            setContext(context)
            initSdk(context)
            // 清除预取号缓存后再预取号
            OneKeyLoginManager.getInstance().clearScripCache(getContext()?.applicationContext)
            OneKeyLoginManager.getInstance()
                .getPhoneInfo(object : GetPhoneInfoListener {
                    override fun getPhoneInfoStatus(code: Int, result: String?) {
                        result!!
                        // Code 1022 is the only success branch. The raw result goes to the
                        // listener first, then is parsed and stored as the prefetch model.
                        if (code == 1022) {
                            phoneInfoListener?.getPhoneInfoSuccess(result)
                            setPrefetchModel(
                                Gson().fromJson(result, PrefetchOneKeyLoginModel::class.java))
                        } else {
                            phoneInfoListener?.getPhoneInfoFail(result)
                        }
                    }
                })
        }

        /**
         * Turns off SDK debug output and initialises with the application context. The outcome
         * arrives later through handleInitResult, and every prefetch runs this again.
         */
        fun initSdk(context: Context) {
            val sdkManager = OneKeyLoginManager.getInstance()
            sdkManager.setDebug(false)
            sdkManager.init(context.applicationContext, getAppKey()) { code, result ->
                handleInitResult(code, result)
            }
        }

        private fun handleInitResult(code: Int, result: String?) {
            if (code == 1022) {
                setInitialized(true)
            } else {
                setInitialized(false)
            }
        }

        interface OneKeyLoginGetPhone {
            fun getPhoneInfoSuccess(message: String)

            fun getPhoneInfoFail(message: String)
        }

        interface OneKeyLoginGetToken {
            fun onTokenSuccess(token: String)

            fun onTokenFail(code: Int, message: String)
        }
    }
}
