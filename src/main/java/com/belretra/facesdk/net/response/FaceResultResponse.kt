/*
 * Holds a face result; every field but extendedMap, which starts as an empty HashMap, must be
 * passed.
 */
package com.belretra.facesdk.net.response

import androidx.annotation.Keep
import java.util.HashMap

@Keep
data class FaceResultResponse(
    /**
     * 结果是不是已经出来了 完成
     */
    var completed: Boolean?,
    /**
     * 是否通过
     */
    var passed: Boolean?,
    /**
     * 服务器错误编码
     */
    val errCode: String?,
    /**
     * 服务器错误原因
     */
    var msg: String?,

    /**
     * 扩展字段Map
     */
    var extendedMap: Map<String, String>? = HashMap()
)
