/*
 * Holds a MarkerApi Retrofit service, created on first use under a lock, with no converter factory
 * added.
 */
package com.hp.torderio.net

import kotlin.LazyThreadSafetyMode

object SearchApi : ApiClient() {

    private val service: MarkerApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getRetrofitBuilder()
                .build()
                .create(MarkerApi::class.java)
    }

}
