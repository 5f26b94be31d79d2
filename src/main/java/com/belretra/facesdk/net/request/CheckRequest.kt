/*
 * Holds license, bundle, platform, timestamp, device and signature strings, with the SDK version
 * defaulting to 1.0.0.
 */
package com.belretra.facesdk.net.request

import androidx.annotation.Keep

@Keep
data class CheckRequest(
    var pituLicense: String?,
    var bundleId: String?,
    var platform: String?,
    var timestamp: String?,
    var deviceId: String?,
    var signature: String?,
    var sdkVersion:String = "1.0.0"
)
