/*
 * Declares one Retrofit POST that sends a PublishRequest to a caller-given URL and returns the
 * full Response, so the caller checks the status itself.
 */
package com.hp.torderio.net;

import com.hp.torderio.model.upload.PublishRequest;
import com.hp.torderio.model.upload.PublishResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PublishApi {

    @POST
    Observable<Response<PublishResponse>> publish(@Url String url, @Body PublishRequest request);
}
