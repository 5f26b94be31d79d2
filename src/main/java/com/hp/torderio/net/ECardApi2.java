/*
 * Declares the e-card Retrofit calls: three GETs for background templates, the card and personal
 * tags, and a PUT that saves an ECardSaveRequest body. Each URL is given at call time.
 */
package com.hp.torderio.net;

import com.hp.torderio.model.dashboard.BackGroundTemplatesResponse;
import com.hp.torderio.model.dashboard.ECardResponse;
import com.hp.torderio.model.dashboard.ECardSaveRequest;
import com.hp.torderio.model.dashboard.ECardSaveResponse;
import com.hp.torderio.model.dashboard.PersonalTagsResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ECardApi2 {

    @GET()
    Observable<BackGroundTemplatesResponse> backgroundTemplates(@Url String url);

    /**
     * A null force leaves the query parameter out; true or false is sent as force=true or
     * force=false.
     */
    @GET()
    Observable<ECardResponse> dashboardEcards(@Url String url, @Query("force") Boolean force);

    @GET()
    Observable<PersonalTagsResponse> personalTags(@Url String url);

    @PUT()
    Observable<ECardSaveResponse> dashboardEcardsSave(@Url String url, @Body ECardSaveRequest body);

}
