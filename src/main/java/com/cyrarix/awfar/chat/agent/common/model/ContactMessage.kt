/*
 * Message record read from JSON through Gson names and marked Serializable; because the class is
 * open, it can be subclassed.
 */
package com.cyrarix.awfar.chat.agent.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

open class ContactMessage(
    @SerializedName("contact") var contact: String? = null,
    @SerializedName("instance") var instance: String? = null,
    @SerializedName("body") var body: String? = null,
    @SerializedName("caption") var caption: String? = null,
    @SerializedName("createdAt") var createdAt: String? = null,
    @SerializedName("fromMe") var fromMe: Boolean? = null,
    @SerializedName("_id") var id: String? = null,
    @SerializedName("isQuotedMessage") var isQuotedMessage: Boolean? = null,
    @SerializedName("QuoteMessage") var QuoteMessage: String? = null,
    @SerializedName("messageId") var messageId: String? = null,
    @SerializedName("time") var time: Long? = Date().time,
    @SerializedName("type") var type: String? = null,
    @SerializedName("status") var status: MessageStatus? = null
) : Serializable
