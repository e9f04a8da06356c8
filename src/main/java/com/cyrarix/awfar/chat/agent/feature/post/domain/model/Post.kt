/*
 * Post record whose fields are all nullable, parcelable so PostActivity can read it from its
 * "post" intent extra; the sender is a nested From.
 */
package com.cyrarix.awfar.chat.agent.feature.post.domain.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Post(
    val createdAt:String?,
    val createdTime:Date?,
    val from:From?,
    val fromMe:Boolean?,
    val id:String?,
    val item:String?,
    val link:String?,
    val message:String?,
    val photoId:List<String>?,
    val postId:String?,
    val updatedAt:String?,
    val verb:String?,
):Parcelable
