package com.cyrarix.awfar.chat.agent.feature.contact.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import status.ChatStatus

/**
 * id is non-null in Kotlin, but Gson fills fields reflectively, so a missing "_id" is not rejected
 * at parse time.
 */
@Parcelize
open class ContactStatusDT(
    @SerializedName("active")
    var active: Boolean? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("_id")
    var id: ChatStatus,
    @SerializedName("name")
    var name: String? = null
) : Parcelable
