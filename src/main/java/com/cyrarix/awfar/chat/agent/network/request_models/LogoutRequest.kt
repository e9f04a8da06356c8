/*
 * Logout body sending forceLogout, which is 0 unless set, and the user id under the key user_id.
 */
package com.cyrarix.awfar.chat.agent.network.request_models

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("forceLogout")
    val forceLogout: Int = 0,
    @SerializedName("user_id")
    val userId: String?
)
