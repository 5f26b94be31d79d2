/*
 * Groups login, token refresh, SMS code, WeChat binding, region and profile-card requests on one
 * service, built at first access with jwt_track as its base URL. Most methods return Observables
 * of Retrofit Responses, so callers can check HTTP status themselves. reLogin instead returns a
 * Call, which the caller executes or enqueues. Request objects are either serialized through
 * json2RequestBody or handed to the service directly.
 */
package com.hp.torderio.net

import com.hp.torderio.AppConfig
import com.hp.torderio.model.BaseResponse
import com.hp.torderio.model.dashboard.smsResponse
import com.hp.torderio.model.login.AuthTokenBean
import com.hp.torderio.model.login.LoginRequest
import com.hp.torderio.model.login.LoginRequestBean
import com.hp.torderio.model.login.RefreshTokenRequest
import com.hp.torderio.model.login.RegionResponse
import com.hp.torderio.model.login.LoginRequestModel
import com.hp.torderio.model.login.WeChatLoginResponse
import com.hp.torderio.model.tuikit.BCInformationResponse
import com.hp.torderio.model.tuikit.UserInformationResponse
import com.hp.torderio.model.user.WeChatJsBindingResponse
import com.hp.torderio.model.user.WechatAccountRequest
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Response

object UserApi : ApiClient() {

    private val api: UserAccountApi =
        getRetrofitBuilder(AppConfig.endpoint.jwt_track).build().create(UserAccountApi::class.java)

    /**
     * A null request bean is still sent, as the JSON text null.
     */
    fun requestSmsCode(smsLoginRequestBean: LoginRequestModel?): Observable<Response<BaseResponse<smsResponse>>> {
        return api.smsCode(AppConfig.endpoint.auth_sms_code, json2RequestBody(smsLoginRequestBean))
    }

    fun login2(loginRequestBean: LoginRequestBean?): Observable<Response<BaseResponse<AuthTokenBean>>> {

        // auth_public_tokens is the URL the shared interceptor compares exactly to skip attaching
        // an access token, so this login request carries none.
        return api.login(AppConfig.endpoint.auth_public_tokens, json2RequestBody(loginRequestBean))
    }

    fun reLogin(refreshTokenRequest: RefreshTokenRequest?): Call<BaseResponse<AuthTokenBean>> {

        return api.reLoginCall(
            AppConfig.endpoint.auth_public_tokens,
            json2RequestBody(refreshTokenRequest)
        )
    }

    fun bindWeChatAccount(requestBody: WechatAccountRequest?): Observable<Response<WeChatJsBindingResponse>> {

        // When no access token is available, no request is sent and subscribers get an error
        // Observable holding an Error with the message not login.
        return if (AppConfig.tokenManager.syncGetAccessToken(false) != null) {
            api.weChatAccount(
                AppConfig.endpoint.auth_wechat_accounts,
                "CN",
                requestBody
            )
        } else {
            Observable.error(Error("not login"))
        }
    }


    fun getUserInformationCard(
        tag: String?,
        region: String?,
        subsidiary: String?,
        names: String?,
        fields: String?
    ): Observable<UserInformationResponse> {
        return api.informationCard(
            AppConfig.intouchEndpoint?.customer_information_card,
            tag,
            region,
            subsidiary,
            names,
            fields
        )
    }

    fun getBcInformationCard(
        contact_id: String,
        profileType: String?
    ): Observable<BCInformationResponse> {
        return api.bcInformationCard(
            AppConfig.rcAppEndpoint?.bc_profile?.replace("\${contactId}", contact_id),
            profileType
        )
    }

    fun getRegions2(): Observable<Response<RegionResponse>> {

        return api.getRegions(AppConfig.endpoint.buildURLString("{host}/intouch-core-configuration/qa/mobile.json"))
    }

    fun weChatLogin2(request: LoginRequest?): Observable<Response<WeChatLoginResponse>> {
        // auth_wechat_tokens is in ignoreAccessTokenList, so this request never gets the
        // access_token parameter or the token Authorization header.
        return api.weChatLogin(AppConfig.endpoint.auth_wechat_tokens, request)
    }
}
