package com.cyrarix.awfar.chat.agent.common.model.db.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One company channel of the user. Every field is nullable with a null default, so a key missing
 * from the JSON leaves that field null.
 */
@Parcelize
class Instance(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("company")
    var company: String? = null,
    @SerializedName("unreadCount")
    var unreadCount: Int? = null
) : Parcelable
