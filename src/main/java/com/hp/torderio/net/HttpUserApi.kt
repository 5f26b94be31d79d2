/*
 * Builds Retrofit requests for device registration, customer info, profile, user language and app
 * upgrade, taking each request URL from the AppConfig endpoints. Most methods return the Call or
 * Observable unstarted, so the caller decides when and where it runs. createDeviceIfNotExistsThen
 * and requestCustomerInfo start their own requests and report through a callback. The registered
 * device id is stored in MKCSettings.deviceId, so once it is saved later calls skip the
 * registration request.
 */
package com.hp.torderio.net

import com.google.gson.Gson
import com.hp.torderio.AppConfig
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.model.BaseResponse
import com.hp.torderio.model.device.CheckUpdateRequest
import com.hp.torderio.model.device.CheckUpdateResponseBean
import com.hp.torderio.model.user.CustomerInfoResponse
import com.hp.torderio.model.user.ProfileBean
import com.hp.torderio.model.user.SetUserLanguageResponse
import com.hp.torderio.service.CObserver
import com.hp.torderio.service.request
import io.reactivex.Observable
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Call
import retrofit2.awaitResponse
import retrofit2.converter.gson.GsonConverterFactory

object HttpUserApi : ApiClient() {

    /**
     * Built on first use under a lock, so threads that race on first access share one instance;
     * this builder adds the Gson converter before building.
     */
    private val service: UserProfileApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getRetrofitBuilder()
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(UserProfileApi::class.java)
    }



    fun createDevice2(request: CheckUpdateRequest?): Call<BaseResponse<CheckUpdateResponseBean>> {
        val endpoint = AppConfig.endpoint

        return service.createDevice(endpoint.devices_api, json2RequestBody(request))
    }

    fun createDeviceIfNotExistsThen(action: () -> Unit) {
        // With an id already stored, the action runs at once on the caller's thread with no
        // request made.
        if (MKCSettings.deviceId.isNotEmpty()) {
            action()
        } else {
            // On failure the action still runs, just without a device id
            GlobalScope.launch(CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
                action()
            }) {
                // The request runs on the IO dispatcher, while the launched coroutine itself, and
                // so the action, runs on the Default dispatcher of GlobalScope.
                val response = withContext(Dispatchers.IO) {
                    createDevice2(CheckUpdateRequest()).awaitResponse()
                }
                // The data object is turned back into JSON only to read its "id" field; a null
                // body or data gives the text "null", which JSONObject rejects with an exception
                // that reaches the handler above.
                val repStr = Gson().toJson(response.body()?.data)
                val jsonObj = JSONObject(repStr)
                val str = jsonObj.optString("id")
                if (str != null) {
                    MKCSettings.deviceId = str
                }
                action()
            }

        }
    }


    fun getCustomerInfo2(ids: List<String>): Observable<CustomerInfoResponse> {
        return service.getCustomerInfo(
                AppConfig.intouchEndpoint?.customer_information_nickname_headimg_batch_get,
                json2RequestBody(mapOf("user_ids" to ids))
        )
    }

    /**
     * 获取用户信息
     */
    public fun requestCustomerInfo(ids: List<String>, callback: (List<Map<String, String>>) -> Unit) {
        request(getCustomerInfo2(ids), object : CObserver<CustomerInfoResponse>() {
            override fun onNext(t: CustomerInfoResponse) {
                // Each customer becomes a map with the keys userID, title and faceUrl, with null
                // fields turned into empty strings; a null customers list yields an empty list.
                val infos = ArrayList<Map<String, String>>()
                t.customers?.also { customerInfos ->
                    customerInfos.forEach { customerInfo ->
                        infos.add(mapOf(
                                Pair("userID", customerInfo.user_id ?: ""),
                                Pair("title", customerInfo.nick_name ?: ""),
                                Pair("faceUrl", customerInfo.head_image_url ?: "")
                        ))
                    }
                }
                callback.invoke(infos)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // On error the callback gets an empty list, so callers are answered in the same
                // shape as on success.
                callback.invoke(ArrayList())
            }
        })
    }

    public fun getProfile3(contact_id: String): Observable<BaseResponse<ProfileBean>> {
        // The ${contactId} placeholder is matched without regard to case and replaced with "self".
        return service.getProfile(
                AppConfig.endpoint.user_profile.replace("\${contactId}", "self", true))
    }

    public fun getProfileWithRefresh(contact_id: String): Observable<BaseResponse<ProfileBean>> {
        // Same profile path as getProfile3, with refresh=true added as a query string.
        return service.getProfile(
                "${AppConfig.endpoint.user_profile.replace("\${contactId}", "self", true)}?refresh=true")
    }

    public fun setUserLanguage2(headerMap: HashMap<String, Any>, lang: String): Observable<SetUserLanguageResponse> {
        // The literal "langCode" is replaced with case kept exact, e.g. ".../langCode" with lang
        // "en" becomes ".../en"; the URL is null when collegeEndpoint or its api_user_language
        // field is absent.
        val str: String? = AppConfig.collegeEndpoint?.api_user_language?.replace("langCode", lang, false)
        return service.setUserLanguage(str, headerMap)
    }

    fun appUpgrade2(
            app_version: String,
            os_name: String,
            os_version: String,
            build_number: String,
            manufacturer: String,
            user_id: String,
            device_id: String,
            market: String
    ): Call<BaseResponse<*>> {
        return service.appUpgrade(AppConfig.intouchEndpoint?.app_upgrade, app_version, os_name,
                os_version, build_number, manufacturer, user_id, device_id, market)
    }
}
