/*
 * Gson model for an error JSON body; absent keys stay null.
 */
package com.cyrarix.awfar.chat.agent.network

import com.google.gson.annotations.SerializedName

data class ErrorBody(
    @SerializedName("error")
    var error: String?,
    @SerializedName("status")
    var status: String?,
)
