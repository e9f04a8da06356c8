package com.cyrarix.awfar.chat.agent.common.model.db.message

import com.cyrarix.awfar.chat.agent.common.model.MessageStatus
import com.google.gson.annotations.SerializedName

/**
 * The fields a stored message and a socket message share. contact, instance and user are left to
 * the subclasses, which give them different types. Every field defaults to null, so Gson can build
 * a plain BaseMessage, and absent keys stay null. time is in seconds.
 */
open class BaseMessage(
    @SerializedName("body") var body: String? = null,
    @SerializedName("caption") var caption: String? = null,
    @SerializedName("createdAt") var createdAt: String? = null,
    @SerializedName("fromMe") var fromMe: Boolean? = null,
    @SerializedName("_id") var id: String? = null,
    @SerializedName("isQuotedMessage") var isQuotedMessage: Boolean? = null,
    @SerializedName("messageId") var messageId: String? = null,
    @SerializedName("status") var status: MessageStatus? = null,
    @SerializedName("time") var time: Long? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("updatedAt") var updatedAt: String? = null
)
