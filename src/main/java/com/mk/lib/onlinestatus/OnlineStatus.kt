/*
 * Holds whether the app is in the foreground and its token, and whether both allow connecting.
 */
package com.mk.lib.onlinestatus

data class OnlineStatus(
    val foreground: Boolean,
    val accessToken: String?
) {
    val shouldConnect: Boolean
        get() = foreground && !accessToken.isNullOrEmpty()
}
