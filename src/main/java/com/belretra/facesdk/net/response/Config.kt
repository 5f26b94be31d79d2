/*
 * Carries the result page URL, nullable and null unless set.
 */
package com.belretra.facesdk.net.response

import androidx.annotation.Keep

@Keep
data class Config(
    /**
     * 活体检测结果页面地址
     */
    var resultH5Url: String? = null,
)
