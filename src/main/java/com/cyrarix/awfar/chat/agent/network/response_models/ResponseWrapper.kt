/*
 * Generic reply envelope that pairs a text message and an Int status with a typed data payload.
 */
package com.cyrarix.awfar.chat.agent.network.response_models

open class ResponseWrapper<T>(
    val message: String,
    val data: T,
    val status: Int
)
