/*
 * Builds and holds the single Retrofit FaceService used by the SDK. init must run first to set the
 * context and base URL, because service is created lazily from those lateinit fields on first
 * access, and a later init does not rebuild it. Each request passes through OkHttp interceptors in
 * the order query, header, cache, logging, backed by a 50 MiB disk cache and TLS that uses the
 * platform's default trust store.
 */
package com.belretra.facesdk.net

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import api.FaceService
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import faceauth.FaceAuthSdk
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import utils.NetworkUtils

object RetrofitManager {

    lateinit var mContext: Context

    lateinit var baseUrl: String

    private const val TOKEN_WAY_HEADER = "X-Tsign-token-way"
    private const val TOKEN_HEADER = "X-Tsign-token"
    private const val OPEN_APP_ID_HEADER = "X-Tsign-Open-App-Id"
    private const val OPEN_APP_SECRET_HEADER = "X-Tsign-Open-App-Secret"

    private const val OPEN_TENANT_ID_HEADER = "X-Tsign-Open-Tenant-Id"
    private const val CLIENT_ID_HEADER = "X-Tsign-Client-Id"
    private const val SERVICE_GROUP_HEADER = "X-Tsign-Service-Group"

    private const val CONTENT_MD5_HEADER = "Content-MD5"
    private const val CONTENT_TYPE_HEADER = "Content-Type"

    /**
     * Built once, under a lock, on first access; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    val service: FaceService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createRetrofit(mContext).create(FaceService::class.java)
    }

    fun init(context: Activity, baseUrl: String) {
        this.mContext = context
        this.baseUrl = baseUrl
    }

    /**
     * Gives other code the service group header name; proceedWithHeader sets this header on every
     * request.
     */
    val serviceGroupHeader: String
        get() = SERVICE_GROUP_HEADER


    // 使用系统默认的证书校验
    private fun getTrustManager(): X509TrustManager {
        // Passing a null KeyStore makes the factory load the system's default CA certificates; the
        // first X509TrustManager it returns is used.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    private fun createRetrofit(context: Context): Retrofit {
        // Calls made through this adapter are subscribed on the io scheduler, so callers need not
        // add subscribeOn; the adapter is then wrapped by RxErrorHandlingFactory.
        val rxJava2CallAdapterFactory =
            RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getOkHttpClient(context))
            .addCallAdapterFactory(RxErrorHandlingFactory(rxJava2CallAdapterFactory))
            .addConverterFactory(GsonConverterFactory.create())
            .build()


    }

    private fun getOkHttpClient(context: Context): OkHttpClient {

        val loggingInterceptor = HttpLoggingInterceptor()

        // Full request and response bodies are logged only when the app is built debuggable;
        // otherwise logging is off.
        loggingInterceptor.setLevel(
            if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) HttpLoggingInterceptor.Level.BODY
            else HttpLoggingInterceptor.Level.NONE
        )

        val cacheFile = File(context.cacheDir, "cache")
        // 50 * 1024 * 1024 = 52,428,800 bytes, stored in a folder named cache under the app's
        // cache directory.
        val cache = Cache(cacheFile, (50 * 1024 * 1024).toLong())
        return OkHttpClient.Builder()
            .addInterceptor(addQueryParameterInterceptor())
            .addInterceptor(addHeaderInterceptor())
            .addInterceptor(addCacheInterceptor(context))
            .addInterceptor(loggingInterceptor)
            .cache(cache)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .sslSocketFactory(getSSLFactory(), getTrustManager())
            .build()


    }

    /**
     * 设置缓存
     */
    private fun addCacheInterceptor(context: Context): Interceptor {
        return Interceptor { chain -> proceedWithCache(context, chain) }
    }

    private fun proceedWithCache(context: Context, chain: Interceptor.Chain): Response {
        var request = chain.request()
        // With no network the request is forced onto the cache; if nothing matching is stored,
        // OkHttp answers with a 504 status instead of going to the network.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build()
        }
        val originalResponse = chain.proceed(request)
        if (NetworkUtils.isNetworkAvailable(context)) {
            val maxAge = 0
            originalResponse.newBuilder()
                    .header("Cache-Control", "public, max-age=$maxAge")
                    .removeHeader("Retrofit")
                    .build()
        } else {
            // 60 * 60 * 24 * 28 = 2,419,200 seconds, that is 28 days of allowed staleness.
            val maxStale = 60 * 60 * 24 * 28
            originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                    .removeHeader("nyn")
                    .build()
        }
        return originalResponse
    }

    /**
     * 设置头
     */
    private fun addHeaderInterceptor(): Interceptor {
        return Interceptor { chain -> proceedWithHeader(chain) }
    }

    private fun proceedWithHeader(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // header() replaces any existing value of the same name, and header names match
        // case-insensitively, so this sets Content-Type despite the spelling content-Type; the
        // service group header carries the SDK's tag.
        val request = original.newBuilder()
            .header("content-Type", "application/json")
            .header(serviceGroupHeader, FaceAuthSdk.getSdkTag())
            .method(original.method, original.body)
            .build()
        return chain.proceed(request)
    }


    /**
     * 设置公共参数
     */
    private fun addQueryParameterInterceptor(): Interceptor {
        return Interceptor { chain -> proceedWithQuery(chain) }
    }

    private fun proceedWithQuery(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val modifiedUrl = request.url.newBuilder()
            .build()
        val newRequest = request.newBuilder()
            .url(modifiedUrl)
            .build()
        return chain.proceed(newRequest)
    }

    private fun getSSLFactory(): SSLSocketFactory {
        val trustManagers = arrayOf<TrustManager>(getTrustManager())
        // The SSLContext gets the same default trust manager, so the socket factory and the trust
        // manager handed to OkHttp agree.
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustManagers, SecureRandom())
        return sslContext.socketFactory
    }
}
