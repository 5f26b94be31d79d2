/*
 * Wraps the instant-messaging calls for user signatures and registration. Its client adds a
 * Content-Type: application/json header to every request through dynamicParams, on top of the
 * shared headers and tokens. Unlike the certificate calls, these Observables set no schedulers, so
 * the subscriber chooses the threads.
 */
package com.hp.torderio.net

import com.hp.torderio.AppConfig
import com.hp.torderio.model.TUiKitSignResponse
import com.hp.torderio.model.tuikit.ImUserRegRequest
import io.reactivex.Observable

object ImApi : ApiClient() {

    private val imApi: ImService =
        getRetrofitBuilder(AppConfig.endpoint.jwt_track, hashMapOf("Content-Type" to "application/json")).build().create(ImService::class.java)

    fun getUserSign(): Observable<TUiKitSignResponse> {
        return imApi.user_signs(AppConfig.endpoint.tencent_chat_user_sign)
    }

    fun registerUser(userId: String?): Observable<TUiKitSignResponse> {
        val request = ImUserRegRequest()
        request.setUser_id(userId)
        return imApi.user_reg(AppConfig.endpoint.tencent_chat_wx_users, request)
    }

    fun registerAdviser(userid: String): Observable<TUiKitSignResponse> {
        ImUserRegRequest().setUser_id(userid);
        // When intouchEndpoint or its template is null, null is passed on as the URL.
        return imApi.adviser_reg(
            AppConfig.intouchEndpoint?.tencent_chat_register_and_update_im_profile?.replace(
                "{customerId}",
                userid
            )
        )
    }
}
