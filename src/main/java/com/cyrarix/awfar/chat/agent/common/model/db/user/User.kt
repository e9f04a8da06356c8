/*
 * Holds one user record parsed from JSON by Gson: each @SerializedName key, such as "_id" or
 * "user_type", fills the property beside it. A key missing from the JSON leaves its property null,
 * since every property is nullable with a null default.
 */
package com.cyrarix.awfar.chat.agent.common.model.db.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class User(
    @SerializedName("sendToNotSaved")
    var sendToNotSaved: Boolean? = null,
    @SerializedName("channel")
    var channel: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("email_verified_at")
    var emailVerifiedAt: String? = null,
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("login")
    var login: Boolean? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("search_agent_status")
    var searchAgentStatus: Int? = null,
    @SerializedName("sid")
    var sid: String? = null,
    @SerializedName("transfer_agent_status")
    var transferAgentStatus: Int? = null,
    @SerializedName("user_name")
    var userName: String? = null,
    @SerializedName("user_type")
    var userType: Int? = null,
    @SerializedName("instances")
    var instances: List<Instance>? = null
) : Parcelable
