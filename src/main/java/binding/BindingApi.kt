/*
 * The Retrofit service is built lazily from ApiClient's builder on the first call. bindWechat then
 * posts to the binding URL read from AppConfig at call time.
 */
package binding

import com.hp.torderio.AppConfig
import com.hp.torderio.model.login.WeChatBindingResponse
import com.hp.torderio.model.login.WechatBindingRequest
import com.hp.torderio.net.ApiClient
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Binds the WeChat account met at login (its binding code) to the account that the given access
 * token belongs to; that token is not the stored one yet, so it is sent here.
 */
object BindingApi : ApiClient() {

    private interface Service {
        @POST
        fun bindWechat(
            @Url url: String,
            @Header("Authorization") authorization: String,
            @Body request: WechatBindingRequest
        ): Observable<Response<WeChatBindingResponse>>
    }

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build only one
     * service.
     */
    private val service by lazy { getRetrofitBuilder().build().create(Service::class.java) }

    fun bindWechat(request: WechatBindingRequest, accessToken: String?): Observable<Response<WeChatBindingResponse>> {
        // Because the result is wrapped in Response, HTTP error codes arrive as values and only
        // transport failures reach onError. A null token is sent as the text Bearer null.
        return service.bindWechat(AppConfig.endpoint.oauth_wechat_binding, "Bearer $accessToken", request)
    }
}
