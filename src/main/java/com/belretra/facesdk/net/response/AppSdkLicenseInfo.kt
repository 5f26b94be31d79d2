/*
 * Bundles AppSdkLicense entries with a domain; the list must be passed explicitly.
 */
package com.belretra.facesdk.net.response

import androidx.annotation.Keep

@Keep
data class AppSdkLicenseInfo(
    /**
     * 内置多Sdk授权信息列表
     */
    var inlayAppSdkLicenseList: ArrayList<AppSdkLicense>?,
    /**
     * 地址域名
     */
    var urlDomain: String? = null,
)
