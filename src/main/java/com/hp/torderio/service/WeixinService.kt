/*
 * Wraps the WeChat Open SDK for sign-in, payment, sharing and mini-program launches, and adds
 * bitmap helpers that crop, scale and compress share thumbnails. A single eagerly created instance
 * registers the app id in its init block, so `api` exists once `service` is first read. Each
 * request method turns a loosely typed map into an SDK request and sends it through `api`; auth,
 * launchMiniProgram, pay and share also store that map in `last` before sending. When a response
 * reaches onResp, `last` is cleared, the result is packed into a map and handed once to
 * `callBack`, which is then cleared, so a caller must set `callBack` before each request whose
 * result it wants.
 */
package com.hp.torderio.service

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Base64
import android.widget.Toast
import androidx.core.content.FileProvider
import app.res.StyleIds
import app.resources.MiscIds
import com.bumptech.glide.Glide
import com.hp.torderio.AppConfig
import com.hp.torderio.BaseApplication
import com.hp.torderio.config.EnvironmentEnum
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.model.user.ProfileBean
import com.hp.torderio.utils.UmengErrorReporter
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class WeixinService : IWXAPIEventHandler {

    companion object {
        /**
         * Built when the companion is initialised; its init block already creates and registers
         * the SDK api.
         */
        private var instance = WeixinService()
        val service: WeixinService
            /**
             * The lock only guards reading the field; the same instance is always returned.
             */
            @Synchronized get() {
                return WeixinService.instance
            }
    }

    interface WeiXinPayCallBack {
        fun beginRequest()
        /**
         * Receives the result map that onResp builds, with errCode, openId, errStr and any type,
         * code or extMsg keys.
         */
        fun callBack(map: HashMap<String, Any?>)
    }

    /**
     * One-shot listener: onResp clears it after one delivery, and any later response is dropped
     * until it is set again.
     */
    var callBack: WeiXinPayCallBack? = null

    /**
     * Null until registerAppId runs; every send path checks it and reports false instead of
     * sending.
     */
    var api: IWXAPI? = null
    /**
     * The app id currently registered with `api`; registerAppId compares against it and pay copies
     * it into the request's appId.
     */
    var wxid: String = ""
    var WX_THUMB_SIZE: Int = 0

    init {
        registerAppId(AppConfig.TX_WEIXIN_APP_ID);
        WX_THUMB_SIZE = 300
    }

    /**
     * The transaction is the type followed by the current time in milliseconds, e.g. "pay" becomes
     * "pay" plus the millisecond count; a null type yields the bare count.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()

    }


    /**
     * Sends a sign-in request from the map's "state" and "scope" strings, defaulting the scope to
     * snsapi_userinfo. A non-String value for either key throws a ClassCastException. The map goes
     * into `last` before sending, and the result is whatever sendReq returns, or false when `api`
     * is null.
     */
    fun auth(map: Map<String, Any?>): Boolean {
        var isSuccess = false
        val req = SendAuth.Req()
        req.state = map["state"] as String?
        req.scope = (map["scope"] as String?)
        if (req.scope == null) {
            req.scope = "snsapi_userinfo"
        }
        last = map
        if (api != null) {
            isSuccess = api!!.sendReq(req)
        }
        return isSuccess
    }

    fun base642Bitmap(data: String): Bitmap? {
        try {
            var base64Data = data
            // Drops everything up to and including the first comma, so a data-URL prefix such as
            // "data:image/png;base64," is removed.
            if (base64Data.contains(",")) {
                val tag = base64Data.substring(0, base64Data.indexOf(",", 0))
                base64Data = base64Data.substring(tag.length + 1, base64Data.length)
            }
            // Spaces become '+', so a payload whose plus signs turned into spaces still decodes.
            // Bad input is caught and gives null, and decodeByteArray also yields null for bytes
            // that are not an image.
            val bytes = Base64.decode(base64Data.replace(" ", "+"), Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            e.printStackTrace()
            return null

        }

    }

    /**
     * Re-encodes as JPEG at falling quality until the bytes fit maxBytes. Traced: qualities 100,
     * 90, …, 20 are tried, and once `options` reaches 10 the loop stops, so the returned bytes can
     * still be larger than maxBytes.
     */
    fun bitmap2Bytes(bitmap: Bitmap, maxBytes: Int): ByteArray? {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        var options = 100
        while (baos.toByteArray().size > maxBytes) {
            if (options != 10) {
                baos.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
                options -= 10
            } else {
                break
            }
        }
        return baos.toByteArray()
    }

    /**
     * True while a request sent by auth, launchMiniProgram, pay or share is waiting for its
     * response; onResp resets it.
     */
    fun canHandleResponse(): Boolean {
        return if (last == null) false else true
    }

    /**
     * Holds the map of the pending request; only whether it is null is read here.
     */
    private var last: Map<String, Any?>? = null

    /**
     * Centre-crops, then scales down to fit a box. Without useShortEdge the crop is a square of
     * the shorter side: 800x600 becomes a 600x600 crop at x=100, scaled to maxSize square. With
     * useShortEdge the target is 5:4 landscape: 1000x600 is cropped to 750x600 at x=125, then
     * zoomImg(500, 400) gives 500x400 for maxSize 500.
     */
    fun checkBitmap(bitmap: Bitmap, maxSize: Int, useShortEdge: Boolean): Bitmap {
        var cropBitmap: Bitmap? = null
        if (bitmap.width < bitmap.height) {
            if (!useShortEdge) {
                cropBitmap = Bitmap.createBitmap(
                    bitmap, 0, (bitmap.height - bitmap.width) / 2, bitmap.width,
                    bitmap.width
                )
            } else {
                // For a portrait image this height is always shorter than the width, so the crop
                // is always a landscape strip: 600x1000 gives a 600x480 crop at y=260.
                val heightWidthRatio = bitmap.width * 4 / 5
                if (heightWidthRatio < bitmap.height) {
                    cropBitmap = Bitmap.createBitmap(
                        bitmap, 0, (bitmap.height - heightWidthRatio) / 2, bitmap.width,
                        heightWidthRatio
                    )
                }
            }
        } else if (bitmap.width >= bitmap.height) {
            if (!useShortEdge) {
                cropBitmap = Bitmap.createBitmap(
                    bitmap, (bitmap.width - bitmap.height) / 2, 0, bitmap.height,
                    bitmap.height
                )
            } else {
                val widthHeightRatio = bitmap.height * 5 / 4
                // Only wider-than-5:4 images are cropped; a 500x450 image keeps its full frame and
                // is just scaled.
                if (widthHeightRatio < bitmap.width) {
                    cropBitmap = Bitmap.createBitmap(
                        bitmap, (bitmap.width - widthHeightRatio) / 2, 0, widthHeightRatio,
                        bitmap.height
                    )
                }
            }
        }
        val bitmapToUse = cropBitmap ?: bitmap
        val returnBitmap = if (useShortEdge) {
            zoomImg(bitmapToUse, maxSize, maxSize * 4 / 5)
        } else {
            zoomImg(bitmapToUse, maxSize, maxSize)
        }
        // `createBitmap` can hand back its source when nothing changes, so the crop may be the
        // caller's bitmap itself. Only a crop made here and not returned is recycled; the
        // caller's bitmap is left untouched.
        if (bitmapToUse !== bitmap && returnBitmap !== bitmapToUse) {
            bitmapToUse.recycle()
        }
        return returnBitmap
    }

    /**
     * Reads the whole file in 1024-byte chunks until read returns -1. A missing file throws
     * FileNotFoundException, which is an IOException, so share's catch handles it.
     */
    @Throws(IOException::class)
    fun getFileByte(file: File): ByteArray {
        val baos = ByteArrayOutputStream()
        val inputStream = FileInputStream(file)
        val buf = ByteArray(1024)
        var len = 0
        while (len != -1) {
            len = inputStream.read(buf)
            if (len != -1) {
                baos.write(buf, 0, len)
            }
        }
        inputStream.close()
        return baos.toByteArray()
    }

    /**
     * Produces a content uri under the "<package>.fileprovider" authority and grants the WeChat
     * package read access to it; returns null for a null or missing file.
     */
    fun getFileUri(context: Context, file: File?): String? {
        if (file != null && file.exists()) {
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return uri.toString()
        }
        return null
    }

    /**
     * Null when no `api` has been created yet.
     */
    fun getInstalled(): Boolean? {
        return api?.isWXAppInstalled
    }

    /**
     * Checks the api passed in, not the field. A null api gives false with no toast; the toast
     * appears only when the api reports WeChat missing and a context is given.
     */
    fun isWXAppInstalledAndSupported(context: Context?, api: IWXAPI?): Boolean {
        val isInstalled = if (api != null) api.isWXAppInstalled else null;
        if (isInstalled != null && !isInstalled && context != null) {
            Toast.makeText(context, StyleIds.wechat_not_installed, Toast.LENGTH_SHORT).show();
        }
        return isInstalled ?: false;
    }

    /**
     * Launches a mini program, preferring "username" over "userName". A missing "path" becomes the
     * text "null"; a literal ${contactId} in the path is replaced with the current profile's
     * contact id.
     */
    fun launchMiniProgram(event: Map<String, Any?>?): Boolean {
        var isSuccess = false
        if (event == null) {
            return false
        }
        val req = WXLaunchMiniProgram.Req()
        if (event.containsKey("username") || event.containsKey("userName")) {
            req.userName = (if (event.containsKey("username")) event["username"] else event.get(
                "userName"
            )).toString()
        }
        req.path = event["path"].toString().replace(
            "\${contactId}",
            ProfileBean.getProfile().contact_id.toString()
        );
        if (event.containsKey("extMsg")) {
            req.extData = event["extMsg"].toString()
        }
        // The camelCase key wins over the lower-case one. Values such as "2" or "2.0" parse
        // through Float to 2; the MK_MINIPROGRAMTYPE_MK marker fails to parse, then takes test or
        // release by whether the environment code is production. With neither key, the SDK's
        // default type stays.
        if (event["miniProgramType"] != null) {
            try {
                req.miniprogramType = event["miniProgramType"].toString().toFloat().toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (event["miniProgramType"] == "MK_MINIPROGRAMTYPE_MK") {
                req.miniprogramType =
                    if (MKCSettings.environmentCode != EnvironmentEnum.PROD.environmentCode()) WXMiniProgramObject.MINIPROGRAM_TYPE_TEST else WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
            }
        } else if (event["miniprogramType"] != null) {
            try {
                req.miniprogramType = event["miniprogramType"].toString().toFloat().toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        last = event
        if (api != null) {
            isSuccess = api!!.sendReq(req)
        }
        return isSuccess
    }

    /**
     * Incoming requests from WeChat are only logged.
     */
    override fun onReq(req: BaseReq) {
        System.out.println("onReq");
    }

    override fun onResp(resp: BaseResp?) {
        // Cleared before anything else, so canHandleResponse turns false even when no callback is
        // waiting.
        last = null;
        if (resp != null) {
            val map = HashMap<String, Any?>();
            try {
                map["errCode"] = resp.errCode;
                map["openId"] = resp.openId;
                map["errStr"] = resp.errStr;
            } catch (e: Exception) {
                e.printStackTrace();
            }
            // Pay, share and sign-in responses add their kind ("type": "1", "2", "3", as the page's
            // listeners read it) to the common errCode, openId and errStr fields; sign-in its code.
            if (resp is PayResp || resp is SendMessageToWX.Resp) {
                map["type"] = if (resp is PayResp) "1" else "2"
            } else if (resp is SendAuth.Resp) {
                map["code"] = resp.code;
                map["type"] = "3"
            } else if (resp is WXLaunchMiniProgram.Resp) {
                // Mini-program responses add extMsg but no "type" key.
                map["extMsg"] = resp.extMsg;
            }
            if (callBack != null) {
                // Worked out before the callback runs so the failure toast is shown only after the
                // listener has had the result; a sign-in response with a null or blank code counts
                // as failed.
                val isLoginFailed = (resp is SendAuth.Resp) && resp.code.isNullOrBlank()
                callBack?.callBack(map);
                callBack = null;
                // 登录结束后再弹Toast
                if (isLoginFailed) {
                    val failedResp = resp as SendAuth.Resp
                    // Falls back to the application when no activity is current.
                    val context = BaseApplication.instance.currentActivity
                        ?: BaseApplication.instance
                    Toast.makeText(
                        context,
                        context.getString(MiscIds.toast_wechat_login_failed),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    // Error code -2 is not reported; other failures go to the error reporter with
                    // the map text cut to 1500 characters.
                    if (failedResp.errCode != -2) {
                        UmengErrorReporter.reportWechatError(
                            failedResp.errCode, failedResp.errStr, failedResp.openId, map.toString().take(1500)
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds a launch from "originId" and "path", with type 0 unless a key overrides it. Here the
     * lower-case "miniprogramType" key is checked first, the reverse of launchMiniProgram, and
     * `last` is not set. Non-String values for the id or path throw a ClassCastException.
     */
    fun openminiprogram(map: Map<*, *>): Boolean {
        var isSuccess = false
        val launchMiniProReq = WXLaunchMiniProgram.Req()
        /* 拉起的小程序的username */
        launchMiniProReq.userName = map["originId"] as String?
        /* 拉起小程序页面的可带参路径 */
        launchMiniProReq.path = map["path"] as String?
        launchMiniProReq.miniprogramType = 0
        if (map["miniprogramType"] != null) {
            try {
                launchMiniProReq.miniprogramType =
                    map["miniprogramType"].toString().toFloat().toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (map["miniProgramType"] != null) {
            try {
                launchMiniProReq.miniprogramType =
                    map["miniProgramType"].toString().toFloat().toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        if (api != null) {
            isSuccess = api!!.sendReq(launchMiniProReq)
        }
        return isSuccess
    }

    /**
     * Copies the payment fields from the map by toString, leaving missing keys null, and uses the
     * registered `wxid` as the app id.
     */
    fun pay(event: Map<String, Any?>?): Boolean {
        var isSuccess = false
        if (event == null) {
            return false
        }
        val req = PayReq()
        req.transaction = buildTransaction("pay")
        req.appId = wxid
        req.packageValue = event["package"]?.toString()
        req.nonceStr = event["nonceStr"]?.toString()
        req.partnerId = event["partnerId"]?.toString()
        req.prepayId = event["prepayId"]?.toString()
        req.sign = event["sign"]?.toString()
        req.timeStamp = event["timeStamp"]?.toString()
        last = event
        if (api != null) {
            isSuccess = api!!.sendReq(req)
        }
        return isSuccess
    }

    /**
     * Re-creates and registers the api only when the id changes, so repeated calls with the same
     * id are no-ops. The application object is passed to the factory as its context.
     */
    fun registerAppId(wxid: String) {
        if (this.wxid != wxid) {
            this.wxid = wxid
            api = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), wxid)
            api!!.registerApp(wxid)
        }
    }

    /**
     * Writes the bitmap as PNG (the quality value does not reduce PNG output) and then recycles it
     * even if writing failed, so the caller must not use `bm` afterwards. Write errors are only
     * printed.
     */
    fun saveBitmap(bm: Bitmap, f: File) {
        try {
            val out = FileOutputStream(f)
            bm.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!bm.isRecycled) {
            bm.recycle()
        }
    }

    fun share(event: Map<String, Any?>?): Boolean {
        // Returns before `last` is set, so nothing is recorded as pending.
        if (event == null || api == null) {
            return false
        }
        var isSuccess = false
        val req = SendMessageToWX.Req()
        // A missing kind becomes the text "null"; kinds other than text or media send a request
        // with no message.
        val kind = event["kind"].toString()
        if ("text".equals(kind, ignoreCase = true)) {
            val text = event["text"].toString()
            val msg = WXMediaMessage()
            val textObj = WXTextObject()
            textObj.text = text
            msg.mediaObject = textObj
            msg.description = text
            req.message = msg
            req.transaction = buildTransaction(kind)
        } else if ("media".equals(kind, ignoreCase = true)) {
            val mediatype = event["mediatype"].toString()
            // A missing url gives an empty path; a non-String url throws a ClassCastException.
            val assetPath = if (event["url"] == null) "" else event["url"] as String
            req.transaction = buildTransaction(mediatype)
            val msg = WXMediaMessage()
            msg.title = event["title"] as String?
            msg.description = event["description"] as String?
            req.message = msg
            // Thumbnail sources in priority order: a String url or file path, raw bytes, then
            // base64 in "thumbnailData".
            val thumails = event["thumbnail"]
            if (thumails is String) {
                val thumail = "" + thumails
                if (thumail.startsWith("http")) {
                    // get() blocks the calling thread until Glide has loaded the image.
                    val bitmap = Glide.with(BaseApplication.instance.currentActivity)
                        .asBitmap()
                        .load(thumail)
                        .submit()
                        .get()
                    // Mini-program cards get a 500x400 thumbnail under 128000 bytes; everything
                    // else gets 250x250 under 30000 bytes.
                    msg.thumbData = if ("program".equals(
                            mediatype, ignoreCase = true
                        )
                    ) bitmap2Bytes(checkBitmap(bitmap, 500, true), 128000) else bitmap2Bytes(
                        checkBitmap(bitmap, 250, false), 30000
                    )
                } else {
                    val reader = File(thumail)
                    try {
                        val buffer = getFileByte(reader)
                        val bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.size)
                            ?: throw IOException()
                        val byteArray = if ("program".equals(mediatype, ignoreCase = true)) bitmap2Bytes(
                            checkBitmap(bitmap, 500, true), 128000
                        ) else {
                            bitmap2Bytes(checkBitmap(bitmap, 250, false), 30000)
                        }
                        msg.thumbData = byteArray
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            } else if (thumails is ByteArray) {
                msg.thumbData = thumails
            } else if (event["thumbnailData"] is String) {
                val base64Msg = event["thumbnailData"] as String
                val bytesContent = Base64.decode(base64Msg, Base64.DEFAULT)
                msg.thumbData = bytesContent
            }
            // Image data comes from a Bitmap, else a base64 String, else the url or path in
            // `assetPath`.
            if ("image".equals(mediatype, ignoreCase = true)) {
                if (event["imageData"] is Bitmap) {
                    val imageObj = WXImageObject(event["imageData"] as Bitmap)
                    msg.mediaObject = imageObj
                } else if (event["imageData"] is String) {
                    val curBitmap = base642Bitmap(event["imageData"] as String)
                    val imageObj = WXImageObject(curBitmap)
                    msg.mediaObject = imageObj
                } else {
                    val _context = BaseApplication.getInstance()
                    val imageObj: WXImageObject
                    // Newer WeChat versions get local images as a FileProvider uri
                    if (api!!.wxAppSupportAPI >= 0x27000D00) {
                        // Remote images are loaded the same way in both branches, as a bitmap
                        // requested at a 1000x1000 target; only local files differ.
                        if (assetPath.startsWith("http")) {
                            val bitmap = Glide.with(BaseApplication.getInstance())
                                .asBitmap()
                                .load(assetPath)
                                .into(1000, 1000)
                                .get();
                            imageObj = WXImageObject(bitmap)
                        } else {
                            imageObj = WXImageObject()
                            // A missing file leaves imagePath null.
                            imageObj.imagePath = getFileUri(_context, File(assetPath))
                        }
                    } else {
                        if (assetPath.startsWith("http")) {
                            val bitmap = Glide.with(BaseApplication.getInstance()).asBitmap()
                                .load(assetPath).into(1000, 1000).get();
                            imageObj = WXImageObject(bitmap);
                        } else {
                            imageObj = WXImageObject()
                            imageObj.imagePath = assetPath
                        }
                    }
                    msg.mediaObject = imageObj
                }
            } else if ("emoticon".equals(mediatype, ignoreCase = true)) {
                val emojiObj = WXEmojiObject()
                emojiObj.emojiPath = assetPath
                msg.mediaObject = emojiObj
            } else if ("webpage".equals(mediatype, ignoreCase = true)) {
                val webObj = WXWebpageObject()
                webObj.webpageUrl = assetPath
                msg.mediaObject = webObj
            } else if ("program".equals(mediatype, ignoreCase = true)) {
                val programObj = WXMiniProgramObject()
                // Mini-program shares resolve their type with the lower-case key first, then
                // camelCase; with neither, the debug flag chooses test or release.
                programObj.webpageUrl = event["webpageurl"] as String?
                if (event.containsKey("username") || event.containsKey("userName")) {
                    programObj.userName = (if (event.containsKey("username")) event["username"] else event.get(
                        "userName"
                    )).toString()
                }
                programObj.path = event["path"] as String?

                if (event["miniprogramType"] != null) {
                    try {
                        programObj.miniprogramType =
                            event["miniprogramType"].toString().toFloat().toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else if (event["miniProgramType"] != null) {
                    try {
                        programObj.miniprogramType =
                            event["miniProgramType"].toString().toFloat().toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    if (MKCSettings.debug) {
                        programObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_TEST
                    } else {
                        programObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
                    }
                }
                msg.mediaObject = programObj
            }
        }

        // An unknown or missing scene leaves the request's default scene.
        val scene = event["scene"]
        if ("session" == scene) {
            req.scene = SendMessageToWX.Req.WXSceneSession
        } else if ("timeline" == scene) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        } else if ("favorite" == scene) {
            req.scene = SendMessageToWX.Req.WXSceneFavorite
        }
        // Recorded even for kinds that built no message, just before sending.
        last = event
        if (api != null) {
            isSuccess = api!!.sendReq(req)
        }
        return isSuccess
    }

    /**
     * Scales uniformly by the smaller of the two ratios with filtering, so the result fits the box
     * and keeps its shape: 1000x600 into 250x250 gives scale 0.25 and a 250x150 bitmap. Smaller
     * images are scaled up.
     */
    fun zoomImg(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = bm.width
        val height = bm.height
        val scale =
            Math.min(newWidth.toFloat() / width, newHeight.toFloat() / height)
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        val newbm = Bitmap.createBitmap(
            bm, 0, 0, width, height,
            matrix, true
        )
        return newbm
    }
}
