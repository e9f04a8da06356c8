/*
 * Location helpers for chat messages: one reads a position the device already has and requests no
 * new fix, so it returns at once but the position may be old; the other turns coordinates into
 * message text.
 */
package com.cyrarix.awfar.chat.agent.common.utils

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import com.cyrarix.awfar.chat.agent.R

object MapUtils {
    /**
     * Gives the freshest last known position of the GPS and network providers to onLocation, as
     * latitude and longitude. When location is off, or no position is known yet, onLocationOff
     * runs instead. The caller must hold a location permission.
     */
    fun shareLocation(activity: Activity, onLocation: (Double, Double) -> Unit, onLocationOff: () -> Unit) {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Disabled providers are dropped first, then providers with no cached fix, and the fix
        // with the latest time wins. For example, a GPS fix with time 1000 beats a network fix
        // with time 900, and an empty list gives null.
        val location = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { locationManager.isProviderEnabled(it) }
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
        if (location != null) onLocation(location.latitude, location.longitude) else onLocationOff()
    }

    /**
     * The text sent for a location: its label and a Google Maps link to the point, for example
     * "Location: https://maps.google.com/maps?q=30.0444,31.2357".
     */
    fun locationData(lat: Double, lon: Double, context: Context): String =
        "${context.getString(R.string.location)}: https://maps.google.com/maps?q=$lat,$lon"
}
