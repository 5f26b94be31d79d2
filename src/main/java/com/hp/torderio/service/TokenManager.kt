/*
 * Keeps the access token, refresh token, expiry time and contact id in memory, backed by
 * MKCGlobal.localStorage, and hands out access tokens as RxJava Observables or plain strings.
 * Callers go through getToken or syncGetAccessToken: a cached access token that is still valid
 * comes back at once, and otherwise refreshTokenSync calls UserApi.reLogin with the refresh token
 * and saveTokenBean stores the result. When no token can be had and login is allowed, jumpLogin
 * posts navigation to the dashboard and parks callers on one shared ReplaySubject.
 * notifyNewAccessToken later feeds and completes that subject, or clear completes it.
 * requireLoginDialogCount is shared across these methods and decides whether a failure opens that
 * page or only reports the login as invalid.
 */
package com.hp.torderio.service

import androidx.lifecycle.MutableLiveData
import com.hp.torderio.MKCSpec
import com.hp.torderio.config.MKCGlobal
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.model.login.AuthTokenBean
import com.hp.torderio.model.login.RefreshTokenRequest
import com.hp.torderio.model.user.ProfileBean
import com.hp.torderio.net.UserApi
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.utils.StringUtils2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject

object TokenManager: ITokenManager {
    /**
     * Written by notifyLoginResult through value, so that method must be called on the main
     * thread, as MutableLiveData requires.
     */
    override var loginListener = MutableLiveData<Boolean>()
    /**
     * While above zero, a failed refresh makes asyncRefreshToken wait on jumpLogin's subject
     * instead of emitting an error.
     */
    var requireLoginDialogCount = 0
    /**
     * 用来统一管理异步刷新token的监听器
     */
    private var accessTokenSubject: ReplaySubject<String>? = null

    /**
     * These accessors lock the TokenManager object itself, the same lock taken by jumpLogin's
     * synchronized(this) and by refreshTokenSync, so calls nested inside refreshTokenSync re-enter
     * it.
     */
    @Synchronized
    fun getAccessTokenSubject() = accessTokenSubject

    @Synchronized
    fun setAccessTokenSubject(subject: ReplaySubject<String>?) {
        accessTokenSubject = subject
    }

    @Synchronized
    private fun getAndClearAccessTokenSubject(): ReplaySubject<String>? {
        // Reading the subject and nulling it in one locked step lets only one caller obtain it to
        // complete, and makes the next jumpLogin create a fresh one.
        return getAccessTokenSubject().also { setAccessTokenSubject(null) }
    }

    /** 跳转登录(this a jump login interface wrapped in a sync method)  */
    private fun jumpLogin(): ReplaySubject<String> {
        var newSubject = false
        // Finding or creating the subject happens under the lock so that concurrent callers share
        // one subject. Only the caller that created it posts navigation, outside the lock, so the
        // dashboard is posted once per pending login.
        return synchronized(this) {
            getAccessTokenSubject()?.let {
                newSubject = false
                it
            } ?: run {
                newSubject = true
                ReplaySubject.create<String>().also {
                    setAccessTokenSubject(it)
                }
            }
        }.also {
            if(newSubject) {
                MKCSpec.postNavigateToDashboard()
            }
        }

    }

    /** 将Contact ID缓存下来，方便其他没有token的使用 */
    override var contactId: String? = null
        set(value) {
            field = value
            if(value != null) {
                MKCGlobal.localStorage.put("CONTACT_ID", value)
            } else {
                MKCGlobal.localStorage.remove("CONTACT_ID")
            }
        }
        get() {
            // The getter falls back to the stored value, and a stored empty string is read as
            // null.
            field?.let { return it }
            MKCGlobal.localStorage.getString("CONTACT_ID").let {
                return if(it.length > 0) {
                    it
                } else {
                    null
                }
            }
        }

    /** 用户登录状态 */
    override fun isLoggedIn(): Boolean {
        // The access token is not checked here, because it can be renewed from the refresh token;
        // only the refresh token and the profile are required.
        return refreshToken != null && refreshToken!!.isNotEmpty()
                && ProfileBean.getProfile() != null
    }

    override fun notifyLoginResult(success: Boolean) {
        loginListener.value = success
    }

    /**
     * @return rx java event
     */
    override fun asyncRefreshToken(): Observable<String> {
        var accessTokenSubject = TokenManager.accessTokenSubject

        StringBuilder().append("asyncRefreshToken 异步刷新Token subject=").append(accessTokenSubject)
        // defer moves every check to subscribe time, so an Observable built early still sees the
        // token state at the moment it is subscribed.
        return Observable.defer {
            accessToken?.let {
                requireLoginDialogCount = 0
                // 返回一个包含at的、 发射一个元素就结束了的事件
                return@defer Observable.just(it)
            }
            when {
                refreshToken != null -> {
                    // 既然refreshToken存在，那么就异步拿一个新的吧
                    return@defer Observable.fromCallable {
                        // RxJava 2 fromCallable cannot emit null, so a failed refresh is mapped to
                        // "" and then handled as a failure in flatMap below.
                        refreshTokenSync(requireLoginDialogCount > 0) ?: ""
                    }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap { token: String? ->
                            when {
                                StringUtils2.isNotEmpty(token) -> {
                                    requireLoginDialogCount = 0
                                    Observable.just(token!!)
                                }
                                // refreshTokenSync may already have called jumpLogin in its
                                // non-200 branch. In that case this call returns the existing
                                // subject without posting navigation again.
                                requireLoginDialogCount > 0 ->
                                    jumpLogin()
                                else -> {
                                    AppUtils2.onLoginInvalid()
                                    Observable.error(Error("没有合适的accessToken, 且不需要唤起登陆"))
                                }
                            }
                        }
                }
                // No refresh token is stored, so only a fresh login can produce a token.
                requireLoginDialogCount > 0 -> {
                    return@defer jumpLogin()
                }
                else -> {
                    AppUtils2.onLoginInvalid()
                    return@defer Observable.error(Error("没有合适的accessToken, 且不需要唤起登陆"))
                }
            }

        }
    }

    /**
     * 通过refreshToken 获取新的 Bearer Token
     * @param requestLogin 是否可以跳登录, 用来区分是否用户手动触发的
     */
    @Synchronized
    private fun refreshTokenSync(requestLogin: Boolean): String? {
        // Checked again under the lock: if another thread refreshed while this one waited, its
        // token is returned and reLogin is not called a second time.
        var at = accessToken
        if (at != null) {
            // 线程等待过程中accessToken被更新了
            return at
        }
        var rt = refreshToken ?: return null
        var request = RefreshTokenRequest().apply {
            device_id = MKCSettings.deviceId
            refresh_token = rt
        }
        try {
            val response = UserApi.reLogin(request).execute()
            val remoteTokenBean = response.body()
            val code = response.code()
            // A 200 response with data is saved and returned. With no data, only code 100011
            // clears every token, and any other code returns null with the tokens kept.
            if (code == 200 && remoteTokenBean != null) {
                remoteTokenBean.data?.let {
                    saveTokenBean(it)
                    return it.access_token
                }
                if (remoteTokenBean.code == 100011) {
                    clear()
                }
            }else{
                // clear() resets the counter to 0, so it is saved and restored here to let the
                // caller's flatMap still see it above zero and route to jumpLogin. clear also
                // completes any pending subject.
                val loginDialogCount = requireLoginDialogCount
                clear()
                requireLoginDialogCount = loginDialogCount
                AppUtils2.onLoginInvalid()
                if(requestLogin) {
                    jumpLogin()
                }
            }
        } catch (e: Exception) {
            if (MKCSettings.debug) {
                e.printStackTrace()
            }
        }
        return null
    }

    override fun saveTokenBean(bean: AuthTokenBean?) {
        bean?.run {
            refreshToken = bean.refresh_token
            accessToken = bean.access_token
            // expires_in is in seconds. For example, 3600 gives expireAt = now + 3,600,000 ms, and
            // 0 falls back to 30 minutes.
            if (bean.expires_in == 0) {
                expireAt = System.currentTimeMillis() + 30 * 60 * 1000 // 默认30分钟
            } else {
                expireAt = (bean.expires_in * 1000 + System.currentTimeMillis())
            }
            contactId = bean.contact_id
        }
    }

    /**
     * The refresh token is kept, so the next getToken goes through refreshTokenSync.
     */
    override fun clearAccessToken() {
        accessToken = null
        expireAt = 0L
    }

    /**
     * 清除所有的token信息
     */
    override fun clear() {
        accessToken = null
        refreshToken = null
        expireAt = 0L
        contactId = null
        requireLoginDialogCount = 0
        // Subscribers waiting on the login subject complete without receiving any value.
        getAndClearAccessTokenSubject()?.onComplete()
    }

    /**
     * 异步获取Bearer Token
     * @param requestLogin 是否可以跳登录
     * @return rx java event
     */
    override fun getToken(requestLogin: Boolean): Observable<String> {
        var at = accessToken
        if (at != null) {
            if (MKCSettings.debug) {
                val left = (expireAt - System.currentTimeMillis()) / 1000
                StringBuilder().append("AccessToken剩余有效期 ").append(left).append("秒\t at = ")
                        .append(at)
            }
            // AccessToken存在且未过期，使用AccessToken
            requireLoginDialogCount = 0
            return Observable.just(at!!)
        }
        if (MKCSettings.debug) {
            val s = if (requestLogin) "" else "不主动弹登录框"
            StringBuilder().append("AccessToken 无效，开始获取 ").append(s)
        }
        if (requestLogin) {
            // The counter rises with each getToken call that allows login and is reset to 0
            // whenever a token is obtained or tokens are cleared, except by a failed renewal,
            // which keeps it while the login page it opens is waited for.
            requireLoginDialogCount += 1
        }

        return asyncRefreshToken()
    }

    /**
     * This call blocks. Without requestLogin it refuses to refresh on the main thread, since the
     * refresh is a network call. On other threads syncRefreshToken still passes true to
     * refreshTokenSync.
     */
    override fun syncGetAccessToken(requestLogin: Boolean): String? {
        accessToken?.let {
            return it
        }
        if(requestLogin) {
            return syncRefreshToken()
        }
        if(Thread.currentThread() == android.os.Looper.getMainLooper().thread ) {
            return null
        } else {
            return syncRefreshToken()
        }
    }

    override fun syncRefreshToken(): String? {
        return refreshTokenSync(true)
    }

    override fun notifyNewAccessToken(accessToken: String) {
            // An empty token completes waiting subscribers without any emission. Clearing the
            // subject lets a later jumpLogin post navigation again.
            val accessTokenSubject = getAndClearAccessTokenSubject()
        requireLoginDialogCount = 0
        if (StringUtils2.isNotEmpty(accessToken) && accessTokenSubject != null) {
            accessTokenSubject.onNext(accessToken!!)
        }
        accessTokenSubject?.onComplete()
    }

    /** http的授权Bearer Token */
    var accessToken: String? = null
        set(value) {
            field = value
            MKCGlobal.localStorage.put("ACCESS_TOKEN", value)
        }
        get() {
            // A null field is loaded from storage. The token counts as valid only if it is not
            // blank, expireAt is set, and more than 110 s remain; for example, 100 s left gives
            // 100,000 < 110,000 ms, so null is returned and a refresh follows.
            field = field ?: MKCGlobal.localStorage.getString("ACCESS_TOKEN")
            field?.let {
                if (it.isNotBlank()
                    && expireAt > 0 // 存储错误，有可能不存在expire
                    && System.currentTimeMillis() < expireAt - 1000 * 110) {
                    return field
                }
            }
            return null
        }
    /** 用户刷新token时作为入参的refreshToken，用来获取新的token */
    private var refreshToken: String? = null
        set(value) {
            field = value
            if(value != null) {
                MKCGlobal.localStorage.put("REFRESH_TOKEN", value)
            } else {
                MKCGlobal.localStorage.remove("REFRESH_TOKEN")
            }

        }
        get() {
            // A stored empty string is treated as no refresh token.
            field?.let { return it }
            MKCGlobal.localStorage.getString("REFRESH_TOKEN").let {
                return if(it.length > 0) {
                    it
                } else {
                    null
                }
            }
        }

    /** Token到期时间(毫秒时间戳) */
    private var expireAt: Long = 0
        get() {
            // 0 means not yet loaded, so the stored value is read, with 0 as the default when
            // nothing is stored.
            if(field == 0L) {
                field = MKCGlobal.localStorage.getLong("ACCESS_TOKEN_EXPIRE_AT", field)
            }
            return field
        }
        set(value) {
            field = value
            MKCGlobal.localStorage.put("ACCESS_TOKEN_EXPIRE_AT", value)
        }
}
