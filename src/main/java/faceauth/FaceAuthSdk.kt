/*
 * Runs a two-stage face verification flow from one shared instance. `init` decrypts the caller's
 * key and license and checks them against the running app. It then posts a signed check request;
 * the encrypted reply yields the server domain and a license per SDK channel. `startFaceAuth`
 * needs that stored state. It requests a wake-up for a face auth code, then either opens an H5
 * page or starts `WbCloudFaceVerifySdk` for the returned mode. Every branch uploads the raw
 * outcome to the face-result endpoint and hands the server's reply to `FaceResultCallback`.
 * Network work runs on the io scheduler, and results arrive on the main scheduler.
 */
package faceauth

import android.app.Activity
import android.os.Bundle
import app.ui.schedulers.MainThreadSchedulers
import app.util.AesDecryptor
import app.util.CodecHolder
import app.util.DebugLog
import app.util.Md5Util
import com.belretra.facesdk.H5Activity
import com.belretra.facesdk.data.Config
import com.belretra.facesdk.data.LocalData
import com.belretra.facesdk.net.BaseException
import com.belretra.facesdk.net.RetrofitManager
import com.belretra.facesdk.net.request.CheckRequest
import com.belretra.facesdk.net.request.FaceResultRequest
import com.belretra.facesdk.net.request.QueryContext
import com.belretra.facesdk.net.request.WakeUpFaceRequest
import com.belretra.facesdk.net.response.AppSdkLicense
import com.belretra.facesdk.net.response.AppSdkLicenseInfo
import com.belretra.facesdk.net.response.CheckResult
import com.belretra.facesdk.net.response.FaceResultResponse
import com.belretra.facesdk.net.response.InitResponse
import com.belretra.facesdk.net.response.WakeUpResponse
import com.google.gson.Gson
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import io.reactivex.schedulers.Schedulers
import java.net.MalformedURLException
import java.net.URL

/**
 * The private constructor forces every caller through `getInstance`, so `config`, `activity` and
 * the server state below are shared by all callers for the life of the process.
 */
class FaceAuthSdk private constructor() {

    companion object {
        @Volatile
        private var instance: FaceAuthSdk? = null

        private var sdkTag: String = ""

        fun getSdkTag(): String {
            return sdkTag
        }

        /**
         * The first null check skips the lock once the instance exists. The second check, inside
         * `synchronized`, stops two threads that both saw null from building two instances.
         */
        fun getInstance(): FaceAuthSdk {
            return instance ?: synchronized(this) {
                instance ?: FaceAuthSdk().also { instance = it }
            }
        }
    }

    /**
     * Set by `init` after prefix stripping. Its `key` is also the AES key for the check reply in
     * `onCheckResponse`, and its display options feed the bundle in `launchSdk`.
     */
    private var config: Config? = null
    private var activity: Activity? = null
    private var localData: LocalData? = null
    /**
     * `urlDomain` and `licenseList` are written only when `onCheckResponse` accepts the server
     * data, and `startFaceAuth` treats both being non-null as proof that `init` has succeeded.
     */
    private var urlDomain: String? = null
    private var licenseList: List<AppSdkLicense?>? = null
    /**
     * Used as the code in every failure response built locally. Failures reported as
     * `BaseException` carry the server's own code instead.
     */
    private val appCode = "10000001"
    private val sdkVersion = "esign-1.0.0"
    /**
     * Remembered so the H5 return callback and the SDK listeners can upload results for the code
     * given to the latest `startFaceAuth` call.
     */
    private var faceAuthCode: String? = null

    interface InitCallback {
        fun onInitResult(response: InitResponse)
    }

    interface FaceResultCallback {
        fun onResult(response: FaceResultResponse)
    }

    interface H5ReturnCallback {
        fun onReturn()
    }

    /**
     * Every outcome reaches `callback.onInitResult`, either directly for local validation failures
     * or on the main scheduler once the check request answers.
     */
    fun init(context: Activity, config: Config, callback: InitCallback) {
        if (config.key.isNullOrEmpty() || config.license.isEmpty()) {
            callback.onInitResult(InitResponse(false, appCode, "key或lincese不能为空"))
            return
        }

        // 移除前缀
        if (config.key.startsWith("t_")) {
            // Only the first matching prefix is handled per field, so "t_abc" becomes "abc".
            config.key = config.key.replace("t_", "")
        } else if (config.key.startsWith("s_")) {
            config.key = config.key.replace("s_", "")
        } else if (config.key.startsWith("p_")) {
            config.key = config.key.replace("p_", "")
        }
        // The license is stripped independently of the key, so the two may carry different
        // prefixes.
        if (config.license.startsWith("t_")) {
            config.license = config.license.replace("t_", "")
        } else if (config.license.startsWith("s_")) {
            config.license = config.license.replace("s_", "")
        } else if (config.license.startsWith("p_")) {
            config.license = config.license.replace("p_", "")
        }

        this.config = config
        this.activity = context

        // Any decryption exception is turned into null, so a bad key and an undecodable license
        // both end in the same failure response.
        val license = try {
            AesDecryptor.decrypt(this.config?.key, this.config?.license)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (license == null) {
            callback.onInitResult(InitResponse(false, appCode, "key或lincese异常"))
            return
        }

        DebugLog.log(license)
        localData = Gson().fromJson(license, LocalData::class.java)

        if (localData == null || localData?.appDate == null) {
            callback.onInitResult(InitResponse(false, appCode, "key或lincese异常"))
            return
        }
        // The decrypted license must name the stripped key as its `feature` and the running app's
        // package as its `bundleId`. A license issued for another key or another app stops here.
        if (this.config?.key != localData?.appDate?.feature) {
            callback.onInitResult(InitResponse(false, appCode, "数据校验失败"))
            return
        }
        if (!localData?.appDate?.bundleId.equals(this.activity?.packageName)) {
            callback.onInitResult(InitResponse(false, appCode, "数据校验失败"))
            return
        }
        val pituLicense = localData?.pituLicense
        val bundleId = localData?.appDate?.bundleId
        val platform = localData?.appDate?.platform
        val timeStamp = System.currentTimeMillis()
        // Fields are joined in a fixed order, followed by the literal "deviceId". For example,
        // "L", "com.x", "android" and 1700 give "Lcom.xandroid1700deviceId". A null field becomes
        // the text "null" through the string template.
        val rawStr = "$pituLicense$bundleId$platform$timeStamp" + "deviceId"

        // The digest is MD5 over the `CodecHolder` encoding of the UTF-8 bytes, not over the raw
        // string, so the other side must rebuild exactly these bytes.
        val md5Str = Md5Util.md5Encrypt(
            CodecHolder.encode(rawStr.toByteArray(charset = Charsets.UTF_8))
        )

        // The timestamp and the "deviceId" literal here must be the same values that went into
        // `rawStr`, or the signature will not match.
        val request = CheckRequest(
            pituLicense,
            bundleId,
            platform,
            "${timeStamp}",
            "deviceId",
            md5Str,
            sdkVersion
        )

        // The license URL is used twice: its scheme and host become the Retrofit base URL, and the
        // full string is the endpoint passed to `checkFace`.
        val dateUrl = localData?.appDate?.url ?: return
        val url = try {
            URL(dateUrl)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            null
        }
        if (url == null) {
            callback.onInitResult(InitResponse(false, appCode, "解析校验地址为空"))
            return
        }
        val baseUrl = "${url.protocol}://${url.host}"

        DebugLog.log(baseUrl)

        // `RetrofitManager` is re-initialised with whatever base a request needs. `startFaceAuth`
        // and `uploadFaceResult` re-initialise it with `urlDomain` before their own calls.
        RetrofitManager.init(context, baseUrl)
        localData?.appDate?.url?.let { url ->
            DebugLog.log(url)
            // The reply body is an encrypted string, which `onCheckResponse` decodes on the main
            // thread.
            RetrofitManager.service.checkFace(
                url,
                request
            )
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe(
                    { onCheckResponse(this, callback, it) },
                    { onCheckError(callback, this, it) }
                )
        }
    }

    fun startFaceAuth(faceAuthCode: String, callback: FaceResultCallback) {
        // A call before `init` has finished, or after an `init` that never reached
        // `onCheckResponse`'s success branch, is refused here.
        if (config?.key == null || config?.license == null || licenseList == null || urlDomain == null) {
            callback.onResult(
                FaceResultResponse(false, false, appCode, "请先调用init方法初始化SDK")
            )
            return
        }

        if (faceAuthCode.isEmpty()) {
            callback.onResult(
                FaceResultResponse(false, false, appCode, "faceAuthCode不能为空")
            )
            return
        }

        // Stored before the request, so the H5 and SDK callbacks that fire later upload against
        // this code.
        this.faceAuthCode = faceAuthCode

        val domain = urlDomain ?: return
        val body = WakeUpFaceRequest(
            faceAuthCode,
            "APP_FACE_SDK",
            QueryContext(sdkVersion)
        )

        activity?.let {
            RetrofitManager.init(it, domain)
        }

        RetrofitManager.service
            .wakeUpFace("$domain/account-webserver/v2/identity/auth/web/faceauth/wakeup-face", body)
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulers.getMainScheduler())
            .subscribe(
                { handleWakeUpResponse(this, callback, it) },
                { onWakeUpError(callback, this, it) }
            )
    }

    /**
     * Routes the wake-up reply by `faceAuthMode`: two modes use a web page, and every other mode
     * goes to the native SDK.
     */
    private fun handleWakeUpResponse(
        self: FaceAuthSdk,
        callback: FaceResultCallback,
        response: WakeUpResponse
    ) {
        DebugLog.log(response.toString())

        // The web modes need an activity, `identityUrl` and `resultH5Url`. If any is missing, the
        // caller gets a generic request failure instead of a page.
        if (response.faceAuthMode == "BYTEDANCE" || response.faceAuthMode == "TENCENT") {
            if (self.activity != null && response.identityUrl != null && response.config.resultH5Url != null) {
                // The return callback is registered before the activity starts. When the page
                // returns, the result is uploaded with neither a verify result nor an error, so
                // the upload map is empty.
                H5Activity.setCallback(object : H5ReturnCallback {
                    override fun onReturn() {
                        self.uploadFaceResult(self.faceAuthCode, null, null, callback)
                    }
                })
                H5Activity.startActivity(self.activity!!, response.identityUrl!!, response.config.resultH5Url!!)
            } else {
                callback.onResult(FaceResultResponse(false, false, self.appCode, "接口请求失败"))
            }
        } else {
            // The native SDK is started through `runOnUiThread` on the held activity. The block is
            // posted only when an activity is present.
            self.activity?.runOnUiThread { startVerify(self, response, callback) }
        }
    }

    private fun startVerify(
        self: FaceAuthSdk,
        response: WakeUpResponse,
        callback: FaceResultCallback
    ) {
        self.launchSdk(response, callback)
    }

    /**
     * A `BaseException` passes its code and message through. Any other throwable becomes a generic
     * failure with `appCode`.
     */
    private fun onWakeUpError(
        callback: FaceResultCallback,
        self: FaceAuthSdk,
        throwable: Throwable
    ) {
        throwable.printStackTrace()
        if (throwable is BaseException) {
            callback.onResult(
                FaceResultResponse(
                    false,
                    false,
                    "${throwable.code}",
                    "${throwable.message}"
                )
            )
        } else {
            callback.onResult(FaceResultResponse(false, false, self.appCode, "接口请求失败"))
        }
    }

    /**
     * Decoding happens in two layers. The whole body is AES-decrypted with the stripped key, and
     * then `appSdkLicenseInfo`, itself a JSON string, is parsed a second time.
     */
    private fun onCheckResponse(
        self: FaceAuthSdk,
        callback: InitCallback,
        it: String
    ) {
        val raw = AesDecryptor.decrypt(self.config?.key, it)
        DebugLog.log(raw)
        val data = Gson().fromJson(raw, CheckResult::class.java)

        DebugLog.log(data.toString())

        if (data.appSdkLicenseInfo == null) {
            callback.onInitResult(InitResponse(false, self.appCode, "数据校验失败"))
            return
        }

        DebugLog.log(data.appSdkLicenseInfo)
        val sdkInfo = Gson().fromJson(data.appSdkLicenseInfo, AppSdkLicenseInfo::class.java)

        // All three parts must be present, and the list must be non-empty. Only then are the
        // fields written, so a rejected reply leaves any earlier values in place.
        if (sdkInfo.urlDomain == null
            || sdkInfo.inlayAppSdkLicenseList == null
            || sdkInfo.inlayAppSdkLicenseList!!.size == 0
        ) {
            callback.onInitResult(InitResponse(false, self.appCode, "服务端数据异常"))
            return
        }

        // These two assignments are what the guard in `startFaceAuth` checks.
        self.urlDomain = sdkInfo.urlDomain
        self.licenseList = sdkInfo.inlayAppSdkLicenseList
        callback.onInitResult(InitResponse(true))
    }

    private fun onCheckError(
        callback: InitCallback,
        self: FaceAuthSdk,
        throwable: Throwable
    ) {
        throwable.printStackTrace()
        if (throwable is BaseException) {
            callback.onInitResult(InitResponse(false, "${throwable.code}", "${throwable.message}"))
        } else {
            callback.onInitResult(InitResponse(false, self.appCode, "接口请求失败"))
        }
    }

    /**
     * Builds the input for `WbCloudFaceVerifySdk` from the wake-up reply and the stored license
     * for the matching channel, then starts the basic or advanced flow.
     */
    private fun launchSdk(
        response: WakeUpResponse,
        faceResultCallback: FaceResultCallback
    ) {
        DebugLog.log(Thread.currentThread().toString())
        var data: AppSdkLicense? = null
        // Picks the license whose `sdkChannel` equals `faceAuthMode`. The loop keeps overwriting
        // `data`, so with duplicate channels the last match wins.
        licenseList?.let {
            it.forEach { item ->
                if (item?.sdkChannel?.equals(response.faceAuthMode) == true) {
                    data = item
                }
            }
        }
        DebugLog.log(data?.toString())
        if (data == null) {
            return
        }

        val config = this.config
        if (config == null) {
            return
        }

        val ticketInfo = Bundle()
        // Identity fields come from the wake-up `faceContext`, while `wbAppId` and `appSdkLicense`
        // come from the matched license. The mode is fixed to GRADE.
        val inputData = WbCloudFaceVerifySdk.InputData(
            response.faceContext?.faceId,
            response.faceContext?.orderNo,
            data!!.wbAppId,
            "1.0.0",
            response.faceContext?.nonce,
            response.faceContext?.userId,
            response.ticket, FaceVerifyStatus.Mode.GRADE,
            data!!.appSdkLicense
        )
        DebugLog.log(inputData.toString())
        ticketInfo.putSerializable("inputData", inputData)
        ticketInfo.putString("WBFaceVerifyLanguage", config.language)
        ticketInfo.putString("colorMode", config.color)
        ticketInfo.putBoolean("videoUpload", config.isRecordVideo)
        ticketInfo.putBoolean("playVoice", config.isPlayVoice)
        // Tip strings are put into the bundle only when non-empty. Empty ones are left out rather
        // than sent as "".
        if (config.tipLive.isNotEmpty()) {
            ticketInfo.putString("customerTipsInLive", config.tipLive)
        }
        if (config.tipUpload.isNotEmpty()) {
            ticketInfo.putString("customerTipsInUpload", config.tipUpload)
        }
        if (config.longTip.isNotEmpty()) {
            ticketInfo.putString("customerLongTip", config.longTip)
        }
        ticketInfo.putString("compareType", config.compareType)

        // The two modes differ only in calling `initSdk` or `initAdvSdk` with the same bundle. A
        // mode matching neither starts nothing.
        if (response.faceAuthMode == "FACE_TECENT_SDK_BASIC") {
            WbCloudFaceVerifySdk.getInstance().initSdk(activity, ticketInfo,
                object : WbCloudFaceVerifyLoginListener {
                    override fun onLoginSuccess() {
                        DebugLog.log("onLoginSuccess")
                        // Verification starts only after login succeeds. `release` runs right
                        // after `uploadFaceResult` subscribes, without waiting for the upload's
                        // reply.
                        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(
                            activity
                        ) {
                            uploadFaceResult(
                                faceAuthCode,
                                it,
                                null,
                                faceResultCallback
                            )

                            WbCloudFaceVerifySdk.getInstance().release()
                        }

                    }

                    // A login failure still reaches the server: the `WbFaceError` is uploaded in
                    // place of a verify result.
                    override fun onLoginFailed(error: WbFaceError?) {
                        DebugLog.log("onLoginFailed $error")
                        uploadFaceResult(
                            faceAuthCode,
                            null,
                            error,
                            faceResultCallback
                        )
                    }
                })
        } else if (response.faceAuthMode == "FACE_TECENT_SDK_PLUS") {
            WbCloudFaceVerifySdk.getInstance().initAdvSdk(activity, ticketInfo,
                object : WbCloudFaceVerifyLoginListener {
                    override fun onLoginSuccess() {
                        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(
                            activity
                        ) {
                            DebugLog.log(it.toString())
                            uploadFaceResult(
                                faceAuthCode,
                                it,
                                null,
                                faceResultCallback
                            )

                            WbCloudFaceVerifySdk.getInstance().release()
                        }
                    }

                    override fun onLoginFailed(error: WbFaceError?) {
                        uploadFaceResult(
                            faceAuthCode,
                            null,
                            error,
                            faceResultCallback
                        )
                    }
                })
        }
    }

    /**
     * Posts the outcome for `faceAuthCode` to the face-result endpoint and routes the reply or
     * error to `callback` on the main scheduler.
     */
    private fun uploadFaceResult(
        faceAuthCode: String?,
        verifyResult: WbFaceVerifyResult?,
        error: WbFaceError?,
        callback: FaceResultCallback
    ) {
        // Returns before any request if `urlDomain` was never set.
        val domain = urlDomain ?: return
        activity?.let {
            RetrofitManager.init(it, domain)
        }

        val resultData = HashMap<String, String>()
        // The result and the error share the key "originalReturnData". If both were given, the
        // error would overwrite the result. The H5 path passes neither and sends an empty map.
        verifyResult?.let {
            val raw = Gson().toJson(it)
            resultData["originalReturnData"] = raw
        }
        error?.let {
            val raw = Gson().toJson(it)
            resultData["originalReturnData"] = raw
        }

        // "APP_FACE_SDK" is the same channel value sent in the wake-up request.
        val body = FaceResultRequest(
            faceAuthCode,
            "APP_FACE_SDK",
            resultData
        )

        RetrofitManager.service
            .faceResult(
                "$domain/account-webserver/v2/identity/auth/web/faceauth/face-result",
                body
            )
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulers.getMainScheduler())
            .subscribe(
                { deliverResult(callback, it) },
                { onUploadError(callback, this, it) }
            )
    }

    /**
     * The server's response is handed on unchanged, including its success flags and message.
     */
    private fun deliverResult(callback: FaceResultCallback, response: FaceResultResponse) {
        callback.onResult(response)
    }

    /**
     * Maps upload failures the same way `onWakeUpError` maps wake-up failures.
     */
    private fun onUploadError(
        callback: FaceResultCallback,
        self: FaceAuthSdk,
        throwable: Throwable
    ) {
        throwable.printStackTrace()
        if (throwable is BaseException) {
            callback.onResult(
                FaceResultResponse(
                    false,
                    false,
                    "${throwable.code}",
                    "${throwable.message}"
                )
            )
        } else {
            callback.onResult(FaceResultResponse(false, false, self.appCode, "接口请求失败"))
        }
    }
}
