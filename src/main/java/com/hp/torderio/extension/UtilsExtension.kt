/*
 * Turns an unreachable-host network error into a no-network toast, and otherwise runs
 * defaultHandler.
 */
package com.hp.torderio.extension

import com.hp.torderio.net.converter.RetrofitException
import app.resources.MiscIds
import java.net.UnknownHostException

/**
 * Time of the last no-network toast in milliseconds, shared by every call.
 */
private var lastErrorTime = 0L

fun handleNetworkError(e: Throwable, defaultHandler: () -> Unit = {}) {
    (e as? RetrofitException)?.let {
        // Within one second of the last toast, a repeat falls through to defaultHandler instead.
        if (it.cause is UnknownHostException &&
            System.currentTimeMillis() - lastErrorTime > 1000) {
            lastErrorTime = System.currentTimeMillis()
            showToast(MiscIds.noNetworkMessage)
            return
        }
    }
    defaultHandler()
}
