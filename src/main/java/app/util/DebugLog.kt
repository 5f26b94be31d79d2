/*
 * Sends lines to Logcat at debug level under the FaceSdk tag.
 */
package app.util

import android.util.Log
import com.hp.torderio.config.MKCSettings

/** The face SDK's log lines, written only in debug builds. */
object DebugLog {

    private const val TAG = "FaceSdk"

    fun log(message: Any?) {
        if (MKCSettings.debug) {
            // A null message is logged as the text null.
            Log.d(TAG, message.toString())
        }
    }
}
