package com.cyrarix.awfar.chat.agent.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a key missing from the JSON leaves its field null.
 */
@Parcelize
open class Status(
    @SerializedName("active")
    var active: Boolean? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null
) : Parcelable
