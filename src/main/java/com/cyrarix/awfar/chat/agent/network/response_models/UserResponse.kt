/*
 * Gson model that holds one nullable User read from the JSON key "user".
 */
package com.cyrarix.awfar.chat.agent.network.response_models

import com.cyrarix.awfar.chat.agent.common.model.db.user.User
import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("user")
    var user: User? = null
)
