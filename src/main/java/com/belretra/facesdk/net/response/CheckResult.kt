/*
 * Holds a check response; numeric fields default to zero, appSdkLicenseInfo has no default.
 */
package com.belretra.facesdk.net.response

import androidx.annotation.Keep

@Keep
data class CheckResult(
    var status: Int = 0,
    var expiredTime: Long = 0L,
    var licenseId: String? = null,
    var signature: String? = null,
    var appSdkLicenseInfo: String?,
)
