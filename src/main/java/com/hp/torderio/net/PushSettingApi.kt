/*
 * Reads and updates push preferences at the mkms_prefs URL, always for market cn.
 */
package com.hp.torderio.net

import com.hp.torderio.AppConfig
import com.hp.torderio.model.BaseResponse
import com.hp.torderio.model.PushSettingResponse
import com.hp.torderio.service.request

import io.reactivex.Observable

import java.util.HashMap

object PushSettingApi : ApiClient(){
    private val service =
        getRetrofitBuilder(AppConfig.endpoint.jwt_track, null).build().create(
            PushPrefsApi::class.java
        )

    /**
     * Passes appId and the market cn to the service for the read.
     */
    fun getPushPrefs(appId:String): Observable<PushSettingResponse> = service.getPushPrefs(AppConfig.endpoint.mkms_prefs, appId, "cn")

    fun updatePushPrefs(  appId:String,  push:Boolean): Observable<BaseResponse<Any>> {
       // The body carries the same app id and market as the read, plus the new push flag, for
       // example app_id x, market_id cn, push true.
       val map: MutableMap<String, Any> = HashMap()
        map["app_id"] = appId
        map["market_id"] = "cn"
        map["push"] = push
      // Wraps the service Observable with request before returning it, while getPushPrefs returns
      // its Observable directly.
      return   request(service.updatePushPrefs(AppConfig.endpoint.mkms_prefs, json2RequestBody(map)))
    }
}
