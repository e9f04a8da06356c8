/*
 * Gson model holding the access token from a token refresh reply.
 */
package com.cyrarix.awfar.chat.agent.network.response_models

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("accessToken")
    var accessToken: String? = null
)
