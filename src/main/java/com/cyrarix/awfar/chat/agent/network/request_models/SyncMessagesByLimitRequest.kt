/*
 * Limit-based message request; Gson emits chatId as chat_id, and instance may be null.
 */
package com.cyrarix.awfar.chat.agent.network.request_models

import com.google.gson.annotations.SerializedName

data class SyncMessagesByLimitRequest(
    val limit: String,
    val instance: String?,
    @SerializedName("chat_id")
    val chatId: String
)
