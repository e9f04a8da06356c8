/*
 * Wraps one integer sender type in an immutable value with data-class equality.
 */
package com.cyrarix.awfar.chat.agent.common.model

data class NetworkConnectionErrorEvent (val senderType: Int)
