/*
 * Extends BaseMessage with a contact, an instance and a quoted message, which Gson fills from the
 * "contact", "instance" and "QuoteMessage" keys.
 */
package com.cyrarix.awfar.chat.agent.common.model

import com.cyrarix.awfar.chat.agent.common.model.db.message.BaseMessage
import com.cyrarix.awfar.chat.agent.common.model.db.message.Customer
import com.cyrarix.awfar.chat.agent.common.model.db.message.Message
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

open class MessageSocket(

    @field:SerializedName("contact")
    var contact: Customer? = null,

    @field:SerializedName("instance")
    var instance: InstanceSocket? = null,

    @field:SerializedName("QuoteMessage")
    var quoteMessage : Message? = null ,

    @field:SerializedName("user")
    var user : JsonElement? = null
) : BaseMessage()
