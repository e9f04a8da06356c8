/*
 * Extends BaseMessage with a quoted message, raw user JSON, and contact, instance and data fields
 * that Gson maps; audioInfo holds playback state and has no JSON name of its own.
 */
package com.cyrarix.awfar.chat.agent.common.model.db.message

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

open class Message(
        @SerializedName("QuoteMessage") var quoteMessage: BaseMessage? = null,
        @SerializedName("user") val user: JsonElement? = null,
) : BaseMessage() {
    @SerializedName("contact") var contact: String? = null
    @SerializedName("instance") var instance: String? = null
    @SerializedName("data") var data: Data? = null
    var audioInfo: AudioInfo? = null
}
