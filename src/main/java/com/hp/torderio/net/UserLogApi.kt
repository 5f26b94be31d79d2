/*
 * Sends privacy records and version checks only after a token has been obtained, through one
 * service built from jwt_track, and delivers the results on the Android main thread.
 */
package com.hp.torderio.net

import com.hp.torderio.AppConfig
import com.hp.torderio.model.user.EmptyResponse
import com.hp.torderio.model.user.UserLogRequest
import com.hp.torderio.model.user.UserLogResponse

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object UserLogApi : ApiClient() {

    private val service =
        getRetrofitBuilder(AppConfig.endpoint.jwt_track, null).build().create(
            AppAgreementApi::class.java
        )

    fun recordPrivacy(request: UserLogRequest): Observable<EmptyResponse> {
        // Overwrites app_id on the caller's object, so the caller's request object is changed by
        // this call.
        request.app_id = AppConfig.PRIVACY_APP_ID
        // The emitted token is ignored, so flatMap only orders the request after getToken. It
        // sends one request for each token emitted, and an error from getToken ends the stream
        // before any request is made.
        return AppConfig.tokenManager.getToken().flatMap {
            service.agreement(AppConfig.endpoint.record_privacy, "CN", request)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun versionCheck(request: UserLogRequest): Observable<UserLogResponse> {
        // Uses the same token gating and threading as recordPrivacy, but calls the
        // check_privacy_api URL.
        request.app_id = AppConfig.PRIVACY_APP_ID
        return AppConfig.tokenManager.getToken().flatMap {
            service.versionCheck(AppConfig.endpoint.check_privacy_api, "CN", request)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
