/*
 * Declares the Retrofit account calls: the region list, login, re-login, SMS code, WeChat binding
 * and login, and two information-card lookups. Each URL is supplied per call. Methods returning
 * Observable<Response<...>> pass every HTTP status through for the caller to inspect. reLoginCall
 * returns a Call that the caller runs itself.
 */
package com.hp.torderio.net;

import com.hp.torderio.model.BaseResponse;
import com.hp.torderio.model.dashboard.smsResponse;
import com.hp.torderio.model.login.AuthTokenBean;
import com.hp.torderio.model.login.LoginRequest;
import com.hp.torderio.model.login.RegionResponse;
import com.hp.torderio.model.login.WeChatLoginResponse;
import com.hp.torderio.model.tuikit.BCInformationResponse;
import com.hp.torderio.model.tuikit.UserInformationResponse;
import com.hp.torderio.model.user.WeChatJsBindingResponse;
import com.hp.torderio.model.user.WechatAccountRequest;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserAccountApi {

    @GET()
    Observable<Response<RegionResponse>> getRegions(@Url String url);

    @POST()
    Observable<Response<BaseResponse<AuthTokenBean>>> login(@Url String url,
                                                            @Body RequestBody hashMap);

    /**
     * Returns a Call: execute() runs it on the calling thread, and enqueue() hands it to OkHttp's
     * threads.
     */
    @PUT()
    Call<BaseResponse<AuthTokenBean>> reLoginCall(@Url String url,
                                                  @Body RequestBody hashMap);

    @POST()
    Observable<Response<BaseResponse<smsResponse>>> smsCode(@Url String url,
                                                            @Body RequestBody hashMap);

    /**
     * Sends subsidiary as a header and serializes the WechatAccountRequest through the configured
     * converter.
     */
    @POST()
    Observable<Response<WeChatJsBindingResponse>> weChatAccount(@Url String url,
                                                                @Header("subsidiary") String subsidiary,
                                                                @Body WechatAccountRequest body);

    @POST()
    Observable<Response<WeChatLoginResponse>> weChatLogin(@Url String url,
                                                          @Body LoginRequest body);

    /**
     * Sends the access token as a URL query parameter rather than a header.
     */
    @GET()
    Observable<BCInformationResponse> bcInformationCard(@Url String url,
                                                        @Query("access_token") String accessToken);

    /**
     * Retrofit skips null arguments, so a null header or query value leaves that item out of the
     * request.
     */
    @GET()
    Observable<UserInformationResponse> informationCard(@Url String url,
                                                        @Header("subsidiary") String subsidiary,
                                                        @Header("culture") String culture,
                                                        @Query("union_id") String unionId,
                                                        @Query("access_token") String accessToken,
                                                        @Query("user_id") String userId);
}
