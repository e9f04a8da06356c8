/*
 * Holds an id, active flag, message text and title, which Gson fills from matching keys; any
 * missing key stays null.
 */
package com.cyrarix.awfar.chat.agent.common.model

import com.google.gson.annotations.SerializedName

data class SpeedMessage(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("isActive")
    var isActive: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("title")
    var title: String? = null,
)
