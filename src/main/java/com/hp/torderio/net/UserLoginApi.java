/*
 * Declares Retrofit calls for login, with a caller-built raw body and a reply wrapped in
 * BaseResponse, and for fetching the profile by GET. Both take full addresses through @Url.
 */
package com.hp.torderio.net;

import com.hp.torderio.model.BaseResponse;
import com.hp.torderio.model.login.OneKeyLoginResponse;
import com.hp.torderio.model.user.ProfileResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UserLoginApi {


    @POST
    @NotNull
    Observable<BaseResponse<OneKeyLoginResponse>>  oneKeyLogin(@Url @NotNull String url, @Body @NotNull RequestBody body);


    @GET
    @NotNull
    Observable<ProfileResponse>  getProfile(@Url @NotNull String url);

}
