/*
 * Supplies the Socket.IO client and a WorkManager request for its worker. The options are built
 * once and read the access token at that moment. The singleton socket then opens against the URL
 * stored in user preferences. The worker request is rebuilt on every injection and runs only when
 * the network is connected.
 */
package com.cyrarix.awfar.chat.agent.common.di.module

import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.common.utils.SocketConstants.Connection
import com.cyrarix.awfar.chat.agent.workers.SocketWorker
import dagger.Module
import dagger.Provides
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.transports.WebSocket
import javax.inject.Singleton
import kotlin.collections.mapOf
import timber.log.Timber

@Module
class SocketModule {
    @Provides
    @Singleton
    fun provideSocketInstance(options: IO.Options, userSharedPreference: UserSharedPreference): Socket {
        Timber.v("socket url : %s", userSharedPreference.socketUrl)
        return IO.socket(userSharedPreference.socketUrl, options)
    }


    @Provides
    @Singleton
    fun provideSocketOptions(userSharedPreference: UserSharedPreference): IO.Options {
        return IO.Options().apply {
            // WebSocket is tried first, with HTTP long polling as the second transport.
            transports = arrayOf(WebSocket.NAME, io.socket.engineio.client.transports.Polling.NAME)
            auth = mapOf(Pair("token", "Bearer ${userSharedPreference.getAccessToken()}"))
            // forceNew makes IO.socket open its own connection manager instead of sharing one for
            // the same URL.
            forceNew = true
            reconnection =  true
            reconnectionAttempts = Connection.SOCKET_RECONNECTION_ATTEMPTS.value
            timeout = Connection.SOCKET_TIME_OUT.value.toLong()
            reconnectionDelay = Connection.SOCKET_RECONNECT_DELAY.value.toLong()
            // The maximum reconnect delay reuses the socket timeout value.
            reconnectionDelayMax =  Connection.SOCKET_TIME_OUT.value.toLong()
        }
    }

    @Provides
    fun provideSocketWorker(constraints: Constraints): OneTimeWorkRequest {
        // Each call builds a new request with a new id; the tag lets callers find or cancel it.
        return OneTimeWorkRequest.Builder(SocketWorker::class.java)
                .setConstraints(constraints)
                .addTag("socket_tag").build()
    }
}
