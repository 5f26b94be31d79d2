/*
 * Holds a QR-code reply, and isSuccess is true only when ret_code is "0".
 */
package com.hp.torderio.model.dashboard

data class DashboardWechatShareQRCode(
    val get_store_wxa_codes: List<DashboardWechatShareQRCodeItem>?,
    val ret_code: String?
) {
    val isSuccess = ret_code == "0"
}
