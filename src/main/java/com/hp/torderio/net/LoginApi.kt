/*
 * Runs the one-key login and profile requests through one service, building each URL from
 * AppConfig with the query string appended by hand.
 */
package com.hp.torderio.net

import com.hp.torderio.BaseApplication
import com.hp.torderio.AppConfig
import com.hp.torderio.model.BaseResponse
import com.hp.torderio.model.login.OneKeyLoginRequest
import com.hp.torderio.model.login.OneKeyLoginResponse
import com.hp.torderio.model.login.ProfileRequest
import com.hp.torderio.model.user.ProfileResponse

import io.reactivex.Observable

object LoginApi : ApiClient() {

    private val service =
        getRetrofitBuilder(AppConfig.endpoint.jwt_track, null).build().create(UserLoginApi::class.java)

    fun oneKeyLogin(request: OneKeyLoginRequest?): Observable<BaseResponse<OneKeyLoginResponse>> {
        // A fresh out id, for example mk12345 for a clock reading of 12345 ms, is stored on the
        // shared application instance before the URL is built. The out_id that is sent therefore
        // matches the stored value, and each call overwrites it.
        BaseApplication.instance.tempString = "mk" + System.currentTimeMillis()

        // The !! throws NullPointerException when chuanglan_login is null, before any request is
        // created.
        return service.oneKeyLogin(
            AppConfig.endpoint?.chuanglan_login!! + "?out_id=" + BaseApplication.instance.tempString,
            json2RequestBody(request)
        )
    }

    /**
     * 请求用户资料
     */
    fun fetchProfile(request: ProfileRequest?): Observable<ProfileResponse> {
        // Throws NullPointerException if rcAppEndpoint or its user_profile is null. The token is
        // obtained on the calling thread and sent as the access_token query value.
        val url: String = AppConfig.rcAppEndpoint?.user_profile!! + "?access_token=" + AppConfig.tokenManager.syncGetAccessToken(false)
        return service.getProfile(url)
    }

}
