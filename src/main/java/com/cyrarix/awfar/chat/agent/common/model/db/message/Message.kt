package com.cyrarix.awfar.chat.agent.common.model.db.message

import com.google.gson.annotations.SerializedName

/**
 * Gson builds the quote as a plain BaseMessage, its declared type.
 */
open class Message(
        @SerializedName("QuoteMessage") var QuoteMessage: BaseMessage? = null,
) : BaseMessage()
