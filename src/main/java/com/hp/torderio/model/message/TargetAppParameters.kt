/*
 * Nullable page and app ids, plus an untyped args value of any type.
 */
package com.hp.torderio.model.message

data class TargetAppParameters(
    val pageId: String?,
    val appId: String?,
    val args: Any?
)
