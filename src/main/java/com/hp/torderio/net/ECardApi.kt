/*
 * Reads e-card data and saves cards through one service built on first use. Each URL comes from
 * AppConfig.endpoint, and each method returns the service's Observable without subscribing to it.
 */
package com.hp.torderio.net

import com.hp.torderio.AppConfig
import com.hp.torderio.model.dashboard.BackGroundTemplatesResponse
import com.hp.torderio.model.dashboard.ECardResponse
import com.hp.torderio.model.dashboard.ECardSaveRequest
import com.hp.torderio.model.dashboard.ECardSaveResponse
import com.hp.torderio.model.dashboard.PersonalTagsResponse

import io.reactivex.Observable

object ECardApi : ApiClient() {

    private val service =
        getRetrofitBuilder(AppConfig.endpoint.jwt_track, null).build().create(
            ECardApi2::class.java
        )



    fun fetchBackgroundTemplates(): Observable<BackGroundTemplatesResponse> {
        // The path is appended directly, so ecard_api must end with a slash: base/ gives
        // base/v1/backgroundtemplates.
        return service.backgroundTemplates(AppConfig.endpoint.ecard_api+"v1/backgroundtemplates")
    }

 fun fetchEcards(isMyTag: Boolean): Observable<ECardResponse>{
        // Listing and saving use the same ecard_api URL. The isMyTag flag is passed through to the
        // service.
        return service.dashboardEcards(AppConfig.endpoint.ecard_api, isMyTag)
    }


   /**
    * A null request is forwarded as it is.
    */
   fun saveEcard(request: ECardSaveRequest?):Observable<ECardSaveResponse>{
        return service.dashboardEcardsSave(AppConfig.endpoint.ecard_api,request)
    }

    fun fetchPersonalTags():Observable<PersonalTagsResponse>{
        return service.personalTags(AppConfig.endpoint.ecard_api_tag)
    }

}
