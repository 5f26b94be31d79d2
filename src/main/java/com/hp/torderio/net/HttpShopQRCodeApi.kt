/*
 * Singleton that fetches a shop's QR code through ShopQrCodeApi at the
 * customer_ordering_core_wxa_code endpoint from AppConfig.
 */
package com.hp.torderio.net

import com.hp.torderio.AppConfig
import com.hp.torderio.model.dashboard.ShopQRCodeRequest
import com.hp.torderio.model.dashboard.ShopQRCodeResponse

import io.reactivex.Observable

/**
 * API services for shop QR codes
 */
object HttpShopQRCodeApi : ApiClient() {
    /**
     * Built once on first use under a lock, then shared.
     */
    private val service by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getRetrofitBuilder()
                .build()
                .create(ShopQrCodeApi::class.java)
    }

    fun fetchShopQRCode(request: ShopQRCodeRequest?): Observable<ShopQRCodeResponse> {
        // A null request is forwarded unchanged.
        return service.getECardShopQR(AppConfig.endpoint.customer_ordering_core_wxa_code, request)
    }
}
