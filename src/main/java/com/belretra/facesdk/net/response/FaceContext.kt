package com.belretra.facesdk.net.response

import androidx.annotation.Keep

/**
 * face_context 对应字段内容
 */
@Keep
data class FaceContext(
    var userId: String,
    var orderNo: String,
    var nonce: String,
    var faceId: String,
    var version: String,
)
