/*
 * Holds nullable app descriptor fields, all null by default, and @Keep preserves them against code
 * shrinking.
 */
package com.belretra.facesdk.data

import androidx.annotation.Keep

@Keep
data class AppDate(
    var bundleId: String? = null,
    var feature: String? = null,
    var platform: String? = null,
    var production: String? = null,
    var type: String? = null,
    var url: String? = null
)
