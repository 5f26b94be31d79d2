/*
 * Holds one flag, which stays false when the reply leaves it out.
 */
package com.hp.torderio.model

/**
 * Push preference of the app: push is whether notifications are on.
 */
class PushSettingResponse {
    var push: Boolean = false
}
