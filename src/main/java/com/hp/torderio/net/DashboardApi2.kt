/*
 * Wraps the dashboard Retrofit interface in one object whose methods each pick a URL from
 * AppConfig, turn any request object or map into a body through json2RequestBody, and return the
 * service's Observable without subscribing to it. Most methods read their URL from
 * AppConfig.intouchEndpoint and pass the text intouch as their last argument. The privacy call
 * reads AppConfig.endpoint instead, and the VAT call sends no such argument. The single service
 * instance is the only state shared between calls.
 */
package com.hp.torderio.net

import com.hp.torderio.AppConfig
import com.hp.torderio.model.BaseResponse
import com.hp.torderio.model.dashboard.CreatePhressRequest
import com.hp.torderio.model.dashboard.DashBoardCreatePassphrase
import com.hp.torderio.model.dashboard.DashBoardMaterialResponse
import com.hp.torderio.model.dashboard.DashBoardMaterialShareResponse
import com.hp.torderio.model.dashboard.DashBoardNewResponse
import com.hp.torderio.model.dashboard.DashBoardResponse
import com.hp.torderio.model.dashboard.DashboardWechatShareQRCode
import com.hp.torderio.model.dashboard.EnrollResponse
import com.hp.torderio.model.dashboard.MaterialShareCategoryRequest
import com.hp.torderio.model.dashboard.MaterialShareRequest
import com.hp.torderio.model.dashboard.VatAgreementConfirmRequest
import com.hp.torderio.model.user.PrivacyAgreementConfigResponse
import com.hp.torderio.model.user.QuickPolymerizationResponse
import com.hp.torderio.model.user.ToDoResponse

import io.reactivex.Observable

object DashboardApi2 : ApiClient() {

    /**
     * Built once, when the object is first used, from the jwt_track base setting, and shared by
     * every method below.
     */
    private val service =
        getRetrofitBuilder(AppConfig.endpoint.jwt_track, null).build().create(DashboardApi::class.java)

    fun fetchPrivacyAgreementConfig(): Observable<PrivacyAgreementConfigResponse> {
       return service.agreement(AppConfig.endpoint.check_agreement)
    }

    /**
     * 获取dashboard_data
     */
   fun fetchDashboardData():Observable<DashBoardResponse>{
       return service.dashboardData(AppConfig.intouchEndpoint?.dashboard_api_v2)
   }

    /**
     * 企业微信用户状态
     */
   fun enrollWecom(contactId: String):Observable<EnrollResponse>{
       // The contact id is appended as the only query parameter. Because intouchEndpoint is read
       // with a safe call, a null config gives a URL that starts with the text null, for example
       // null?contact_id=42.
       return service.dashboardEnrollWecom(AppConfig.intouchEndpoint?.wecom_user_status + "?contact_id=$contactId", "intouch")
   }


    /**
     * 销售素材
     */
    fun fetchDashboardMaterial():Observable<DashBoardMaterialResponse>{
       return service.dashboardMaterial(AppConfig.intouchEndpoint?.sales_material, "intouch")
   }

    /**
     * 分享素材
     */
  fun shareMaterialByCategory(materialShareRequest: MaterialShareCategoryRequest):Observable<DashBoardMaterialShareResponse>{
       // Uses the same endpoint and service call as shareMaterial. Only the body type differs, and
       // each body is serialized to JSON before it is sent.
       return  service.dashboardMaterialShared(AppConfig.intouchEndpoint?.material_share,json2RequestBody(materialShareRequest), "intouch")
   }


    /**
     * 分享素材
     */
   fun shareMaterial(materialShareRequest: MaterialShareRequest):Observable<DashBoardMaterialShareResponse>{
       return  service.dashboardMaterialShared(AppConfig.intouchEndpoint?.material_share,json2RequestBody(materialShareRequest), "intouch")
   }

  fun fetchMessageModule(contactId: String):Observable<DashBoardNewResponse>{
       // The URL is built the same way as in enrollWecom, with the contact id as the contact_id
       // query value.
       return  service.dashboardMessageModule(AppConfig.intouchEndpoint?.dynamic_message_module + "?contact_id=$contactId", "intouch")
   }

   fun createPassphrase(createPhressRequest: CreatePhressRequest):Observable<DashBoardCreatePassphrase>{
       return  service.dashboardPassphrase(AppConfig.intouchEndpoint?.generate_passphrase,json2RequestBody(createPhressRequest), "intouch")
   }

    fun confirmVatAgreement(vatAgreementConfirmRequest: VatAgreementConfirmRequest):Observable<BaseResponse<Unit>>{
        // Unlike the other calls here, this one passes no intouch argument.
        return  service.dashboardVatAgreementConfirm(AppConfig.intouchEndpoint?.vat_agreement_confirm,json2RequestBody(vatAgreementConfirmRequest))
    }

   fun fetchQuickPolymerization():Observable<QuickPolymerizationResponse>{
       return  service.getQuickPolymerization(AppConfig.intouchEndpoint?.widget_dashboard, "intouch")
   }

   fun fetchTodoData():Observable<ToDoResponse>{
       return  service.getTodoData(AppConfig.intouchEndpoint?.widget_todo, "intouch")
   }

    /**
     * The caller's map becomes the JSON body unchanged, and this object adds no keys to it.
     */
    fun fetchWechatShareQrCode(data: Map<String,Any>): Observable<DashboardWechatShareQRCode> =
        service.getWxaCode(AppConfig.intouchEndpoint?.customer_ordering_core_wxa_code_batch_get,
            json2RequestBody(data), "intouch")

    fun trackMaterialShare2(data: Map<String,Any>): Observable<BaseResponse<Any>> =service.trackMaterialShare(AppConfig.intouchEndpoint?.material_share_track,json2RequestBody(data), "intouch")
}
