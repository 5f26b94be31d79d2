/*
 * Gives app code one shared entry to the live-event endpoints. The constructor binds a LiveApi to
 * the live_api base, and each method builds a URL from live_events_api and returns that call's
 * Observable, which sends nothing until it is subscribed.
 */
package com.hp.torderio.net;

import com.hp.torderio.AppConfig;
import com.hp.torderio.model.live.LiveDetailsResponse;
import com.hp.torderio.model.live.LiveListResponse;
import com.hp.torderio.model.live.RegistrationRequest;
import com.hp.torderio.model.live.WinnerResponse;
import com.hp.torderio.model.user.ReadStatusResponse;

import io.reactivex.Observable;

import retrofit2.Response;

public class LiveRepository extends ApiClient {

    private static LiveRepository instance;
    private LiveApi liveApi;

    public static synchronized LiveRepository getInstance() {
        if (instance == null) {
            instance = new LiveRepository();
        }
        return instance;
    }

    public LiveRepository() {
        // Retrofit requires a base URL ending in a slash. The base is read only once here, while
        // live_events_api is read again on each call.
        liveApi = getRetrofitBuilder(AppConfig.INSTANCE.getEndpoint().live_api + "/", null).build().create(LiveApi.class);
    }

    public Observable<Response<LiveListResponse>> getLiveList(int pageNumber, int pageSize) {
        return liveApi.getAll(AppConfig.INSTANCE.getEndpoint().live_events_api, pageNumber, pageSize);
    }

    public Observable<Response<LiveDetailsResponse>> getLiveDetails(String id) {
        // For id 42 this targets live_events_api plus /42; updatePageViews adds /42/pageviews in
        // the same way.
        return liveApi.getById(AppConfig.INSTANCE.getEndpoint().live_events_api + "/" + id);
    }

    public Observable<WinnerResponse> register(RegistrationRequest body) {
        return liveApi.registration(body);
    }

    public Observable<ReadStatusResponse> updatePageViews(String liveId) {
        return liveApi.updateCountById(AppConfig.INSTANCE.getEndpoint().live_events_api + "/" + liveId + "/pageviews");
    }
}
