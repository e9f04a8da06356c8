/*
 * Intercepts OneSignal pushes that arrive while the app is in the foreground, so they are logged
 * before OneSignal would display them.
 */
package com.cyrarix.awfar.chat.agent.one_signal

import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

import javax.inject.Inject

import timber.log.Timber

/**
 * Handle The Notification When Show In Foreground
 */
class ShowInForegroundHandler @Inject constructor()
    : OneSignal.OSNotificationWillShowInForegroundHandler {
    /**
     * Completing with null suppresses every notification that arrives while the app is in the
     * foreground; it is only logged. A null event leaves nothing to complete.
     */
    override fun notificationWillShowInForeground(notificationReceivedEvent: OSNotificationReceivedEvent?) {
        // Both fields are read through safe calls, so a null event or a null notification logs the
        // text "null" instead of throwing.
        Timber.v("Notification ${notificationReceivedEvent?.notification?.additionalData} ${notificationReceivedEvent?.notification?.rawPayload}")
        notificationReceivedEvent?.complete(null)
    }
}
