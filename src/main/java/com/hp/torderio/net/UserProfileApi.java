/*
 * Declares profile and device calls: fetching the profile, setting the user language, appUpgrade,
 * createDevice and getCustomerInfo. appUpgrade and createDevice return Calls that the caller runs;
 * the rest return Observables.
 */
package com.hp.torderio.net;

import com.hp.torderio.model.BaseResponse;
import com.hp.torderio.model.device.CheckUpdateResponseBean;
import com.hp.torderio.model.user.CustomerInfoResponse;
import com.hp.torderio.model.user.ProfileBean;
import com.hp.torderio.model.user.SetUserLanguageResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserProfileApi {

    @GET()
    Observable<BaseResponse<ProfileBean>> getProfile(@Url String url);

    @PUT()
    Observable<SetUserLanguageResponse> setUserLanguage(@Url String url, @retrofit2.http.HeaderMap Map<String, Object> hashMap);

    /**
     * BaseResponse is used raw here, so its payload has no declared type. Null query arguments are
     * left out of the URL.
     */
    @GET()
    Call<BaseResponse> appUpgrade(@Url String url,
                                  @Query("app_version") String app_version,
                                  @Query("os_name") String os_name,
                                  @Query("os_version") String os_version,
                                  @Query("build_number") String build_number,
                                  @Query("manufacturer") String manufacturer,
                                  @Query("user_id") String user_id,
                                  @Query("device_id") String device_id,
                                  @Query("market") String market
    );

    @POST()
    Call<BaseResponse<CheckUpdateResponseBean>> createDevice(@Url String url, @Body RequestBody hashMap);

    @POST()
    Observable<CustomerInfoResponse> getCustomerInfo(@Url String url, @Body RequestBody requestBody);


}
