/*
 * Declares two Retrofit certificate calls, each taking its full URL at call time. A GET returns
 * CertificatesResponse, and a POST sends a CertificatesRequest body and returns
 * CertificatesReadResponse. Both return RxJava Observables.
 */
package com.hp.torderio.net;

import com.hp.torderio.model.dashboard.CertificatesReadResponse;
import com.hp.torderio.model.dashboard.CertificatesRequest;
import com.hp.torderio.model.dashboard.CertificatesResponse;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CertificatesApi {

    @NotNull
    @GET()
    Observable<CertificatesResponse> certificates(@NotNull @Url String url);

    @NotNull
    @POST()
    Observable<CertificatesReadResponse> readCertificates(@NotNull @Url String url, @NotNull @Body CertificatesRequest body);
}
