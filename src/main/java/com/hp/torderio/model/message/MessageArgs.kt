/*
 * Holds a nullable message type and button title; data-class equality compares both.
 */
package com.hp.torderio.model.message

data class MessageArgs(
    val messageType: String?,
    val buttonTitle: String?
)
