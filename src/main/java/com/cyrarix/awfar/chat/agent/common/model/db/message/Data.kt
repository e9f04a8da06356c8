package com.cyrarix.awfar.chat.agent.common.model.db.message

import com.google.gson.annotations.SerializedName

/**
 * The coordinates of a location message. Every field defaults to null, so absent JSON keys stay
 * null.
 */
data class Data(
    @SerializedName("latitude") var latitude: Double? = null,
    @SerializedName("longitude") var longitude: Double? = null
)
