/*
 * Declares one POST to v1/analytics/tokens, resolved against the base URL, that sends the given
 * env header and returns a Call for the caller to run.
 */
package com.hp.torderio.net;

import com.hp.torderio.model.trace.TraceTokenResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface TraceTokenApi {

    @NotNull
    @POST("v1/analytics/tokens")
    Call<TraceTokenResponse> getToken(@NotNull @Header(value = "env") String env);
}
