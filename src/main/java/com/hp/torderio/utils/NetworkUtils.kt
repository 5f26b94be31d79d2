/*
 * Reports the connected network kind as "Cell" or "Wifi", or as an empty string when neither is
 * connected.
 */
package com.hp.torderio.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

   @SuppressLint("MissingPermission")
   fun getNetworkType(context: Context): String {
      var netType = ""
      val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      val networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
      val nwiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
      // Mobile is checked first, so with both connected the result is "Cell"; a missing network
      // info counts as not connected.
      if (networkInfo != null && networkInfo.isConnected) {
         //有网络
         netType = "Cell"
      } else if (nwiInfo != null && nwiInfo.isConnected) {
         //有网络
         netType = "Wifi"
      }
      return netType
   }
}
