/*
 * Builds a QR code for the stored profile's direct seller id and prepares a QRCodeDialog holding
 * it. The code text is the ecard_qrcode endpoint followed by the encoded id, drawn as a 300 by 300
 * bitmap. With a null context no builder is made, and the close handler hands the clicked view to
 * onCloseClicked, which does nothing.
 */
package com.hp.torderio.utils

import android.content.Context
import android.view.View
import com.hp.torderio.AppConfig
import com.hp.torderio.db.AppDatabase
import com.mk.module.dashboard.dialog.QRCodeDialog
import com.mk.module.dashboard.util.EncodeUtils
import com.mk.module.dashboard.util.ZXingUtils

class SdkInitializer {

    companion object QRCodeHelperCompanion{

        fun showQrCodeDialog(context: Context?) {
            val profile = AppDatabase.getInstance().profileDao().profile
            val personCardCode = EncodeUtils.encode(profile?.direct_seller_id)
            val shareQRCodeStr = AppConfig.endpoint.ecard_qrcode + personCardCode
            val bitmap = ZXingUtils.createQRImage(shareQRCodeStr, 300, 300)
            // 创建对话框实例
            val dialogBuilder = context?.let { QRCodeDialog.Builder(it,bitmap) }
            dialogBuilder?.setCloseClick { view ->
                // 处理关闭按钮点击事件（可选）
                onCloseClicked(view)
            }

            // 创建对话框
            val dialog = dialogBuilder?.create()
        }

        private fun onCloseClicked(view: View) {
            // 关闭按钮点击无额外处理
        }

    }

}
