/*
 * Sends custom error logs to the Umeng crash SDK for one-key-login, WeChat and HTTP failures. HTTP
 * failures pass through reportHttpError, which drops ignored status codes, strips the query, and
 * checks a per-URL timestamp in shared preferences so each URL is reported at most once per hour.
 * For a reported call it gathers masked headers, the request body and the response body, then
 * records the report time. The four report methods catch and discard their own exceptions.
 */
package com.hp.torderio.utils

import android.content.Context
import com.hp.torderio.BaseApplication
import com.umeng.umcrash.UMCrash
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

object UmengErrorReporter {

    // 忽略上报的HTTP状态码
    private val ignoredStatusCodes = setOf(400, 401, 403, 404)

    // 上报时隐藏取值的请求头
    private val redactedHeaders = setOf("authorization", "proxy-authorization", "cookie")

    /**
     * 上报一键登录Token失败到友盟
     */
    fun reportOneKeyLoginError(errCode: Int, failInfo: String) {
        try {
            val customId = "OneKeyLoginTokenFail code:${errCode}"
            val customMessage = "failInfo:$failInfo"

            UMCrash.generateCustomLog(
                customId,
                "OneKeyLoginTokenFail",
                customMessage,
                false, false
            )
        } catch (e: Exception) {

        }
    }

    /**
     * 上报网络错误到友盟
     */
    fun reportNetworkError(errCode: Int, apiURL: String, errorInfo: List<String>) {
        try {
            // Each collected line becomes one line of the logged message.
            val customMessage = errorInfo.joinToString("\n")
            val customId = "errCode:$errCode API地址:$apiURL"
            UMCrash.generateCustomLog(
                customId,
                "NetworkError",
                "$customMessage",
                false, false
            )
        } catch (e: Exception) {

        }
    }

    /**
     * 收集错误
     */
    private fun collectErrorInfoFromHttp(request: Request, response: Response): List<String> {
        // Lines are added in the order Headers, Request Body, Response Body; a failure at any step
        // returns whatever was added before it.
        val errorInfo = mutableListOf<String>()

        try {
            // 收集header信息
            val headersStr = try {
                val headersMap = request.headers.toMultimap()
                // Only the first value of a repeated header is kept, formatted as "name": "value".
                val headersList = headersMap.entries.joinToString(", ") { (key, values) ->
                    val value =
                        if (redactedHeaders.contains(key.lowercase())) "██"
                        else values.firstOrNull() ?: ""
                    "\"$key\": \"$value\""
                }
                if (headersList.isNotEmpty()) "[$headersList]" else ""
            } catch (e: Exception) {
                ""
            }

            try {
                if (headersStr.isNotEmpty()) {
                    errorInfo.add("Headers:$headersStr")
                }

                // 收集请求体信息
                var hasRealRequestBody = false

                val requestBody = request.body
                if (requestBody != null) {
                    try {
                        val buffer = Buffer()
                        requestBody.writeTo(buffer)
                        val bodyString = buffer.readUtf8()
                        if (bodyString.isNotEmpty()) {
                            // Bodies over 2000 characters keep the first 2000 plus a truncated
                            // marker.
                            val truncated =
                                if (bodyString.length > 2000) bodyString.substring(0, 2000) + "...(truncated)"
                                else bodyString
                            errorInfo.add("Request Body:$truncated")
                            hasRealRequestBody = true
                        }
                    } catch (e: Exception) {
                        // 读取请求体失败，忽略
                    }
                }

                // 如果没有真实请求体，添加空对象 {}
                if (!hasRealRequestBody) {
                    // An absent, empty or unreadable request body is still reported, as {}.
                    errorInfo.add("Request Body:{}")
                }

                // 收集响应体信息
                try {
                    // peekBody reads a copy of the response body, so the caller can still consume
                    // the original afterwards.
                    val responseBody = response.peekBody(Long.MAX_VALUE).string()
                    if (responseBody.isNotEmpty()) {
                        val truncatedResp =
                            if (responseBody.length > 2000) responseBody.substring(0, 2000) + "...(truncated)"
                            else responseBody
                        errorInfo.add("Response Body:$truncatedResp")
                    }
                } catch (e: Exception) {
                    // 读取响应体失败，忽略
                }
            } catch (e: Exception) {
                // 出错时返回已收集的信息
            }

            return errorInfo
        } catch (e: Exception) {
            return errorInfo
        }
    }

    /**
     * 上报微信授权错误到友盟
     */
    fun reportWechatError(
        errCode: Int?,
        errStr: String?,
        openId: String?,
        map: String?
    ) {
        try {
            // Null arguments are written as the text null so every field appears; map is appended
            // only when it has non-blank text.
            val customId = "WechatSDKError errCode:${errCode ?: "null"}"
            val customMessage = buildString {
                append("errStr:${errStr ?: "null"}")
                append(" openId:${openId ?: "null"}")
                if (!map.isNullOrBlank()) {
                    append(" map:$map")
                }
            }

            UMCrash.generateCustomLog(
                customId,
                "WechatSDKError",
                "$customMessage",
                false, false
            )
        } catch (e: Exception) {

        }
    }

    /**
     * Reports only when the code is not ignored, the stripped URL is non-empty and it was not
     * reported in the past hour; the report time is written only after sending.
     */
    fun reportHttpError(request: Request, response: Response, code: Int) {
        try {
            // 检查是否是需要忽略的错误码
            if (ignoredStatusCodes.contains(code)) {
                return
            }

            // 获取API URL并剥离参数
            val fullUrl = request.url.toString()
            // Dropping the query makes calls that differ only in parameters share one hourly slot.
            val strippedUrl = stripQuery(fullUrl)

            if (strippedUrl.isEmpty()) {
                return
            }

            // 检查是否需要上报（1小时内相同URL只上报1次）
            if (!shouldReport(strippedUrl)) {
                return
            }

            // 收集错误信息
            val errorInfo = collectErrorInfoFromHttp(request, response)

            // 上报错误信息
            reportNetworkError(code, strippedUrl, errorInfo)

            // 记录上报时间
            recordReportTime(strippedUrl)

        } catch (e: Exception) {
        }
    }

    /**
     * 检查是否应该上报
     * @param apiURL API地址
     * @return true表示应该上报，false表示在1小时内已上报过
     */
    fun shouldReport(apiURL: String): Boolean {
        // Report times are keyed by the MD5 of the URL; a stored 0 or no entry means the URL has
        // never been reported.
        val prefs = BaseApplication.getInstance().getSharedPreferences("API_ERROR_CACHE", Context.MODE_PRIVATE)
        val key = md5(apiURL)
        val lastTime = prefs.getLong(key, 0L)

        if (lastTime == 0L) {
            return true
        }

        // 检查是否超过1小时
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastTime
        val oneHourInMillis = 60 * 60 * 1000L // 1小时 = 3600000毫秒

        // A report 3,600,000 ms ago still blocks; at 3,600,001 ms the URL may be reported again.
        return timeDiff > oneHourInMillis
    }

    /**
     * 记录上报时间
     */
    fun recordReportTime(apiURL: String) {
        val prefs = BaseApplication.getInstance().getSharedPreferences("API_ERROR_CACHE", Context.MODE_PRIVATE)
        val key = md5(apiURL)
        prefs.edit()
            .putLong(key, System.currentTimeMillis())
            .apply()
    }

    /**
     * 剥离URL参数
     */
    fun stripQuery(urlString: String): String {
        // Everything from the first ? on is removed; a URL without ? is returned unchanged.
        if (urlString.isEmpty()) return ""

        // 按"?"分割，取第一部分
        val components = urlString.split("?")
        return components.firstOrNull() ?: urlString
    }

    /**
     * 计算字符串的MD5哈希值
     */
    private fun md5(input: String): String {
        // Produces 32 lowercase hex characters; if MD5 is unavailable the String hashCode is used
        // as the key instead.
        return try {
            val md = java.security.MessageDigest.getInstance("MD5")
            md.digest(input.toByteArray()).joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            input.hashCode().toString()
        }
    }
}
