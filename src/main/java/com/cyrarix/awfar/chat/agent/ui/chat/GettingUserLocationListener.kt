/*
 * Adapts a latitude/longitude callback by passing each pair unchanged to
 * ChatActivity.onGettingUserLocation.
 */
package com.cyrarix.awfar.chat.agent.ui.chat

class GettingUserLocationListener(private val activity: ChatActivity) :
    (Double, Double) -> Unit {
    override fun invoke(lat: Double, lng: Double) {
        activity.onGettingUserLocation(lat, lng)
    }

}
