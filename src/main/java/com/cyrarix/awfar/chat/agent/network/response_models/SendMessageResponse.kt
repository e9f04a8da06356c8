/*
 * Gson model of a send-message reply that carries only a text status.
 */
package com.cyrarix.awfar.chat.agent.network.response_models

import com.google.gson.annotations.SerializedName

data class SendMessageResponse(
    @SerializedName("status")
    var status: String? = null
)
