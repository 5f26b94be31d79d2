/*
 * Reads push preferences with a GET filtered by the app_id and market_id query parameters, and
 * writes them with a PUT carrying a prebuilt RequestBody. The @NotNull marks are annotations only,
 * and Retrofit itself does not check them.
 */
package com.hp.torderio.net;

import com.hp.torderio.model.BaseResponse;
import com.hp.torderio.model.PushSettingResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PushPrefsApi {

    @GET()
    @NotNull
    Observable<PushSettingResponse> getPushPrefs(
            @NotNull @Url String url,
            @NotNull @Query("app_id") String appId,
            @NotNull @Query("market_id") String marketId);

    @PUT()
    @NotNull
    Observable<BaseResponse<Object>> updatePushPrefs(@NotNull @Url String url, @NotNull @Body RequestBody body);
}
