/*
 * Same shape as FaceResultRequest, but nests a QueryContext in place of the string map.
 */
package com.belretra.facesdk.net.request

import androidx.annotation.Keep

@Keep
data class WakeUpFaceRequest(
    var faceAuthCode:String?,
    var faceAuthMode:String? = "APP_FACE_SDK",
    var queryContext: QueryContext,
    var clientType:String = "Android"
)
