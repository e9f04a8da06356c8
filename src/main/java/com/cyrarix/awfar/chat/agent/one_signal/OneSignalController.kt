package com.cyrarix.awfar.chat.agent.one_signal

import android.content.Context

import com.cyrarix.awfar.chat.agent.common.base.BaseApplication
import com.cyrarix.awfar.chat.agent.common.utils.Constants
import com.cyrarix.awfar.chat.agent.network.request_models.UpdateTokenRequest
import com.cyrarix.awfar.chat.agent.repository.UserRepo
import com.onesignal.OneSignal

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class OneSignalController @Inject constructor(
    @ApplicationContext val context: Context,
    private val foregroundHandler: ShowInForegroundHandler,
    private val notificationOpenedHandler: NotificationOpenedHandler,
    private val userRepo: UserRepo
) {

    private var disposable: Disposable? = null


    fun setupOneSignal() {
        // Verbose SDK logs go to logcat, while the second level turns off the SDK's on-screen
        // alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)

        // Initialize with your OneSignal App ID
        OneSignal.initWithContext(context)
        // The context is given before the app id. The handlers are registered right after, so
        // foreground and opened events reach this app's classes.
        OneSignal.setAppId(Constants.ONE_SIGNAL_APP_ID)
        // Enable notifications received while app is in focus
        OneSignal.setNotificationWillShowInForegroundHandler(foregroundHandler)
        // Handle Opened Notifications
        OneSignal.setNotificationOpenedHandler(notificationOpenedHandler)

        // Do not attempt to retrieve FusedLocationProvider
        OneSignal.setLocationShared(false)

        sendDeviceId()
    }

    /**
     * Sends OneSignal's device id and push token, with the logged-in user's id, to the server.
     * Each is null while unknown, for example before OneSignal has registered the device. A failed
     * call is only logged.
     */
    private fun sendDeviceId() {
        val deviceState = OneSignal.getDeviceState()
        disposable = userRepo.updateToken(
            UpdateTokenRequest(BaseApplication.user?.id, deviceState?.userId, deviceState?.pushToken)
        ).subscribeOn(Schedulers.io())
            .subscribe({ Timber.v("device id sent") }, { Timber.e(it) })
    }


}
