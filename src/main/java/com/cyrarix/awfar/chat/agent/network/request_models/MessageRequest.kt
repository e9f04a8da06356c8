/*
 * Paging request for one contact's messages in an instance. All four fields are non-null and are
 * serialized under their own names.
 */
package com.cyrarix.awfar.chat.agent.network.request_models

import com.google.gson.annotations.SerializedName

data class MessageRequest(
    @SerializedName("contactId")
    val contactId: String,
    @SerializedName("instanceId")
    val instanceId: String,
    @SerializedName("page")
    val page: Int,
    @SerializedName("pageSize")
    val pageSize: Int
)
