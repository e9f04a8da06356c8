/*
 * Holds the access and refresh token pair that Gson reads from JSON.
 */
package com.cyrarix.awfar.chat.agent.common.model

import com.google.gson.annotations.SerializedName

data class Auth(
    @SerializedName("accessToken") var accessToken: String? = null,
    @SerializedName("refreshToken") var refreshToken: String? = null
)
