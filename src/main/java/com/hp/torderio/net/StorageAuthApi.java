/*
 * Declares two storage-authorization POSTs and a plain GET whose reply is taken as a String.
 */
package com.hp.torderio.net;

import com.hp.torderio.model.upload.EventsPlanningsAuthItem;
import com.hp.torderio.model.upload.StorageAuthRequest;
import com.hp.torderio.model.upload.StorageAuthResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface StorageAuthApi {

    @GET()
    Observable<String> getString(@Url String url);

    @POST()
    Observable<Response<StorageAuthResponse>> storageAuthorization(@Url String url, @Body StorageAuthRequest body);

    /**
     * Overloads the method above. Java picks the version from the body's static type, and this one
     * returns the reply as a raw Map instead of a StorageAuthResponse.
     */
    @POST()
    Observable<Response<Map<String, Object>>> storageAuthorization(@Url String url, @Body EventsPlanningsAuthItem body);
}
