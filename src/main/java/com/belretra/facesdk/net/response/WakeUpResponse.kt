/*
 * Holds a wake-up reply; only the mode, downgrade flag and config are non-null.
 */
package com.belretra.facesdk.net.response

import androidx.annotation.Keep

@Keep
data class WakeUpResponse(
        /** 灵活认证模式  */
        var faceAuthMode: String,
        /** 是否降级为人脸核身  */
        var downgrade: Boolean,
        /** 灵活认证识别照片地址  */
        var identityUrl: String?,
        /** 灵活认证识别照片名称  */
        var identityName: String?,
        var ticket: String?,
        var config: Config,
        var faceContext: FaceContext?
)
