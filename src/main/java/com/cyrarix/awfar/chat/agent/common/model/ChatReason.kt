/*
 * Chat reason read by Gson; the JSON key _id fills id, and the other keys match the field names.
 */
package com.cyrarix.awfar.chat.agent.common.model

import com.google.gson.annotations.SerializedName

data class ChatReason(
    @SerializedName("color") var color: String? = null,
    @SerializedName("_id") var id: String? = null,
    @SerializedName("name") var name: String? = null
)
