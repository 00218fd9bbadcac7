/*
 * Requests one network-based location fix and reports it through LocationListenerCallback. The
 * location service is looked up once at construction, and a missing service makes every request
 * report unavailable at once. Each getCurrentLocation call registers a new one-shot listener.
 */
package com.galmero.weihai.utils

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

class LocationUtils(private val context: Context) {
    private var locationManager: LocationManager? = null

    init {
        // The nullable cast leaves null instead of throwing if the service is absent.
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    }

    fun getCurrentLocation(callback: LocationListenerCallback) {
        if (locationManager == null) {
            callback.onLocationUnavailable()
            return
        }

        val locationListener: LocationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                callback.onLocationAvailable(location)
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

            override fun onProviderEnabled(provider: String) {
                super.onProviderEnabled(provider)
            }

            override fun onProviderDisabled(provider: String) {
                super.onProviderDisabled(provider)
                // A provider disabled while the request waits is reported as unavailable.
                callback.onLocationUnavailable()
            }
        }


        try {
            // 使用网络定位
            locationManager?.requestSingleUpdate(
                LocationManager.NETWORK_PROVIDER,
                locationListener,
                null
            )
        } catch (e: SecurityException) {
            // Thrown when location permission is not held, and reported the same way as a missing
            // service.
            callback.onLocationUnavailable()
        }
    }

    interface LocationListenerCallback {
        fun onLocationAvailable(location: Location?)
        fun onLocationUnavailable()
    }
}
