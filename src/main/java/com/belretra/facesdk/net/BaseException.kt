/*
 * Turns any failure from the network layer into a BaseException with a numeric code and a Chinese
 * message meant for the user. convert sorts the throwable by type: HTTP statuses go through
 * mapHttpException, JSON parse errors get -3, other IO errors -2, and anything else keeps or gains
 * a BaseException.
 */
package com.belretra.facesdk.net

import android.util.MalformedJsonException
import retrofit2.HttpException
import com.google.gson.JsonSyntaxException
import java.io.IOException

class BaseException : RuntimeException {

    var code: Int? = null
    private var _msg: String? = null

    /**
     * Prefers the text given to a constructor; with the Throwable constructor it falls back to the
     * cause's toString, which RuntimeException(Throwable) stores as its message.
     */
    override val message: String?
        get() = _msg ?: super.message

    constructor(s: String?) {
        code = 0
        this._msg = s
    }

    constructor(throwable: Throwable) : super(throwable) {
        code = 0
    }

    constructor(code: Int?, s: String?) {
        this.code = code
        this._msg = s
    }

    companion object {
        /**
         * 是否是debug
         */
        private val isDebug: Boolean
            get() = false

        /**
         * A listed status keeps its number as code, e.g. 401 gives code 401 with a re-login
         * message; any other status, such as 418, gives code -1 and the generic text because
         * isDebug returns false.
         */
        private fun mapHttpException(e: HttpException): BaseException {
            return when (e.code()) {
                400 -> {
                    //请求参数有误
                    BaseException(code = 400, s = "服务异常(400)，请稍后重试")
                }
                401 -> {
                    //未授权（带上token）
                    BaseException(code = 401, s = "登录信息失效，请重新登录")
                }
                403 -> {
                    //拒绝登录
                    BaseException(code = 403, s = "服务异常(403)，请稍后重试")
                }
                404 -> {
                    //资源未找到
                    BaseException(code = 404, s = "服务异常(404)，请稍后重试")
                }
                429 -> {
                    BaseException(code = 429, s = "服务繁忙，请稍后重试")
                }
                500 ->
                    //服务器异常
                    BaseException(code = 500, s = "服务异常(500)，请稍后重试")
                502 -> {
                    BaseException(code = 502, s = "服务异常(502)，请稍后重试")
                }
                503 ->
                    //服务异常
                    BaseException(code = 503, s = "服务异常(503)，请稍后重试")
                504 ->
                    //服务器繁忙
                    BaseException(code = 504, s = "服务繁忙(504)，请稍后重试")
                else -> if (isDebug) {
                    BaseException(code = e.code(), s = e.toString())
                } else {
                    BaseException(code = -1, s = "服务异常，请稍后重试")
                }
            }
        }

        fun convert(th: Throwable): BaseException {
            th.printStackTrace()
            // The JSON branch has to come before the IOException branch, because both
            // MalformedJsonException types extend IOException and would otherwise be reported as a
            // network outage with code -2.
            return if (th is HttpException) {
                mapHttpException(th)
            } else if (th is MalformedJsonException || th is JsonSyntaxException || th is com.google.gson.stream.MalformedJsonException) {
                if (isDebug) {
                    BaseException(code = -3, s = th.toString())
                } else {
                    BaseException(code = -3, s = "服务异常，请稍后重试")
                }
            } else if (th is IOException) {
                if (isDebug) {
                    BaseException(code = -2, s = th.message)
                } else {
                    BaseException(code = -2, s = "当前网络不可用，请检查您的网络设置")
                }
            } else if (th is BaseException && (th as BaseException).code != null && (th as BaseException).code == 10000021) {
                // A BaseException carrying code 10000021 is replaced by a new one with code 0 and
                // a busy message.
                BaseException(s = "服务繁忙，请稍后重试")
            } else {
                // Any other BaseException passes through unchanged, so converting twice keeps its
                // code; other throwables are wrapped with code 0.
                if (th is BaseException) th else BaseException(th)
            }
        }

        @JvmStatic
        fun create(e: Throwable): BaseException {
            return convert(e)
        }
    }
}
