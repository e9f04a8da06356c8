/*
 * Wraps one integer message id in an immutable value with data-class equality.
 */
package com.cyrarix.awfar.chat.agent.common.model

data class SocketConnectionEvent (val eventMessageId: Int)
