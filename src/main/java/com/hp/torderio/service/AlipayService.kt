/*
 * Keeps one shared bridge to the Alipay SDKs: payment runs through PayTask on a background thread,
 * and text, images or web pages are shared through the share API. Building the instance registers
 * the app ID. share stores the completion callback and stores the message in last, and onResp then
 * delivers the result to that callback once and clears both. canHandleResponse reports whether a
 * sent share is still waiting for its response.
 */
package com.hp.torderio.service

import android.app.Activity
import android.graphics.Bitmap
import com.alipay.sdk.app.PayTask
import com.alipay.share.sdk.openapi.APAPIFactory
import com.alipay.share.sdk.openapi.APImageObject
import com.alipay.share.sdk.openapi.APMediaMessage
import com.alipay.share.sdk.openapi.APTextObject
import com.alipay.share.sdk.openapi.APWebPageObject
import com.alipay.share.sdk.openapi.BaseReq
import com.alipay.share.sdk.openapi.BaseResp
import com.alipay.share.sdk.openapi.IAPApi
import com.alipay.share.sdk.openapi.SendMessageToZFB
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseApplication
import com.hp.torderio.utils.StringUtils2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class AlipayService private constructor(){
    internal var api : IAPApi? = null
    var appId = ""
    private var last:Map<*, *>?=null
    internal var callBack : ServiceCallBack? =null
    private fun buildTransaction(type:String?) : String {
        val s = System.currentTimeMillis()
        // The ID is the type prefix followed by the current epoch milliseconds; for example,
        // "image" at time 1234 gives "image1234".
        return if (type == null) s.toString() else type + s
    }

    fun canHandleResponse() :Boolean{
        return last != null
    }

    fun getApi(): IAPApi? {
        return api
    }

    fun getApiVersion():String {
        // Returns "0" when no API has been created.
        return api?.zfbVersionCode?.toString() ?: "0"
    }

    @Throws(IOException::class)
    fun getFileByte(f: File): ByteArray {
        val bos = ByteArrayOutputStream()
        val fin =  FileInputStream(f)
        val buffer = ByteArray(1024)
        var    len = 0
        while (len != -1) {
            len = fin.read(buffer)
            if (len != -1) {
                bos.write(buffer, 0, len)
            }
        }
        fin.close()
        return bos.toByteArray()
    }

    fun isAPAppInstalled(): Boolean {
        return api?.isZFBAppInstalled ?:false
    }

    fun isAPAppSupportOpenApi(): Boolean {
        return api?.isZFBSupportAPI ?: false
    }

    fun isAPAppSupportShareTimeLine():Boolean {
        // Version codes of 101 and above count as support for timeline sharing, and this returns
        // false when there is no API.
        var vc = api?.zfbVersionCode ?: return false
        if (vc >= 101){
            return true
        }
        return false
    }

    fun onReq(baseReq : BaseReq) {

    }

    fun onResp(baseResp : BaseResp) {
        // A share must have set last before this runs; if last is null, the !! throws.
        last!!["onResp"]
        if (callBack != null){
            val dict = HashMap<String,Any>()
            dict.put("errCode",baseResp.errCode)
            if (!StringUtils2.isEmpty(baseResp.errStr)) {
                dict["errStr"] =baseResp.errStr
            }
            dict["type"] = baseResp.getType()
            callBack!!.back(dict)
            // The callback is cleared after it is called, so a repeated response cannot call it a
            // second time.
            callBack = null
        }
        last = null
    }

    fun pay(mContext: Activity, body:String?, callFunc:ServiceCallBack) {
        // PayTask.pay blocks, so it runs on a new thread, and callFunc receives the parsed
        // ALPayResult on that thread.
        val payRunnable = Runnable {
            val task = PayTask(mContext)
            val result = task.pay(body,true)
            val payResult =  ALPayResult(result)
            callFunc.back(payResult)
        }
        Thread(payRunnable).start()
    }

    fun registerApp(appid: String):Boolean {
        // Registering the same ID again keeps the existing API, and the method always returns
        // true.
        if (appId != appid){
            appId = appid
            api = APAPIFactory.createZFBApi(BaseApplication.getInstance(),appId,false)
        }
        return true
    }

    fun share(message: Map<String, Any>?,completion:ServiceCallBack):Boolean {
        if (message == null) return false
        // The callback is stored before the API check, so it stays stored even when a missing API
        // makes this return false.
        callBack = completion
        if (api == null) return false
        // The "kind" key chooses "text" or "media"; any other value sends an empty media message.
        val type = message["kind"] as String?
        var req = SendMessageToZFB.Req()
        var mediaMessage = APMediaMessage()
        if ("text".equals(type)){
            var mobj = APTextObject()
            mobj.text = message["text"] as String?
            mediaMessage.mediaObject = mobj
            req.message = mediaMessage
            req.transaction = buildTransaction("text")
        }else if ("media".equals(type)){
            // The cast throws when a media message has no String "mediatype"; a missing url
            // becomes "".
            var mediatype = message["mediatype"] as String
            var url = if(message["url"] == null) "" else message["url"] as String
            mediaMessage.title = message["title"] as String?
            mediaMessage.description = message["description"] as String?

            if (message.get("thumbnail") is String){
                var path = message.get("thumbnail") as String
                // A thumbnail that starts with "http" is set as a URL, and any other value is read
                // as a local file; a read error leaves the thumbnail unset.
                if(path.startsWith("http")) {
                    mediaMessage.thumbUrl = path
                }else {
                    var file = File(path)
                    try {
                        var data = getFileByte(file)
                        mediaMessage.thumbData = data
                    }catch ( e : IOException) {
                        e.printStackTrace()
                    }

                }
            }

            if ("image".equals(mediatype,true)){
                if (message.get("imagedata") is Bitmap) {
                    var bitmap = message.get("imagedata") as Bitmap
                    mediaMessage.mediaObject = APImageObject(bitmap)
                }else {
                    var mobj = APImageObject()
                    // A URL that starts with "http" is set as the remote image URL; any other
                    // value, including the empty default, is set as a local path.
                    if (url.startsWith("http")){
                        mobj.imageUrl = url
                    }else {
                        mobj.imagePath = url
                    }

                    mediaMessage.mediaObject = mobj
                }
                req.transaction = buildTransaction("image")
            }else if ("webpage".equals(mediatype,true)){
                var webpageObject = APWebPageObject()
                webpageObject.webpageUrl = url
                mediaMessage.mediaObject = webpageObject
            }
        }
        req.message = mediaMessage
        // This replaces the transaction set above, so every request is sent with the "webpage"
        // prefix.
        req.transaction = buildTransaction("webpage")
        var scene = message.get("scene")
        // Only "timeline" selects scene 1; "session", a missing value and any other value all
        // select 0.
        if ("session" == scene) {
            req.scene = 0
        }else if("timeline".equals(scene)) {
            req.scene = 1
        }else {
            req.scene = 0
        }

        // last is set only after the request is fully built, so canHandleResponse returns true
        // from here until onResp runs.
        last = message
        return api?.sendReq(req) ?: false
    }

    companion object {
        private  var instance:AlipayService? = null
        val TAG = "APShareService"
        fun getInstance() : AlipayService? {
            // The instance is created on the first call, and the null check happens outside the
            // lock.
            if (instance == null) {
                synchronized(AlipayService::class.java) {
                    instance = AlipayService()
                }
            }
            return instance
        }
    }

    /**
     * Registration uses AppConfig.ALI_PAY_APP_ID; appId starts empty, so the first call always builds
     * the API.
     */
    init {
        registerApp(AppConfig.ALI_PAY_APP_ID)
    }
}
