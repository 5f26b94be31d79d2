/*
 * Declares Retrofit calls whose full address is supplied on each call through @Url. Each posts a
 * UserLogRequest body and emits the parsed reply once through an RxJava Observable.
 */
package com.hp.torderio.net;

import com.hp.torderio.model.user.EmptyResponse;
import com.hp.torderio.model.user.UserLogRequest;
import com.hp.torderio.model.user.UserLogResponse;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit endpoints for version checks and agreements. Both send the subsidiary value as a
 * header.
 */
public interface AppAgreementApi {

    /**
     * A null subsidiary is allowed because Retrofit leaves out a header whose value is null. The
     * reply is read as UserLogResponse.
     */
    @POST
    @NotNull
    Observable<UserLogResponse> versionCheck(@Url @NotNull String url, @retrofit2.http.Header("subsidiary") @Nullable String subsidiary,
                                             @Body @NotNull UserLogRequest request);

    /**
     * Takes the same inputs as versionCheck, but the reply parses as EmptyResponse, so callers
     * only see success or error.
     */
    @POST
    @NotNull
    Observable<EmptyResponse> agreement(@Url @NotNull String url, @retrofit2.http.Header("subsidiary") @Nullable String subsidiary,
                                        @Body @NotNull UserLogRequest request);

}
