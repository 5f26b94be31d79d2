/*
 * One shared instance reads AppConfig at each call, so pages get whatever endpoints AppConfig
 * holds at that moment; the MKCIntouchEndpoint one may be null.
 */
package com.hp.torderio

import com.hp.torderio.config.MKCBaseEndpoint
import com.hp.torderio.config.MKCIntouchEndpoint

/**
 * Gives the pages the endpoint files that AppConfig loaded: the base one (with the e-card
 * addresses) and the optional Intouch one.
 */
class EndpointManager private constructor() {
    fun getEcardEndpoint(): MKCBaseEndpoint = AppConfig.endpoint

    fun getIntouchEndpoint(): MKCIntouchEndpoint? = AppConfig.intouchEndpoint

    companion object {
        val instance = EndpointManager()
    }
}
