/*
 * Wraps the message endpoints of ImMessageApi in a singleton. Each method picks its URL from
 * AppConfig, serializes any request object with json2RequestBody, and returns the service's
 * Observable unchanged, so callers choose threads and subscribe.
 */
package com.hp.torderio.net

import com.hp.torderio.AppConfig
import com.hp.torderio.model.message.MsgSuccessRequest
import com.hp.torderio.model.message.MsgSuccessResponse
import com.hp.torderio.model.tuikit.IMContactIds
import com.hp.torderio.model.tuikit.IMContactResponse
import com.hp.torderio.model.user.ReadStatusResponse

import io.reactivex.Observable
import retrofit2.converter.gson.GsonConverterFactory

/**
 * API services for messages
 */

object HttpMessageApi : ApiClient() {
    /**
     * Built once, on the first call to any method, under a lock so concurrent first calls share
     * one instance; a Gson converter is added before the proxy is created.
     */
    private val service by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getRetrofitBuilder()
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ImMessageApi::class.java)
    }

    /**
     * 发送消息发送成功埋点
     */
    fun sendMsgSuccess(msgSuccessRequest: MsgSuccessRequest): Observable<MsgSuccessResponse> {
        return service.msgSendSuccess("", json2RequestBody(msgSuccessRequest))
    }

    /**
     * Fetch the im users' extra info: head image url and nick name.
     */
    fun fetchIMContacts(imContactIds: IMContactIds): Observable<IMContactResponse> {
        return service.conversationList(AppConfig.rcAppEndpoint?.customer_information_nickname_headimg_batch_get,
                json2RequestBody(imContactIds))
    }

    /**
     * Sends no body, only the configured read-status URL.
     */
    fun fetchReadStatus(): Observable<ReadStatusResponse> {
        return service.readStatus(AppConfig.endpoint.message_read_status)
    }
}
