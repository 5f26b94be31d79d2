/*
 * Init call result; every field has a default, so it can be built with no arguments.
 */
package com.belretra.facesdk.net.response

import androidx.annotation.Keep

@Keep
data class InitResponse(
    /**是否成功 **/
    var success: Boolean = false,
    val code: String = "0",
    var msg: String = ""
)
