/*
 * Declares one Retrofit GET whose full URL is passed in, returning a DirectSellerResponse as an
 * Observable.
 */
package com.hp.torderio.net;

import com.hp.torderio.model.user.DirectSellerResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DirectSellerApi2 {

    @GET()
    Observable<DirectSellerResponse> dscard_flag(@Url String url);
}
