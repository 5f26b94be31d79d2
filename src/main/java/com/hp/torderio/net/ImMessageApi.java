/*
 * Declares RxJava-returning Retrofit calls for a contact conversation list, a message-sent
 * acknowledgement and a read-status lookup. Each takes its full address from the caller through
 * @Url.
 */
package com.hp.torderio.net;

import com.hp.torderio.model.message.MsgSuccessResponse;
import com.hp.torderio.model.tuikit.IMContactResponse;
import com.hp.torderio.model.user.ReadStatusResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ImMessageApi {


    /**
     * The body is a raw OkHttp RequestBody, so the caller chooses its content type and encoding.
     */
    @POST
    @NotNull
    Observable<IMContactResponse> conversationList(@Url @Nullable String url, @Body @NotNull RequestBody requestBody);

    @POST
    @NotNull
    Observable<MsgSuccessResponse> msgSendSuccess(@Url @Nullable String url, @Body @NotNull RequestBody requestBody);

    /**
     * This is a GET with no body, so any query must already be in the url.
     */
    @GET
    @NotNull
    Observable<ReadStatusResponse> readStatus(@Url @NotNull String url);

}
