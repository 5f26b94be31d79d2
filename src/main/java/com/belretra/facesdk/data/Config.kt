/*
 * Holds mutable settings with non-null defaults: empty strings, false flags and "idCard" as
 * compareType; @Keep stops shrinking tools from removing or renaming them.
 */
package com.belretra.facesdk.data

import androidx.annotation.Keep

@Keep
data class Config(
    var key: String = "",
    var license: String = "",
    var language: String = "",
    var color: String = "",
    var isRecordVideo: Boolean = false,
    var isPlayVoice: Boolean = false,
    var tipLive: String = "",
    var tipUpload: String = "",
    var longTip: String = "",
    var compareType: String = "idCard",
    var ytModelLoc: String = ""
)
