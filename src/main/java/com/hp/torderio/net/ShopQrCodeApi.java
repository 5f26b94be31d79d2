/*
 * Declares one Retrofit POST that sends a ShopQRCodeRequest to a caller-given URL and returns a
 * ShopQRCodeResponse as an Observable.
 */
package com.hp.torderio.net;

import com.hp.torderio.model.dashboard.ShopQRCodeRequest;
import com.hp.torderio.model.dashboard.ShopQRCodeResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ShopQrCodeApi {
    @POST()
    Observable<ShopQRCodeResponse> getECardShopQR(@Url String url, @Body ShopQRCodeRequest body);

}
