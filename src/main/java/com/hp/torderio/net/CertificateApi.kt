/*
 * Exposes certificate listing and reading as Observables. The service is built once, when the
 * object is first accessed, using the shared client with jwt_track as its base URL. Both calls
 * subscribe on the IO scheduler and deliver results on the Android main thread, so subscribers can
 * update UI directly.
 */
package com.hp.torderio.net

import com.hp.torderio.AppConfig
import com.hp.torderio.model.dashboard.CertificatesReadResponse
import com.hp.torderio.model.dashboard.CertificatesRequest
import com.hp.torderio.model.dashboard.CertificatesResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object CertificateApi : ApiClient() {

    private val certificateApi: CertificatesApi =
        getRetrofitBuilder(AppConfig.endpoint.jwt_track).build().create(CertificatesApi::class.java)

    fun getCertificates(): Observable<CertificatesResponse> {
        return certificateApi.certificates(AppConfig.endpoint.certificates_new)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun readCertificate(certificateId: String, postBody: CertificatesRequest): Observable<CertificatesReadResponse> {
        // The {certificate-id} placeholder is replaced literally with certificateId; no URL
        // encoding happens here.
        return certificateApi.readCertificates(AppConfig.endpoint.certificates_read.replace("{certificate-id}", certificateId), postBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
