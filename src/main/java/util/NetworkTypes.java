/*
 * Classifies the current connection as a small integer: -1 for no usable network, -2 while
 * connecting, 1 for Wi-Fi, and 2 to 5 for mobile network classes reported by TelephonyManager.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkTypes {
    public NetworkTypes() {
    }

    public static int getNetworkType2(Context context) {
        // "connectivity" and "phone" are the values of Context.CONNECTIVITY_SERVICE and
        // Context.TELEPHONY_SERVICE.
        ConnectivityManager cmgr = (ConnectivityManager)context.getSystemService("connectivity");
        if (cmgr == null) {
            return -1;
        } else {
            NetworkInfo netInfo = cmgr.getActiveNetworkInfo();
            if (netInfo == null) {
                return -1;
            } else if (netInfo.getState() == NetworkInfo.State.CONNECTING) {
                return -2;
            } else if (!netInfo.isAvailable()) {
                return -1;
            } else {
                // Type 1 is ConnectivityManager.TYPE_WIFI despite the variable name, so a
                // connected or connecting Wi-Fi network takes precedence over mobile data.
                NetworkInfo GPRS = cmgr.getNetworkInfo(1);
                if (GPRS != null) {
                    NetworkInfo.State state = GPRS.getState();
                    if (state != null)
                        if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)
                            return 1;
                }

                TelephonyManager mgr = (TelephonyManager)context.getSystemService("phone");
                // The 2G types (1, 2, 4, 7, 11) give 2, the 3G types give 3, LTE (13) gives 4, and
                // unknown or newer types give 5.
                switch(mgr.getNetworkType()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        return 2;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        return 3;
                    case 13:
                        return 4;
                    default:
                        return 5;
                }
            }
        }
    }
}
