/*
 * Declares the live-event calls that LiveRepository uses: a paged list, details, a page-view
 * update and registration.
 */
package com.hp.torderio.net;

import com.hp.torderio.model.live.LiveDetailsResponse;
import com.hp.torderio.model.live.LiveListResponse;
import com.hp.torderio.model.live.RegistrationRequest;
import com.hp.torderio.model.live.WinnerResponse;
import com.hp.torderio.model.user.ReadStatusResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface LiveApi {

    /**
     * Wrapping the body in Response passes the status and headers through even on non-2xx replies.
     */
    @GET
    Observable<Response<LiveListResponse>> getAll(@Url String url, @Query("page_num") int page_num, @Query("page_size") int page_size);

    @POST
    Observable<ReadStatusResponse> updateCountById(@Url String url);

    @GET
    Observable<Response<LiveDetailsResponse>> getById(@Url String url);

    /**
     * This fixed relative path resolves against the base URL, which therefore must end with a
     * slash.
     */
    @POST("v3/external/registration")
    Observable<WinnerResponse> registration(@Body RegistrationRequest registrationRequest);
}
