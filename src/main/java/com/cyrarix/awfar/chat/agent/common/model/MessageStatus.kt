/*
 * Lists message status values where each constant's value and Gson serialized name both equal the
 * constant's own name, so JSON strings map straight to constants.
 */
package com.cyrarix.awfar.chat.agent.common.model

import com.google.gson.annotations.SerializedName

enum class MessageStatus(val value : String){
    @SerializedName("DELIVERY_ACK")
    DELIVERY_ACK("DELIVERY_ACK"),
    @SerializedName("ERROR")
    ERROR("ERROR"),
    @SerializedName("PENDING")
    PENDING("PENDING"),
    @SerializedName("PLAYED")
    PLAYED("PLAYED"),
    @SerializedName("READ")
    READ("READ"),
    @SerializedName("SERVER_ACK")
    SERVER_ACK("SERVER_ACK")
}
