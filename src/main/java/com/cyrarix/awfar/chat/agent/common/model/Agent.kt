/*
 * Models a chat agent that Gson reads from JSON and Android passes between components as a
 * Parcelable, with a display title built from its name, readiness and handling count.
 */
package com.cyrarix.awfar.chat.agent.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
open class Agent(
    @SerializedName("_id") val id: String,
    @SerializedName("login") val login: Boolean = false,
    val userStatus: Boolean = false,
    @SerializedName("name") val name: String = "",
    val numHandling: Int = 0,
) : Parcelable {
    /**
     * Not parcelled; rebuilt from userStatus when unparcelled, so title reads e.g. "Sam (ready)
     * (3)".
     */
    @IgnoredOnParcel
    val status: String = if (userStatus) "ready" else "not Ready"

    /**
     * Rebuilt on every read, so an agent with userStatus false and numHandling 0 shows "Sam (not
     * Ready) (0)".
     */
    val title: String
        get() = "$name ($status) ($numHandling)"

}
