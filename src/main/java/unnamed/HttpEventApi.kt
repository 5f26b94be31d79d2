package unnamed

import com.hp.torderio.event.model.CheckUpdateRequest
import com.hp.torderio.event.model.DeviceEventResponse
import com.hp.torderio.event.model.LaunchEventRequest
import com.hp.torderio.event.model.LoginEventRequest
import com.hp.torderio.event.model.LoginEventResponse
import com.hp.torderio.event.net.HttpEventService
import com.hp.torderio.model.BaseResponse
import com.hp.torderio.net.ApiClient
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Response
import kotlin.LazyThreadSafetyMode

object HttpEventApi : ApiClient() {
    /**
     * Built on first use and guarded by a lock, so concurrent first callers share one service
     * instance. Its OkHttp client is built by getBuilder, so these event calls share the app's
     * client configuration.
     */
    private val service: HttpEventService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getRetrofitBuilder()
            .client(getBuilder().build())
            .build()
            .create(HttpEventService::class.java)
    }

    /**
     * Returns an unexecuted Call; the caller decides whether to enqueue or execute it. A null
     * request is still passed to json2RequestBody, which builds the body.
     */
    fun launchEvent2(
        url: String,
        request: LaunchEventRequest?
    ): Call<BaseResponse<*>> {
        return service.launchEvent(url, json2RequestBody(request))
    }

    fun loginEvent2(
        url: String,
        request: LoginEventRequest?
    ): Observable<Response<BaseResponse<LoginEventResponse?>?>> {
        return service.loginEvent(url, json2RequestBody(request))
    }

    /**
     * Parameter order is request then url, the reverse of the launch and login methods.
     */
    fun updateDeviceEvent(
        request: CheckUpdateRequest?,
        url: String
    ): Call<DeviceEventResponse> {
        return service.updateDevice(url, json2RequestBody(request))
    }

    fun createDeviceEvent(
        request: CheckUpdateRequest?,
        url: String
    ): Call<DeviceEventResponse> {
        return service.createDevice(url, json2RequestBody(request))
    }
}
