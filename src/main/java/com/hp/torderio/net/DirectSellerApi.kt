/*
 * Fetches a consultant's direct seller card flag through one service built from the jwt_track
 * setting.
 */
package com.hp.torderio.net

import com.hp.torderio.AppConfig
import com.hp.torderio.model.user.DirectSellerResponse

import io.reactivex.Observable

object DirectSellerApi:ApiClient(){
    private val service =
        getRetrofitBuilder(AppConfig.endpoint.jwt_track, null).build().create(DirectSellerApi2::class.java)

    fun fetchDirectSellerCard(contact_id:String):Observable<DirectSellerResponse>{
        // Replaces the literal ${contactId} placeholder: a/${contactId}/b with id 7 becomes a/7/b,
        // and a URL without the placeholder stays unchanged.
        val url = AppConfig.endpoint.consultant_profile_dscard_flag.replace("\${contactId}", contact_id)
        return service.dscard_flag(url)
    }
}
