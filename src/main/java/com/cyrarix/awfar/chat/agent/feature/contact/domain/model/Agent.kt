package com.cyrarix.awfar.chat.agent.feature.contact.domain.model

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
open class Agent(
    val id: String,
    val isLogin: Boolean = false,
    val userStatus: Boolean = false,
    val name: String = "",
    val numHandling: Int = 0,
) : Parcelable {
    /**
     * Not parcelled; rebuilt from userStatus when unparcelled, so title reads e.g. "Sam (ready)
     * (3)".
     */
    @IgnoredOnParcel
    val status: String = if (userStatus) "ready" else "not Ready"

    val title: String
        get() = "$name ($status) ($numHandling)"

}
