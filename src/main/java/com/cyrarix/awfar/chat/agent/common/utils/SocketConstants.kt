/*
 * Keeps the socket's timing and retry limits in one enum, so connection code reads them by name.
 */
package com.cyrarix.awfar.chat.agent.common.utils

object SocketConstants {
    /**
     * The socket's connection settings, the same values as in Constants.Socket but typed Int, so no
     * cast is needed: the timeout and the reconnect delay are in milliseconds.
     */
    enum class Connection(val value: Int) {
        SOCKET_TIME_OUT(20000),
        SOCKET_RECONNECT_DELAY(10000),
        SOCKET_RECONNECTION_ATTEMPTS(2)
    }
}
