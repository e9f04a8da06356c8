/*
 * Logs the user out on the server and then clears the local session: the socket connection, all
 * WorkManager work and the stored tokens and instance selection.
 */
package com.cyrarix.awfar.chat.agent.repository

import android.content.Context

import androidx.work.WorkManager

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.network.calls.UserCalls
import com.cyrarix.awfar.chat.agent.network.socket.SocketController

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Single

import javax.inject.Inject

class SocketRepo @Inject constructor(
    private val socketController: SocketController,
    private val userCalls: UserCalls,
    private val userSharedPreference: UserSharedPreference,
    @ApplicationContext private val context: Context
) {


    fun logout(): Single<HashMap<String, String>> {
        // The cleanup sits in doOnSuccess, so it runs only once the caller subscribes and logout
        // succeeds. On error, the socket, the work and the tokens all stay as they were.
        return userCalls.logout().doOnSuccess {
            // disconnect socket
            socketController.disconnectSocket()
            // cancel all  work
            WorkManager.getInstance(context).cancelAllWork()
            // remove data from storage
            userSharedPreference.accessToken = null
            // Once the access token is cleared, NotificationOpenedHandler sends later notification
            // taps to SplashActivity.
            userSharedPreference.refreshToken = null
            userSharedPreference.selectedInstanceCompany = null
            userSharedPreference.selectedInstance = null

        }
    }

}
