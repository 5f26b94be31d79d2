/*
 * Holds one SDK license entry; every field is nullable and defaults to null.
 */
package com.belretra.facesdk.net.response

import androidx.annotation.Keep

@Keep
data class AppSdkLicense(
    /**
     * 商务渠道号
     */
    var sdkChannel: String? = null,
    /**
     * appSDK 对应的授权参数
     */
    var appSdkLicense: String? = null,

    var wbAppId: String? = null,
)
