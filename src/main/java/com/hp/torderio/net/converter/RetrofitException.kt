/*
 * Turns any Throwable from a Retrofit call into one RuntimeException that carries a Kind, plus the
 * request URL and raw Response when they are known. asRetrofitException is the entry point, and
 * each of the three factory methods fixes the Kind and keeps the original error as the cause.
 */
package com.hp.torderio.net.converter

import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response

class RetrofitException //返回从服务器收到的错误消息
//请求返回的服务器的原始未经过转换解析的返回信息
//返回分类，如果是http错误，则可以通过类型，来判断具体的错误信息，否则需要通过其他手段
    private constructor(
        message: String?
        //返回请求的'Url'。
        , val url: String?, val response: Response<*>?, val kind: Kind
        , cause: Throwable,
    ) : RuntimeException(message,cause) {

    //错误类型的分类
    enum class Kind {
        //网络错误
        NETWORK, //HTTP错误
        HTTP, //未预料到的错误.这些错误往往很奇怪，并且应该注意。
        UNEXPECTED
    }

    //判断错误的分类
    companion object {

        fun httpError(
            url: String,
            response: Response<*>,
            httpException: HttpException
        ): RetrofitException {
            // For example, code 404 with the reason "Not Found" gives the message "404 Not Found".
            val message = response.code().toString() + " " + response.message()
            return RetrofitException(message, url, response, Kind.HTTP, httpException)
        }

        fun networkError(exception: IOException): RetrofitException {
            return RetrofitException(exception.message, null, null, Kind.NETWORK, exception)
        }

        fun unexpectedError(exception: Throwable): RetrofitException {
            return RetrofitException(exception.message, null, null, Kind.UNEXPECTED, exception)
        }

        fun asRetrofitException(throwable: Throwable): RetrofitException {
            // 我们有一个抛出的HTTP错误吗?  检查类型构造函数和原始返回对象。
            if (throwable is RetrofitException) {
                // An error that is already converted is returned unchanged, so wrapping twice
                // never nests.
                return throwable
            }
            if (throwable is HttpException) {
                val response = throwable.response()
                // An HttpException with no response falls through to the checks below and becomes
                // UNEXPECTED, because HttpException is not an IOException.
                if (response != null) {
                    return httpError(response.raw().request.url.toString(),
                        response, throwable)
                }
            }
            return if (throwable is IOException) {
                networkError(throwable)
            } else {
                unexpectedError(throwable)
            }
        }
    }

    override fun toString(): String {
        // errorBody().string() reads the body stream, so a second toString call may not show the
        // body again.
        return  super.toString() + " : " + kind + " : " + url + " : "+response?.errorBody()?.string()

    }
}
