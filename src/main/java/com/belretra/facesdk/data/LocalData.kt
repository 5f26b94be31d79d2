/*
 * Groups an optional AppDate with an optional pituLicense string, and both default to null.
 */
package com.belretra.facesdk.data

import androidx.annotation.Keep

@Keep
data class LocalData(
    var appDate: AppDate? = null,
    var pituLicense: String? = null
)
