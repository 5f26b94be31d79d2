/*
 * Gets the device position once for a web page and reports it through a callback map holding
 * result, latitude and longitude, or just result false. If fine location is not yet granted, it
 * shows a permission popup over the WebView, then requests coarse and fine location. When granted,
 * it keeps the most accurate cached fix from the enabled providers and requests a single update
 * from each on the main looper. An 8-second timer then removes the listeners and reports the
 * cached fix, and the onResult guard lets only the first result reach the callback.
 */
package com.hp.torderio.cus.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.hp.torderio.BaseActivity
import com.hp.torderio.utils.AppUtils2
import com.hp.torderio.utils.ChatPermissionType
import com.hp.torderio.utils.PermissionUtils

object LocationManager {
    private val TAG = "LocationManager"

    @SuppressLint("MissingPermission")
    fun getLocation(webView: WebView, rootView: View, activity: BaseActivity, callback: (Map<String, Any>) -> Unit) {
        // Shared by every result path and set under the lock on the first call, so later updates,
        // the early report and the timer's final report are all ignored.
        var isReturn = false
        val onResult = { location: Location? ->
            synchronized(LocationManager@ this) {
                if (isReturn.not()) {
                    isReturn = true
                    if (location != null) {
                        callback.invoke(mapOf("result" to true,
                                              "latitude" to location.latitude,
                                              "longitude" to location.longitude))
                    } else {
                        callback.invoke(mapOf("result" to false))
                    }

                }
            }
        }

        val show = Runnable {
            AppUtils2.showPermissionPopup(ChatPermissionType.LOCATION.toString(), webView, activity, activity.resources, rootView)
        }

        if (PermissionUtils.hasAllPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION).not()) {
            // The popup appears after 300 ms; the do-not-ask-again branch removes it again if it
            // has not shown yet.
            webView.postDelayed(show, 300)
        }

        activity.requestUsePermissions(object : BaseActivity.OnPermissionListener() {
            override fun onPermissionGranted() {
                AppUtils2.dismissPopupDelayed(webView)
                val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager

                // Most accurate last-known fix, where a smaller accuracy value wins: a 12 m fix
                // replaces a 40 m one.
                var lastLocation: android.location.Location? = null
                val providers = locationManager.getProviders(true)
                val listeners = mutableListOf<LocationListener>()

                // The timer starts before the providers check, so with no providers onResult(null)
                // reports first and the guard drops the timer's later report.
                object : CountDownTimer(8000, 1000) {
                    override fun onFinish() {
                        // Cancels every single-update listener that has not fired, then reports
                        // lastLocation, which is null if no provider had a cached fix.
                        listeners.forEach { l -> locationManager.removeUpdates(l) }
                        onResult(lastLocation)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Report the cached location early if one is already known
                        if (millisUntilFinished == 3000L) {
                            lastLocation?.run {
                                onResult(this)
                            }
                        }
                    }
                }.start()

                if (providers.isEmpty()) {
                    onResult(null)
                    return
                }
                providers.forEach {
                    locationManager.getLastKnownLocation(it)?.run {
                        if (lastLocation == null || accuracy < lastLocation!!.accuracy) {
                            lastLocation = this
                        }
                    }
                    // The first fix from any provider settles the result through onResult. The
                    // listener is kept so the timer can cancel the rest.
                    locationManager.requestSingleUpdate(it, object : LocationListener {
                        override fun onLocationChanged(loc: Location) {
                            onResult(loc)
                        }

                        override fun onProviderDisabled(provider: String) {
                        }

                        override fun onProviderEnabled(provider: String) {
                        }

                        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                        }

                    }.also { l -> listeners.add(l) }, Looper.getMainLooper())
                }
            }

            override fun onPermissionDenied() {
                AppUtils2.dismissPopupDelayed(webView)
                // Denial reports failure at once, without waiting for the timer.
                onResult(null)
            }

            // Failure is reported here as well, so a caller waiting on this path receives a result.
            override fun onPermissionDeniedWithDoNotAskAgain() {
                webView.run {
                    removeCallbacks(show)
                    AppUtils2.dismissPopupDelayed(this)
                }
                onResult(null)
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
