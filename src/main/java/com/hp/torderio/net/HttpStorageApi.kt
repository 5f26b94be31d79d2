/*
 * Handles storage traffic. Retrofit calls request storage authorization from configured endpoints
 * or fetch a URL as text. The two upload methods bypass Retrofit and PUT a body directly to an
 * S3-style URL, using a new OkHttpClient on each call. startS3Upload sends signed x-amz headers
 * taken from a CreateS3UploadHeader, while uploadToS3 sends only the content type, the acl and the
 * user agent. Upload results reach the caller only through the OkHttp Callback.
 */
package com.hp.torderio.net

import com.hp.torderio.AppConfig
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.model.upload.CreateS3UploadHeader
import com.hp.torderio.model.upload.EventsPlanningsAuthItem
import com.hp.torderio.model.upload.StorageAuthRequest
import com.hp.torderio.model.upload.StorageAuthResponse

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import retrofit2.Response

object HttpStorageApi : ApiClient() {
    /**
     * This holds the Lazy object itself rather than delegating to it, so each use goes through
     * service.value; creation still happens only once, on first access.
     */
    private val service = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getRetrofitBuilder()
                .build()
                .create(StorageAuthApi::class.java)
    }

    /**
     * Takes a full URL instead of a configured endpoint and emits the response body as a String.
     */
    fun fetchString(url: String): Observable<String> {
        return service.value.getString(url)
    }

    /**
     * 向服务端请求存储授权（retrofit)
     */
    fun authorizeStorage(request: StorageAuthRequest?): Observable<Response<StorageAuthResponse>> {
        return service.value.storageAuthorization(AppConfig.endpoint.aws_storageauth_eks, request)
    }
    /**
     * Reuses the storageAuthorization call with the events-plannings URL from intouchEndpoint and
     * returns the body as an untyped Map.
     */
    fun authorizeEventsPlannings(item: EventsPlanningsAuthItem?): Observable<Response<Map<String, Any>>> {
        return service.value.storageAuthorization(AppConfig.intouchEndpoint?.events_plannings_s3_api, item)
    }
    /**
     * 使用okhttp上传文件到服务器
     * @param tag request tag
     */
    fun startS3Upload(uploadUrl: String, body: RequestBody, header: CreateS3UploadHeader,
                      tag: String, callback: Callback): OkHttpClient {
        // Each of these fields is force-unwrapped below, so a null authorization, content type,
        // sha256 or date throws NullPointerException before any request is sent.
        val authorization = header.authorization
        val contentLength = header.contentLength
        val contentType = header.contentType
        val xAmzContentSha256 = header.getxAmzContentSHA256()
        val xAmzDate = header.getxAmzDate()
        //Request.Builder: 用来创建okhttp的请求的，一般会有url 和各种header
        val builder = Request.Builder().url(uploadUrl).tag(tag).addHeader("Authorization", authorization!!)
                .addHeader("Content-Length", contentLength.toString()).addHeader("Content-Type", contentType!!)
                .addHeader("x-amz-content-sha256", xAmzContentSha256!!)
                .addHeader("x-amz-server-side-encryption", "AES256")
                .addHeader("x-amz-date", xAmzDate!!)
                .addHeader("User-Agent", MKCSettings.safeUserAgent + " " + MKCSettings.userAgent)
        //生成的用在okhttp的request : 请求方法是put
        val request = builder.put(body).build()
        // A fresh client is built for each upload with the default read and connect timeouts;
        // returning it lets the caller reach its dispatcher, for example to cancel by the tag set
        // above.
        val okHttpClient = OkHttpClient.Builder().readTimeout(READ_TIMEOUT_DEFAULT.toLong(),  TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT_DEFAULT.toLong(), TimeUnit.SECONDS).build()
        //call: 是用来发请求的
        val okHttpCall = okHttpClient.newCall(request)
        //发送异步请求到服务器，并设置一个回调。onResponse : 是子线程的回到，如果要操作UI,需要切回主线程
        okHttpCall.enqueue(callback)
        //返回okhttpclient 给调用者
        return okHttpClient
    }

    /**
     * Uploads [body] to [uploadUrl] with a PUT request carrying the content type and the acl header.
     */
    fun uploadToS3(uploadUrl: String, body: RequestBody, header: CreateS3UploadHeader, callback: Callback) {
        // no authorization header.
        val contentType = header.contentType
        // A null content type throws here, before the request is built.
        val builder = Request.Builder().url(uploadUrl)
                .addHeader("Content-Type", contentType!!)
                .addHeader("x-amz-acl", header.acl)
                .addHeader("User-Agent", MKCSettings.safeUserAgent + " " + MKCSettings.userAgent)

        val request = builder.put(body).build()
        // Like startS3Upload, this builds its own client, but it returns nothing and sets no tag,
        // so the caller gets no handle to cancel the call.
        val okHttpClient = OkHttpClient.Builder().readTimeout(READ_TIMEOUT_DEFAULT.toLong(), TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT_DEFAULT.toLong(), TimeUnit.SECONDS).build()
        val call = okHttpClient.newCall(request)
        // Returns right after enqueueing; success or failure arrives only through the callback.
        call.enqueue(callback)
    }
}
