/*
 * Declares the dashboard Retrofit calls. Each takes its complete URL through @Url at call time,
 * which is why every HTTP annotation leaves its path empty. Nine of the twelve methods send a
 * platform header; dashboardVatAgreementConfirm, agreement and dashboardData send none. Request
 * bodies are prebuilt okhttp RequestBody objects sent as given, so the caller chooses their
 * content type and encoding. Each method returns an Observable that emits the parsed body or an
 * error.
 */
package com.hp.torderio.net;

import com.hp.torderio.model.BaseResponse;
import com.hp.torderio.model.dashboard.DashBoardCreatePassphrase;
import com.hp.torderio.model.dashboard.DashBoardMaterialResponse;
import com.hp.torderio.model.dashboard.DashBoardMaterialShareResponse;
import com.hp.torderio.model.dashboard.DashBoardNewResponse;
import com.hp.torderio.model.dashboard.DashBoardResponse;
import com.hp.torderio.model.dashboard.DashboardWechatShareQRCode;
import com.hp.torderio.model.dashboard.EnrollResponse;
import com.hp.torderio.model.user.PrivacyAgreementConfigResponse;
import com.hp.torderio.model.user.QuickPolymerizationResponse;
import com.hp.torderio.model.user.ToDoResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface DashboardApi {


    /**
     * Retrofit leaves out a header whose argument is null, so a null platform sends the request
     * without that header.
     */
    @GET()
    Observable<EnrollResponse> dashboardEnrollWecom(@Url String url, @Header("platform") String platform);

    @GET()
    Observable<DashBoardMaterialResponse> dashboardMaterial(@Url String url, @Header("platform") String platform);

    @POST()
    Observable<DashBoardMaterialShareResponse> dashboardMaterialShared(@Url String url, @Body RequestBody hashMap, @Header("platform") String platform);

    /**
     * Takes the same arguments as dashboardMaterialShared, but leaves the reply payload typed as
     * Object.
     */
    @POST()
    Observable<BaseResponse<Object>> trackMaterialShare(@Url String url, @Body RequestBody hashMap, @Header("platform") String platform);

    @POST()
    Observable<DashBoardCreatePassphrase> dashboardPassphrase(@Url String url, @Body RequestBody hashMap, @Header("platform") String platform);

    @POST()
    Observable<BaseResponse<kotlin.Unit>> dashboardVatAgreementConfirm(@Url String url, @Body RequestBody hashMap);

    @GET()
    Observable<ToDoResponse> getTodoData(@Url String url, @Header("platform") String platform);

    @GET()
    Observable<QuickPolymerizationResponse> getQuickPolymerization(@Url String url, @Header("platform") String platform);

    @GET()
    Observable<PrivacyAgreementConfigResponse> agreement(@Url String url);

    @GET()
    Observable<DashBoardResponse> dashboardData(@Url String url);

    @GET()
    Observable<DashBoardNewResponse> dashboardMessageModule(@Url String url, @Header("platform") String platform);

    @POST()
    Observable<DashboardWechatShareQRCode> getWxaCode(@Url String url, @Body RequestBody body, @Header("platform") String platform);
}
