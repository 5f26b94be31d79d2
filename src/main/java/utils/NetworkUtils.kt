/*
 * Asks the system ConnectivityManager for its active network and reports true only when one exists
 * and is connected; a missing manager counts as offline.
 */
package utils

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a connected network, for the face SDK's cache rules. */
object NetworkUtils {

    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
