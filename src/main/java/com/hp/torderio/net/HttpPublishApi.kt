/*
 * Singleton exposing one publish call for topics and challenges, sent to the topic_challenge
 * endpoint from AppConfig.
 */
package com.hp.torderio.net

import com.hp.torderio.AppConfig
import com.hp.torderio.model.upload.PublishRequest
import com.hp.torderio.model.upload.PublishResponse

import io.reactivex.Observable

import retrofit2.Response

/**
 * API services for publishing
 */
object HttpPublishApi : ApiClient() {

    /**
     * Created lazily on first use and shared afterwards.
     */
    private val service by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getRetrofitBuilder()
                .build()
                .create(PublishApi::class.java)
    }

    /**
     * 发布，包含topic 和 challenge
     */
    fun publish2(request: PublishRequest?): Observable<Response<PublishResponse>> {
        // Returns Retrofit's Response wrapper, so callers see the HTTP status as well as the
        // parsed body; a null request is forwarded as is.
        return service.publish(AppConfig.endpoint.topic_challenge, request)
    }
}
