/*
 * One QR-code entry pairing a url with its code_id, both nullable.
 */
package com.hp.torderio.model.dashboard

data class DashboardWechatShareQRCodeItem(
    val url: String?,
    val code_id: String?
)
