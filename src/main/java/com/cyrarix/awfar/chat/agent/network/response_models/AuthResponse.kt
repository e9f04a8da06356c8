/*
 * Gson model of an authentication reply: the signed-in user under "user" and a socket address
 * under "socketUrl".
 */
package com.cyrarix.awfar.chat.agent.network.response_models

import com.cyrarix.awfar.chat.agent.common.model.Auth
import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @SerializedName("user")
    var user: Auth? = null,
    @SerializedName("socketUrl")
    var socketUrl: String? = null
)
