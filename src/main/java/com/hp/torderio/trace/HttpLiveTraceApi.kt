/*
 * Sends tracking events to AppConfig.endpoint.jwt_track through one Retrofit service that is built
 * when the object is first used. Each builder (liveTrace, both shareTrace overloads,
 * shareTraceNew) writes device, user, version and environment fields into the caller's own map and
 * returns the service's Observable without subscribing. The fields overwrite any keys of the same
 * name. The trace and traceNew methods call a builder and subscribe on the io scheduler with an
 * observer whose onNext ignores the response, so callers get nothing back.
 */
package com.hp.torderio.trace

import com.hp.torderio.AppConfig
import com.hp.torderio.BaseApplication
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.model.live.BrokerTokenResponse
import com.hp.torderio.net.ApiClient
import com.hp.torderio.service.CObserver
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.util.HashMap
import java.util.TreeMap

object HttpLiveTraceApi : ApiClient() {

    private  val service : HttpLiveTraceService
    init {
        // The same jwt_track value serves as the base URL here and is passed again as the URL
        // argument in every service.liveTrace call below.
        this.service = getRetrofitBuilder(AppConfig.endpoint.jwt_track,null).build().create(HttpLiveTraceService::class.java)
    }

    /**
     * 添加直播间埋点
     */
    fun liveTrace(params  : HashMap<String, Any>):Observable<Response<BrokerTokenResponse>>{
        //添加基础信息
        params["AppId"] = "LiveShow_eShowCase"
        params["DeviceId"] = MKCSettings.deviceId
        // UserId is set only when both the application instance and its profile are non-null.
        // Otherwise, any UserId the caller already put in the map is kept.
        BaseApplication.getInstance()?.getProfile2()?.let {
            params["UserId"] = it.contact_id.toString()
        }
        params["UnionId"] = ""
        params["DeviceType"] = "android_phone"
        params["AppVersion"] = MKCSettings.appVersionName
        params["UserType"] = "Consultant"
        params["ENV"] = MKCSettings.environmentCode
        params["Project"] = "eShowcase"
        return service.liveTrace(AppConfig.endpoint.jwt_track, params)
    }

    /**
     * Unlike liveTrace, AppId comes from AppConfig.APP_NAME, and UnionId and Project are never
     * added.
     */
    fun shareTrace(params  : HashMap<String, Any>):Observable<Response<BrokerTokenResponse>>{
        //添加基础信息
        params["AppId"] = AppConfig.APP_NAME
        params["DeviceId"] = MKCSettings.deviceId
        params["DeviceType"] = "android_phone"
        params["ENV"] = MKCSettings.environmentCode
        BaseApplication.getInstance()?.getProfile2()?.let {
            params["UserId"] = it.contact_id.toString()
        }
        params["AppVersion"] = MKCSettings.appVersionName
        params["UserType"] = "Consultant"
        return service.liveTrace(AppConfig.endpoint.jwt_track, params)
    }

    fun shareTraceNew(params  : HashMap<String, Any>):Observable<Response<BrokerTokenResponse>>{
        //添加基础信息
        params["AppId"] = AppConfig.APP_NAME
        BaseApplication.getInstance()?.getProfile2()?.let {
            params["UserId"] = it.contact_id.toString()
        }
        params["AppVersion"] = MKCSettings.appVersionName
        params["UserType"] = "Consultant"
        // Unlike the other builders, this one adds no DeviceId, and it writes the device type
        // under the lowercase key device_type instead of DeviceType.
        params["device_type"] = "android_phone"
        params["ENV"] = MKCSettings.environmentCode
        return service.liveTrace(AppConfig.endpoint.jwt_track, params)
    }

    /**
     * 添加埋点
     */
    fun trace(params  : HashMap<String, Any>){
        // The map is filled on the calling thread when shareTrace runs. Only the request itself
        // runs on an io thread, once subscribed.
        shareTrace(params).subscribeOn(Schedulers.io()).subscribe(object : CObserver<Response<BrokerTokenResponse>>(){
            override fun onNext(brokerTokenResponseResponse: Response<BrokerTokenResponse>) {

            }
        })
    }
    fun traceNew(params  : HashMap<String, Any>){
        shareTraceNew(params).subscribeOn(Schedulers.io()).subscribe(object : CObserver<Response<BrokerTokenResponse>>(){
            override fun onNext(brokerTokenResponseResponse: Response<BrokerTokenResponse>) {

            }
        })
    }

    /**
     * A TreeMap argument selects the TreeMap overload of shareTrace, so the added fields join a
     * map kept sorted by key.
     */
    fun trace(params  : TreeMap<String, Any>){
        shareTrace(params).subscribeOn(Schedulers.io()).subscribe(object : CObserver<Response<BrokerTokenResponse>>(){
            override fun onNext(brokerTokenResponseResponse: Response<BrokerTokenResponse>) {

            }
        })
    }
    //有序trace获取
    fun shareTrace(params  :TreeMap<String, Any>):Observable<Response<BrokerTokenResponse>>{
        //添加基础信息
        BaseApplication.getInstance()?.getProfile2()?.let {
            // A TreeMap orders its entries by key, so putting UserId first here does not change
            // where it appears when the map is iterated.
            params["UserId"] = it.contact_id.toString()
        }

        params["AppId"] = AppConfig.APP_NAME
        params["DeviceId"] = MKCSettings.deviceId
        params["DeviceType"] = "android_phone"
        params["ENV"] = MKCSettings.environmentCode
        params["AppVersion"] = MKCSettings.appVersionName
        params["UserType"] = "Consultant"
        return service.liveTrace(AppConfig.endpoint.jwt_track, params)
    }


}
