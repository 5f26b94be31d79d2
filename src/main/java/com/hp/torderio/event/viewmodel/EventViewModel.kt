/*
 * Reports device, login and launch events to a server, and keeps a local cache of device details
 * that decides when a device update must be sent again. Every member lives in the companion
 * object, so callers use them statically, and Java reaches them through JvmStatic. createDevice
 * passes its result to observers through the shared LiveData fields. createDevice and updateDevice
 * both store a returned device id in MKCSettings.deviceId and cache the model and SDK level, which
 * updateDevice later compares against. Login and launch events take their network label from
 * getNetTypeNew.
 */
package com.hp.torderio.event.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.event.model.CheckUpdateRequest
import com.hp.torderio.event.model.DeviceEventResponse
import com.hp.torderio.event.model.LaunchEventRequest
import com.hp.torderio.event.model.LoginEventRequest
import com.hp.torderio.event.model.LoginEventResponse
import com.hp.torderio.model.BaseResponse
import com.hp.torderio.service.CObserver
import com.hp.torderio.service.request
import com.hp.torderio.utils.OsVersionResolver
import com.hp.torderio.utils.PreferenceUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.HttpEventApi

class EventViewModel : ViewModel() {

    companion object {
        /**
         * Preference key for the flag set after a successful update; it is read with a default of
         * false, so an update is sent until one succeeds.
         */
        private const val KEY_ARCH_UPLOADED = "device_architecture_uploaded"

        /**
         * Body of the last createDevice response; being in the companion object, every observer
         * sees the same value.
         */
        val responseBean = MutableLiveData<DeviceEventResponse>()


        /**
         * Receives only createDevice failures; the other calls do not post here.
         */
        val throwable = MutableLiveData<Throwable>()


        /**
         * 构建鸿蒙设备扩展信息集合
         */
        private fun buildHarmonyExtension(): Map<String, Any> {
            // mutableMapOf keeps insertion order, so Gson writes the keys in the same order each
            // run and the string comparison in updateDevice changes only when a value changes.
            val extensionMap = mutableMapOf<String, Any>()

            val osVersionResolver = OsVersionResolver

            val isHuaweiOs = osVersionResolver.isHuaweiOs()
            // This key is always present, as true or false.
            extensionMap["apk_in_harmony_next"] = isHuaweiOs

            val osVersion = osVersionResolver.resolveOsVersion()
            // The version key is left out rather than stored as null, since the map takes only
            // non-null values.
            if (osVersion != null) {
                extensionMap["apk_in_harmony_version"] = osVersion
            }

            // 添加设备架构信息（如arm64-v8a）
            val architecture = TextUtils.join(",", Build.SUPPORTED_ABIS)
            // Example: SUPPORTED_ABIS of arm64-v8a and armeabi-v7a gives "arm64-v8a,armeabi-v7a".
            extensionMap["architecture"] = architecture

            return extensionMap
        }

        /**
         * 将Map转换为JSON字符串（用于对比）
         */
        private fun convertExtensionToJson(extension: Map<String, Any>): String {
            // The string is cached and compared as a whole, so any difference in format counts as
            // a change; the fallback quotes every value, so false becomes "false" and never
            // matches the Gson output for the same map.
            return try {
                // 使用Gson转换
                Gson().toJson(extension)
            } catch (e: Exception) {
                // 兜底：手动拼接
                "{" + extension.entries.joinToString(",") {
                    "\"${it.key}\":\"${it.value}\""
                } + "}"
            }
        }

        @SuppressLint("MissingPermission")  // 处理权限检查
        private fun getMobileNetworkTypeBySubtype(cm: ConnectivityManager): String {
            // Reached only after the capabilities showed a cellular transport; no active network
            // info gives UNKNOWN.
            val info = cm.activeNetworkInfo ?: return "UNKNOWN"
            // Maps the subtype constant to a generation label, with IWLAN grouped with LTE as 4G;
            // any subtype not listed gives UNKNOWN.
            return when (info.subtype) {
                // 2G：GPRS/EDGE等
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_IDEN,
                TelephonyManager.NETWORK_TYPE_GSM -> "2G"

                // 3G：UMTS/TD-SCDMA等
                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_TD_SCDMA,
                TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"

                // 4G：LTE
                TelephonyManager.NETWORK_TYPE_IWLAN,
                TelephonyManager.NETWORK_TYPE_LTE -> "4G"

                // 5G：NR
                TelephonyManager.NETWORK_TYPE_NR -> "5G"

                else -> "UNKNOWN"
            }
        }

        @JvmStatic
        fun createDevice(url: String) {
            // No extension is attached here, unlike in updateDevice.
            val request = CheckUpdateRequest()
            HttpEventApi.createDeviceEvent(request, url).enqueue(object : Callback<DeviceEventResponse> {
                override fun onFailure(call: Call<DeviceEventResponse>, t: Throwable) {
                    throwable.value = t
                }

                override fun onResponse(
                    call: Call<DeviceEventResponse>,
                    response: Response<DeviceEventResponse>
                ) {
                    // The cache is written only when the body, data and id are all non-null;
                    // device_extension and the uploaded flag are not set, so the next updateDevice
                    // call still sends.
                    response.body()?.data?.id?.let { deviceID ->
                        PreferenceUtils.putString("device_model", Build.MODEL)
                        PreferenceUtils.putInt("device_sdk", Build.VERSION.SDK_INT)
                        MKCSettings.deviceId = deviceID
                    }
                    // Posted even when the body is null, for example on an error status, so
                    // observers must handle null.
                    responseBean.value = response.body()
                }
            })
        }


        /**
         * 判断网络类型
         * 返回：WIFI、4G、3G、2G、5G、UNKNOWN
         */
        @SuppressLint("MissingPermission")  // 处理权限检查
        fun getNetTypeNew(activity: Activity): String {
            // The Activity is used only to look up the ConnectivityManager.
            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork: Network? = cm.activeNetwork
            if (activeNetwork == null) return "UNKNOWN"

            val capabilities: NetworkCapabilities = cm.getNetworkCapabilities(activeNetwork) ?: return "UNKNOWN"
            return when {
                // Wi-Fi is checked first, so a network with both Wi-Fi and cellular transports
                // reports WIFI.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                // 移动网络：按子类型判断
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    getMobileNetworkTypeBySubtype(cm)
                }
                else -> "UNKNOWN"
            }
        }
        @JvmStatic
        fun loginEvent(activity: Activity,url:String, appVersionName: String,loginType: String?,user_id: String?,userType: String,login_name:String?) {
            val loginEventRequest = LoginEventRequest()
            loginEventRequest.app_version = appVersionName
            // Network type is read at call time, before the request is sent.
            loginEventRequest.network_type = getNetTypeNew(activity)
            loginEventRequest.user_id = user_id
            loginEventRequest.user_type = userType
            loginEventRequest.login_type = loginType
            loginEventRequest.login_name = login_name

            // The response body is ignored; errors go on to CObserver's own onError through super.
            request(HttpEventApi.loginEvent2(url, loginEventRequest), object :
                CObserver<Response<BaseResponse<LoginEventResponse?>?>>() {

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNext(baseResponseResponse: Response<BaseResponse<LoginEventResponse?>?>) {
                }
            })
        }
        @JvmStatic
        fun launchEvent(url:String, activity: Activity, appVersionName: String, id: String?, userType: String,launchPage: String) {
            val loginEventRequest =
                    LaunchEventRequest()
            loginEventRequest.app_version = appVersionName
            loginEventRequest.network_type = getNetTypeNew(activity)
            loginEventRequest.launch_page = launchPage
            // A null or empty id leaves user_id at the request's default.
            if (!TextUtils.isEmpty(id)) {
                loginEventRequest.user_id = id
            }
            loginEventRequest.user_type = userType

            HttpEventApi.launchEvent2(url, loginEventRequest).enqueue(object : Callback<BaseResponse<*>> {
                 override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {
                }
                 // Any HTTP response, even an error status, clears need_record_flag; a network
                 // failure leaves it set.
                 override fun onResponse(call: Call<BaseResponse<*>>, response: Response<BaseResponse<*>>) {
                    // 启动事件上报后清除记录标记
                    PreferenceUtils.putBoolean("need_record_flag", false)
                }
            })
        }

        @JvmStatic
        fun updateDevice(url:String) {

            // Captured once, so the values cached in onResponse are the same ones compared here.
            val model = Build.MODEL
            val sdk = Build.VERSION.SDK_INT

            // 1. 构建当前扩展信息Map
            val currentExtensionMap = buildHarmonyExtension()
            // 2. 检查架构是否已上传（默认false，确保首次触发）
            val isArchUploaded = PreferenceUtils.getBooleanOrDefault(KEY_ARCH_UPLOADED, false)
            // 3. 获取缓存的设备信息
            val lastModel = PreferenceUtils.getString2("device_model")
            val lastSdk = PreferenceUtils.getInt2("device_sdk")
            val lastExtension = PreferenceUtils.getString2("device_extension")
            // 4. 将当前extension转为JSON字符串（用于对比）
            val currentExtensionJson = convertExtensionToJson(currentExtensionMap)

            // 无上传记录或有变化时触发
            if (model != lastModel || sdk != lastSdk || currentExtensionJson != lastExtension || !isArchUploaded) {
                val request = CheckUpdateRequest().apply {
                    // The server gets the map, while the cache keeps its JSON string.
                    setExtension(currentExtensionMap)
                }

                HttpEventApi.updateDeviceEvent(request, url)
                    .enqueue(object : Callback<DeviceEventResponse> {
                        override fun onResponse(
                            call: Call<DeviceEventResponse>,
                            response: Response<DeviceEventResponse>
                        ) {
                            // The cache and flag change only when the server returns an id, so a
                            // failure or a missing id leaves them as they were and the next call
                            // sends again.
                            response.body()?.data?.id?.let { deviceID ->
                                // 更新缓存
                                PreferenceUtils.putString("device_model", model)
                                PreferenceUtils.putInt("device_sdk", sdk)
                                PreferenceUtils.putString("device_extension", currentExtensionJson)
                                PreferenceUtils.putBoolean(KEY_ARCH_UPLOADED, true)  // 标记已上传
                                MKCSettings.deviceId = deviceID

                            }
                        }

                        override fun onFailure(call: Call<DeviceEventResponse>, t: Throwable) {
                        }
                    })
            }
        }
    }
}
