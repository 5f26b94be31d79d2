/*
 * Sends device and app details to the upgrade endpoint and, when the reply holds an update URL,
 * shows an update dialog over the current activity. reportDevice queues the call asynchronously.
 * onResponse turns the untyped data into JSON text with Gson and copies three fields into a
 * CheckUpdateResponseBean, which showUpdateDialog then checks. Parse errors and network failures
 * both log the same AppUpdateApiError line with OS, device, version, user and environment values.
 */
package com.hp.torderio.utils

import android.text.TextUtils
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseApplication
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.model.BaseResponse
import com.hp.torderio.model.device.CheckUpdateResponseBean
import com.hp.torderio.net.HttpUserApi
import com.google.gson.Gson
import com.umeng.umcrash.customlog.UAPMCustomLog
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object DeviceIdUploader {
    fun reportDevice(deviceId: String) {
        val osVersion = android.os.Build.VERSION.RELEASE
        val userId =
            AppConfig.tokenManager.contactId ?: "0"
        val hhManufacturerName = android.os.Build.MANUFACTURER
        val APP_TYPE = "ANDROID"
        val checkApp : Call<BaseResponse<*>> =
            HttpUserApi.appUpgrade2(MKCSettings.appVersionName, APP_TYPE, osVersion, MKCSettings.buildNumber, hhManufacturerName, userId, deviceId, "CN")

        checkApp.enqueue(object : Callback<BaseResponse<*>> {

            override fun onResponse(
                call: Call<BaseResponse<*>>,
                response: Response<BaseResponse<*>>
            ) {
                try {
                    val gson = Gson()
                    val response2 = response.body()
                    val str = gson.toJson(response2)
                    val bean : CheckUpdateResponseBean?
                    val responseData = response.body()?.data
                    val str2 = gson.toJson(responseData)

                    "response == $responseData"
                    "response str == $str2"


                    val data = response.body()?.data
                    // A null body or null data ends handling quietly, with no dialog and no log.
                    if (data == null) {
                        return
                    }
                    // The data has no fixed type, so it goes through JSON text. optString gives an
                    // empty string for a missing field, and showUpdateDialog treats that as no
                    // update.
                    val resObject = JSONObject(str2)
                    bean = CheckUpdateResponseBean()
                    bean.client_status = resObject.optString("client_status")
                    bean.update_url = resObject.optString("update_url")
                    bean.update_message = resObject.optString("update_message")

                    showUpdateDialog(bean)
                } catch (e: Exception) {
                    // Any failure while parsing or showing the dialog is logged under the same tag
                    // as a network failure, so the tag alone cannot tell the two apart.
                    e.printStackTrace()
                    val message = "OSName=Android, OSVersion=${android.os.Build.VERSION.RELEASE}" +
                            ", DeviceId=${MKCSettings.deviceId}" +
                            ", AppVersion=${MKCSettings.appVersionName}" +
                            ", UserId=${BaseApplication.instance?.profile2?.contact_id}" +
                            ", UserType=Consultant" +
                            ", ENV=${MKCSettings.environmentCode}"
                    val tag = MKCAppUpdateProcessEventType.AppUpdateApiError.toString()
                    UAPMCustomLog.e(tag, message)
                }
            }

            override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {
                // The Throwable is not part of the logged message; only the device and app values
                // are.
                val message = "OSName=Android, OSVersion=${android.os.Build.VERSION.RELEASE}" +
                        ", DeviceId=${MKCSettings.deviceId}" +
                        ", AppVersion=${MKCSettings.appVersionName}" +
                        ", UserId=${BaseApplication.instance?.profile2?.contact_id}" +
                        ", UserType=Consultant" +
                        ", ENV=${MKCSettings.environmentCode}"
                val tag = MKCAppUpdateProcessEventType.AppUpdateApiError.toString()
                UAPMCustomLog.e(tag, message)
            }

        })


    }

    fun showUpdateDialog(data: CheckUpdateResponseBean) {
        // Nothing is shown without an update URL or without a current activity, and the dialog's
        // completion callback does nothing.
        if(TextUtils.isEmpty(data.update_url)) return
        val activity = BaseApplication.getInstance().currentActivity ?: return
        UpdateDialogHelper.showUpdateDialog(activity, data,null, null){

        }
    }

}
