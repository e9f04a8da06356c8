package com.cyrarix.awfar.chat.agent.network.request_models

import com.google.gson.annotations.SerializedName

/**
 * Login body: the user name and password exactly as typed (LoginActivity trims them first).
 */
data class AuthRequest(
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("password")
    val password: String
)
