/*
 * Registers connection handlers on the shared socket once, when the singleton is built, and turns
 * connect, disconnect and connect-error events into SocketConnectionEvent posts on the default
 * EventBus. Each post carries a string resource id. connectToSocket opens the socket if it is not
 * already connected. disconnectSocket tears it down and calls SocketListener.removeAllListener
 * between disconnect and close.
 */
package com.cyrarix.awfar.chat.agent.network.socket

import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.model.SocketConnectionEvent
import io.socket.client.Socket
import javax.inject.Inject
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

@Singleton
class SocketController @Inject constructor(
    private val socketListener: SocketListener,
    private val socket: Socket
) {

    init {
        socket
            .on(Socket.EVENT_CONNECT) {
                Timber.v("socket EVENT_CONNECT  " + Thread.currentThread().name + " ")
                EventBus.getDefault().post(SocketConnectionEvent(R.string.connected))

            }
            .on(Socket.EVENT_DISCONNECT) {
                // Some disconnect events come with no arguments, so the first argument is logged
                // only when one exists, and null is logged otherwise.
                Timber.v(
                    "socket EVENT_DISCONNECT " + Thread.currentThread().name + " " + if (it.isNotEmpty()) it[0] else null
                )
                EventBus.getDefault().post(SocketConnectionEvent(R.string.disconnected))
            }
            .on(Socket.EVENT_CONNECT_ERROR) {
                it?.forEach {
                    Timber.v("socket EVENT_CONNECT_ERROR error " + Thread.currentThread().name + " " + it)
                }
                EventBus.getDefault().post(SocketConnectionEvent(R.string.connect_error))
            }
    }

    fun connectToSocket() {
        if (!isSocketConnected()) {
            // disconnect returns the same socket, so any half-open state is reset before connect
            // starts a new attempt in the same chain.
            socket.disconnect().connect()
        }
        // connect works asynchronously, so right after a new attempt this log can still print
        // false.
        Timber.v("socket is connected? " + isSocketConnected())
    }

    fun isSocketConnected() :Boolean{
        return socket.connected()
    }

    /**
     * Does nothing unless the socket was opened and not closed since, whether it is connected,
     * connecting or reconnecting. Listeners are removed after disconnect and before close.
     */
    fun disconnectSocket() {
        if (socket.isActive) {
            socket.disconnect()
            socketListener.removeAllListener()
            socket.close()
        }
    }
}
