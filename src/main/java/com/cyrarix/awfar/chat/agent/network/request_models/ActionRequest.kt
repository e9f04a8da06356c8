/*
 * Request body holding only a nullable phone number, serialized under its field name.
 */
package com.cyrarix.awfar.chat.agent.network.request_models

data class ActionRequest(
    val phone: String?
)
