/*
 * Declares three Retrofit calls that all return TUiKitSignResponse, one GET and two POSTs, with
 * each URL passed in per call.
 */
package com.hp.torderio.net;

import com.hp.torderio.model.TUiKitSignResponse;
import com.hp.torderio.model.tuikit.ImUserRegRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ImService {

   @GET()
   Observable<TUiKitSignResponse> adviser_reg(@Url String url);

   @POST()
   Observable<TUiKitSignResponse> user_signs(@Url String url);

   @POST()
   Observable<TUiKitSignResponse> user_reg(@Url String url, @Body ImUserRegRequest body);

}
