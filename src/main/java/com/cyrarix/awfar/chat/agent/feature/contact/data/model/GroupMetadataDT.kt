/*
 * Carries group metadata read from JSON through Gson key names and passed between Android
 * components as a Parcelable.
 */
package com.cyrarix.awfar.chat.agent.feature.contact.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key _id fills id while the key id fills mainId; every field is nullable.
 */
@Parcelize
data class GroupMetadataDT(
    @SerializedName("announce")
    val announce: Boolean?,
    @SerializedName("creation")
    val creation: Long?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("_id")
    val id: String?,
    @SerializedName("id")
    val mainId: String?,
    @SerializedName("isDeleted")
    val isDeleted: Boolean?,
    @SerializedName("owner")
    val owner: String?,
    @SerializedName("restrict")
    val restrict: Boolean?,
    @SerializedName("size")
    val size: Int?,
    @SerializedName("subject")
    val subject: String?
) : Parcelable
