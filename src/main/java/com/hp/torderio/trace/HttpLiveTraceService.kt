/*
 * A Retrofit interface. The full upload address comes with each call through @Url, the map becomes
 * the request body, and the response arrives as an RxJava Observable.
 */
package com.hp.torderio.trace

import com.hp.torderio.model.live.BrokerTokenResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The behaviour-log upload that HttpLiveTraceApi sends its fields to. */
interface HttpLiveTraceService {
    @POST
    fun liveTrace(@Url url: String, @Body params: Map<String, @JvmSuppressWildcards Any>): Observable<Response<BrokerTokenResponse>>
}
