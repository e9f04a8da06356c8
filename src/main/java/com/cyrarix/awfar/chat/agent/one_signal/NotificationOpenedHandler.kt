/*
 * Handles a tap on a OneSignal notification by opening a screen from outside any activity.
 * notificationOpened first asks ActivityManager whether this app's own process is in the
 * foreground, and if so it starts nothing. Otherwise the stored access token picks the target:
 * SplashActivity when the token is null or blank, InstanceActivity otherwise.
 */
package com.cyrarix.awfar.chat.agent.one_signal

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.ui.instance.InstanceActivity
import com.cyrarix.awfar.chat.agent.ui.splash.SplashActivity
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import timber.log.Timber

/**
 * Receives The Opened Action From OneSignal
 */
class NotificationOpenedHandler @Inject constructor(@ApplicationContext val context: Context,
                                                    private val userSharedPreference: UserSharedPreference) :
    OneSignal.OSNotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenedResult?) {
        Timber.v("on clicke ${result?.notification?.title} ")
        // When the app is already in front, the tap is only logged, and no second screen is
        // started over the one on display.
        if (appInForeground())
            return
        // if an access token exists launch the instance activity, if not launch the splash activity
        if (userSharedPreference.accessToken.isNullOrBlank()) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity context, such as the injected application context.
            context.startActivity(Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            context.startActivity(Intent(context, InstanceActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

    }


    private fun appInForeground(): Boolean {
        val activityManager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as not in the foreground, so a screen is launched.
        val runningAppProcesses = activityManager.runningAppProcesses ?: return false
        // Only this package's process at IMPORTANCE_FOREGROUND counts, so a process at any lower
        // importance gives false.
        return runningAppProcesses.any { processInfo ->
            processInfo.processName == context.packageName && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }

}
