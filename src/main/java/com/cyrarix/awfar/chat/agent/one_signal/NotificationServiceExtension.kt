package com.cyrarix.awfar.chat.agent.one_signal

import android.content.Context

import androidx.core.content.ContextCompat

import com.cyrarix.awfar.chat.agent.R
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

import timber.log.Timber

/**
 * OneSignal calls this for each remote notification before it is displayed. Every path below calls
 * complete once, either to hide the notification or to show it.
 */
class NotificationServiceExtension : OneSignal.OSRemoteNotificationReceivedHandler {
    /**
     * Here you can modify the contents of the notification or prevent it from being shown.
     * You can also use this method as a listener for incoming notifications for internal
     * processing or analytics logic.*/
    override fun remoteNotificationReceived(context: Context, notificationReceivedEvent: OSNotificationReceivedEvent) {

        // A notification with neither a title nor a body is dropped. Either one of them is enough
        // to show it.
        if (notificationReceivedEvent.notification.title.isNullOrEmpty() && notificationReceivedEvent.notification.body.isNullOrEmpty()) {
            // Prevent this notification from displaying.
            notificationReceivedEvent.complete(null)
            return
        }

        val mutableNotification = notificationReceivedEvent.notification.mutableCopy()


        // The icon and white accent colour are set on the copy, so the received notification
        // itself is left unchanged.
        mutableNotification.setExtender { builder ->
            builder.setSmallIcon(R.drawable.notification_icon)

            builder.color = ContextCompat.getColor(context, R.color.white)


            builder
        }

        Timber.i("Received Notification Data: ${notificationReceivedEvent.notification.additionalData}")


        // Display the mutated copy of the notification.
        notificationReceivedEvent.complete(mutableNotification)
    }


}
