/*
 * Runs the material dashboard's two share flows, one by SKU and one by category, and drives the
 * shared loading dialog they use. Each flow shows the dialog and calls a DashboardApi2 endpoint.
 * On ret_code 0 it opens MaterialShareDialog; on 100001 it logs a behavior event and navigates
 * using ret_data. The category flow first fetches mini-program codes for posters in batches of
 * three, zips the results and matches them back to posters by an index-based localCodeId before
 * opening the dialog.
 */
package com.hp.torderio.viewmodel.fragment

import android.app.Dialog

import androidx.lifecycle.LifecycleOwner

import com.hp.torderio.databinding.FragmentDashboardMaterialBinding
import com.hp.torderio.widget.LoadingDialog
import com.hp.torderio.model.dashboard.DashBoardMaterialResponse
import com.hp.torderio.model.dashboard.DashBoardMaterialShareResponse
import com.hp.torderio.model.dashboard.DashboardWechatShareQRCode
import com.hp.torderio.model.dashboard.DashboardWechatShareQRCodeItem
import com.hp.torderio.model.dashboard.MaterialShareCategoryRequest
import com.hp.torderio.model.dashboard.MaterialShareRequest
import com.hp.torderio.model.user.ProfileBean
import com.hp.torderio.net.DashboardApi2
import com.hp.torderio.service.CObserver
import com.hp.torderio.service.request
import com.hp.torderio.trace.BehaviorTypes
import com.hp.torderio.trace.MKCBehaviorLogService
import com.hp.torderio.ui.MKCPageDispatchManager
import com.hp.torderio.utils.NavigationHelper
import com.hp.torderio.viewmodel.BaseViewModel
import com.mk.module.dashboard.dialog.MaterialShareDialog

import io.reactivex.Observable

class MaterialViewModel : BaseViewModel() {
    private var binding: FragmentDashboardMaterialBinding? = null
    private var materialChildren = ArrayList<DashBoardMaterialResponse.MaterialChildBean>()
    /**
     * Created lazily by showDialog and reused across requests; dismissDialog only hides it and
     * never clears the field.
     */
    private var dialog: Dialog? = null

    fun setBinding(binding: FragmentDashboardMaterialBinding?) {
        this.binding = binding
    }

    /**
     * Builds the LoadingDialog once and stores it in dialog; on later calls it shows the stored
     * dialog only if it is not already showing.
     */
    fun showDialog() {
        if (dialog == null) {
            dialog = LoadingDialog(mContext!!)
            dialog!!.setCanceledOnTouchOutside(false)
        } else {
            if (!dialog!!.isShowing) dialog!!.show()
        }
    }

    /**
     * Does nothing when no dialog exists yet or when it is already hidden.
     */
    fun dismissDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    private fun handleCategoryShareResponse(
        owner: LifecycleOwner,
        response: DashBoardMaterialShareResponse,
        activityName: String,
        type: String,
        categoryId: String
    ) {
        // Replaces a null poster list with an empty one so the loops, filter and lookups below
        // need no null checks.
        response.wechat_share_qr_posters = response.wechat_share_qr_posters ?: emptyList()
        // Text of the ret_code from a non-success QR batch, set inside zipFunction and shown in
        // the failure toast; it stays "0" when no batch reports a failure.
        var retCode = "0"
        // Runs once after all QR work ends, or at once when nothing needs fetching. It closes the
        // loading dialog and then branches on the share response's ret_code.
        val onComplete: () -> Unit = onComplete@{
            dismissDialog()
            if (response.ret_code == 0) {//通过category分享
                //如果存在qr_code为空就认为获取二维码失败
                for (qrposters in response.wechat_share_qr_posters) {
                    // A poster still without an image aborts the share with a toast instead of
                    // opening the dialog.
                    if (qrposters.localQRCodeImage.isNullOrEmpty()) {
                        showToast("获取二维码失败" + retCode)
                        return@onComplete
                    }
                }
                //通过category分享
                MaterialShareDialog(response, activityName, type, categoryId).show()
            } else if (response.ret_code == 100001) {
                MKCBehaviorLogService.put(
                    "sales_material",
                    "error",
                    BehaviorTypes.USER_BEHAVIORS_CLICK
                )
                // Here ret_data goes to page dispatch, unlike the SKU flow, which opens it as a
                // URL.
                MKCPageDispatchManager.dealNav(response.ret_data)
            }
        }


        // 先保存localCodeId方便后续查询
        response.wechat_share_qr_posters.forEachIndexed { index, poster ->
            poster.localCodeId = index.toString()
            // Posters without share_parameters take the response-wide qr_code_url and are never
            // fetched.
            if (poster.share_parameters.isNullOrEmpty()) {
                poster.localQRCodeImage = response.qr_code_url
            }
        }
        // 生成小程序码需要 share_parameters
        // 去掉没有 share_parameters 的
        val requests = response.wechat_share_qr_posters.filter {
            // Batches fetchable posters by three, so 7 posters yield requests of 3, 3 and 1 codes,
            // each sent as one store_wxa_codes list built with the current profile's contact_id.
            it.share_parameters.isNullOrEmpty().not()
        }.chunked(3).map { chunks ->
            val contactId = ProfileBean.getProfile().contact_id.toString()
            DashboardApi2.fetchWechatShareQrCode(
                mapOf(
                    "store_wxa_codes" to chunks.map { it.toQRCodeBody(response, contactId) }
                )
            )
        }

        // Observable.zip needs at least one source, so with nothing to fetch the flow completes
        // directly.
        if (requests.isEmpty()) {
            onComplete()
            return
        }

        // zip hands results over in request order as Array<Any>; each result is cast, its code
        // list (or an empty list) is flattened into one list, and a non-success batch records its
        // ret_code.
        val zipFunction: (Array<Any>) -> List<DashboardWechatShareQRCodeItem> = { results ->
            results.map { res ->
                (res as DashboardWechatShareQRCode).apply {
                    if (!isSuccess) {
                        retCode = ret_code.toString()
                    }
                }.get_store_wxa_codes ?: emptyList()
            }.flatten()
        }

        // Each returned code_id equals the index string stored as localCodeId, so its url lands on
        // that poster. If fetching fails, onComplete still runs, and posters left without an image
        // trigger the toast.
        Observable.zip(requests, zipFunction).request({ // 全部请求完成 处理数据
            it!!.forEach { item ->
                response.wechat_share_qr_posters.first { rep -> rep.localCodeId == item.code_id }?.localQRCodeImage = item.url
            }
            onComplete()
        }, {
            // 拉取失败 则设置为失败
            onComplete()
        }, owner)

    }

    /**
     * 大分类相关的分享
     */
    fun requestCategoryShare(owner: LifecycleOwner, materialShareRequest: MaterialShareCategoryRequest) {
        showDialog()
        DashboardApi2.shareMaterialByCategory(materialShareRequest)
            .request(object : CObserver<DashBoardMaterialShareResponse>() {
                override fun onNext(t: DashBoardMaterialShareResponse) {
                    // The loading dialog stays up here; onComplete inside the handler closes it.
                    handleCategoryShareResponse(
                        owner,
                        t,
                        materialShareRequest.activityName,
                        materialShareRequest.type,
                        materialShareRequest.category_id
                    )
                }

                override fun onError(e: Throwable) {
                    // Errors are only printed and the dialog closed, with no message to the user.
                    e.printStackTrace()
                    dismissDialog()
                }
            }, owner)
    }

    /**
     * A SKU share needs no QR fetching, so the loading dialog closes as soon as the response
     * arrives.
     */
    fun requestMaterialShare(owner: LifecycleOwner, materialShareRequest: MaterialShareRequest) {
        showDialog()
        DashboardApi2.shareMaterial(materialShareRequest)
            .request(object : CObserver<DashBoardMaterialShareResponse>() {
                override fun onNext(data: DashBoardMaterialShareResponse) {
                    dismissDialog()
                    if (data.ret_code == 0) {//通过sku来分享
                        MaterialShareDialog(
                            data,
                            materialShareRequest.activityName,
                            materialShareRequest.type,
                            materialShareRequest.sku
                        )
                            .show()
                    } else if (data.ret_code == 100001) {
                        MKCBehaviorLogService.put("sales_material", "error", BehaviorTypes.USER_BEHAVIORS_CLICK)
                        // ret_data is force-unwrapped and opened as a URL.
                        NavigationHelper.openUrl(data.ret_data!!)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    dismissDialog()
                }
            }, owner)

    }
}
