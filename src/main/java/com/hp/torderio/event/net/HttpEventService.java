/*
 * Declares Retrofit endpoints for reporting launch and login events and for creating or updating a
 * device record. Each method takes the full target URL at call time through @Url and an
 * already-encoded RequestBody. launchEvent, createDevice and updateDevice return Calls the caller
 * must execute or enqueue. loginEvent returns an RxJava Observable that wraps the full HTTP
 * Response.
 */
package com.hp.torderio.event.net;

import com.hp.torderio.event.model.DeviceEventResponse;
import com.hp.torderio.event.model.LoginEventResponse;
import com.hp.torderio.model.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface HttpEventService {

    //上报启动事件
    @POST
    Call<BaseResponse> launchEvent(@Url String url, @Body RequestBody RequestBody);

    //上报登录事件
    @POST
    Observable<Response<BaseResponse<LoginEventResponse>>> loginEvent(@Url String url, @Body RequestBody RequestBody);

    //新增设备
    @POST
    Call<DeviceEventResponse> createDevice(@Url String url, @Body RequestBody RequestBody);

    //更新设备
    @PUT
    Call<DeviceEventResponse> updateDevice(@Url String url, @Body RequestBody RequestBody);
}
