/*
 * Builds the OkHttp clients and Retrofit builders that the API objects in this package extend and
 * share. getSimpleBuilder sets 30-second read and connect timeouts and an optional interceptor.
 * getBuilder adds a TokenAuthenticator, an interceptor that rewrites headers and tokens, and
 * ErrorReportInterceptor on top of it. getRetrofitBuilder wraps that client with a base URL, Gson
 * conversion and two call adapter factories. Header values and tokens come from MKCSettings,
 * BaseApplication, local storage and the token manager each time a request runs, not when the
 * client is built.
 */
package com.hp.torderio.net

import com.hp.torderio.AppConfig
import com.hp.torderio.BaseApplication
import com.hp.torderio.config.MKCGlobal
import com.hp.torderio.config.MKCSettings
import com.hp.torderio.net.converter.ErrorHandlingCallAdapterFactory
import com.hp.torderio.utils.AppInitializer
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.report.ErrorReportInterceptor
import app.report.TokenAuthenticator
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

open class ApiClient {

    /**
     * Timeouts are in seconds and are converted to Long when getSimpleBuilder applies them.
     */
    val READ_TIMEOUT_DEFAULT = 30

    val CONNECT_TIMEOUT_DEFAULT = 30

    companion object {
        const val TAG = "API_LOG"

    }

    private class TrustAllManager : X509TrustManager {

        override fun checkClientTrusted(certs: Array<X509Certificate>, authType: String) {

        }

        override fun checkServerTrusted(certs: Array<X509Certificate>, authType: String) {

        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return emptyArray()
        }
    }

    /**
     * The reified T lets the service interface be resolved where it is called, so callers write
     * getRetrofitService<SomeApi>() without passing a Class. Each call builds a fresh OkHttpClient
     * and Retrofit instance.
     */
    inline fun <reified T : Any> getRetrofitService(
        jwt_token: String? = AppConfig.endpoint.jwt_track,
        dynamicParams: HashMap<String, String>? = null
    ): T {

        return getRetrofitBuilder(jwt_token, dynamicParams).build().create(T::class.java)
    }

    /**
     * Each entry is matched with contains against the full request URL in getBuilder. A URL
     * containing any of them never gets the token manager's access_token query parameter or
     * Authorization header. The list is read from AppConfig.endpoint when each ApiClient instance
     * is constructed.
     */
    val ignoreAccessTokenList: List<String> = listOf(
        AppConfig.endpoint.splunk_url,
        AppConfig.endpoint.oauth_wechat_binding,
        AppConfig.endpoint.auth_wechat_tokens,
        AppConfig.endpoint.devices_api
    )


    /**
     * The given interceptor is registered before the ones getBuilder adds, because getBuilder
     * chains onto this builder.
     */
    fun getSimpleBuilder(interceptor: Interceptor?=null): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder().readTimeout(
            READ_TIMEOUT_DEFAULT.toLong(),
            TimeUnit.SECONDS
        )
            .connectTimeout(
                CONNECT_TIMEOUT_DEFAULT.toLong(),
                TimeUnit.SECONDS
            )

        if(interceptor!=null){
            builder.addInterceptor(interceptor)
        }
        if (MKCSettings.debug) {
            // 创建信任管理器
            val trustManager = TrustAllManager()

            // 创建 SSL 上下文
            val sslContext = SSLContext.getInstance("TLSv1.2")
            sslContext.init(null, arrayOf(trustManager), SecureRandom())

            // 获取 SSLSocket 工厂
            val sslSocketFactory = sslContext.socketFactory

            // 设置 Hostname 验证
            builder.sslSocketFactory(sslSocketFactory, trustManager)
                .hostnameVerifier { _, _ -> true }
        }

        return builder
    }
    /**
     * The interceptor runs for every call made on the built client. Later header() calls replace
     * earlier ones with the same name, so a dynamicParams entry named Authorization is overwritten
     * whenever an access token or JWT is attached below.
     */
    fun getBuilder(dynamicParams: HashMap<String, String>? = null): OkHttpClient.Builder {

        return getSimpleBuilder().authenticator(TokenAuthenticator())
            .addInterceptor { chain ->
                // Get the request from the chain.
                val original = chain.request()
                // The string form is used for all the URL matching below, while original.url is
                // kept for rebuilding the URL.
                val originalUrl = original.url.toString()

                val requestBuilder = original.newBuilder()
                dynamicParams?.let {
                    it.forEach {
                        requestBuilder.header(it.key, it.value)
                    }
                }
                // Only a platform header already on the original request prevents this default;
                // header() replaces rather than appends, so exactly one value remains.
                if (!original.headers.names().contains("platform")) {
                    requestBuilder.header("platform", "native");

                }
                requestBuilder.header("Accept-Language", MKCSettings.lang)
                    .header("UICulture", MKCSettings.lang)
                    .header("Culture", MKCSettings.lang)
                    .header("Subsidiary", MKCSettings.subsidiary)
                    .header("device_id", MKCSettings.deviceId)
                    .header(
                        "User-Agent",
                        MKCSettings.safeUserAgent + " " + MKCSettings.userAgent
                    ).header("mk-app-version", MKCSettings.appVersionName)

                // True when the URL contains splunk_url; such requests get no User-Authorization
                // header.
                val isShouldCache = originalUrl.contains(AppConfig.endpoint.splunk_url)
                // This is exact string equality, so the token URL with any query string added does
                // not match.
                val isSkipCheck = originalUrl == AppConfig.endpoint.auth_public_tokens
                if (!isShouldCache) {
                    BaseApplication.instance.profile2?.user_token?.let {
                        requestBuilder.header("User-Authorization", "Bearer $it")
                    }
                }
                // The stored token only gates this step. When it is null or blank, no access token
                // is fetched, and the value actually attached comes from syncGetAccessToken.
                val old_token = MKCGlobal.localStorage.getString("ACCESS_TOKEN")
                if (!old_token.isNullOrBlank()) {
                    var ignoreAccessToken = ignoreAccessTokenList.any { url ->
                        originalUrl.contains(url)
                    }

                    if (!isSkipCheck && !ignoreAccessToken) {
                        // Runs synchronously on the OkHttp thread executing the interceptor. A
                        // null result leaves the request without an access token.
                        val access_token = AppConfig.tokenManager.syncGetAccessToken()
                        access_token?.let {
                            // Removing the parameter first keeps exactly one access_token:
                            // ?a=1&access_token=old becomes ?a=1&access_token=new.
                            val newUrl = original.url.newBuilder()
                                .removeAllQueryParameters("access_token")
                                .addQueryParameter("access_token", it) // 添加新的参数和值
                                .build()
                            requestBuilder.header("Authorization", "Bearer $it")
                                .url(newUrl)
                        }
                    }
                }

                // This check comes after the access-token step, so for jwt_track URLs this
                // Authorization header replaces any set above.
                if (originalUrl.contains(AppConfig.endpoint.jwt_track)) {
                    val jwt=AppInitializer.getOrGenerateJwt(MKCSettings.environmentCode);

                    // The URL is rebuilt from original.url, so an access_token parameter added
                    // above does not survive for these URLs; only the user_id removal applies.
                    requestBuilder.url( original.url.newBuilder().removeAllQueryParameters("user_id").build())

                    requestBuilder.header("Authorization", "Bearer $jwt");
                }
                val newRequest: Request = requestBuilder.build()
                chain.proceed(newRequest)
            }
            .addInterceptor(ErrorReportInterceptor())
    }

    fun getRetrofitBuilder(
        jwt_token: String? = AppConfig.endpoint.jwt_track,
        dynamicParams: HashMap<String, String>? = null
    ): Retrofit.Builder {
        // When jwt_token is null, the base URL falls back to jwt_track.
        // ErrorHandlingCallAdapterFactory is registered before RxJava2CallAdapterFactory, and
        // Retrofit consults adapter factories in registration order, so it gets the first chance
        // at each return type.
        return Retrofit.Builder().baseUrl(jwt_token?:AppConfig.endpoint.jwt_track)
            .client(
                getBuilder(dynamicParams).build()
            ).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(
                ErrorHandlingCallAdapterFactory.create()
            ).addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
    }

    /**
     * Null input still goes through Gson, which serializes it as the JSON text null.
     */
    fun json2RequestBody(json: Any?): RequestBody {
        return json2RequestBody(jsonStr = BaseApplication.instance.gson.toJson(json)
        )

    }
    /**
     * The named argument in the overload above selects this String overload instead of recursing
     * into the Any? one.
     */
    fun json2RequestBody(jsonStr: String): RequestBody {
        return jsonStr.toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()

        )
    }
}
