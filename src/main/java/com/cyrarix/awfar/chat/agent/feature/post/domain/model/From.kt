/*
 * Nullable sender id and name, parcelable so it can travel nested inside a Post.
 */
package com.cyrarix.awfar.chat.agent.feature.post.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class From(
    val id:String?,
    val name:String?,
):Parcelable
