/*
 * Message is the parcelable chat message model used by the messenger UI: its constructor fields
 * travel through a Parcel, while the state-backed properties in the body hold per-screen UI state
 * that Compose observes. Helper methods read these fields to decide whether editing or deleting is
 * allowed, to build bubble and reply-preview modifiers, and to pick reply-preview icons, labels
 * and names. The body text of a contact message is parsed on demand by getVcardData.
 */
package com.cyrarix.awfar.chat.agent.feature.massanger.domain.model

import android.content.Context
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cyrarix.awfar.chat.agent.feature.contact.domain.model.Contact
import com.awfar.chatbox.R
import com.google.android.gms.maps.model.LatLng
import fr.c_2
import i2.e0
import ir.b_2
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import status.MessageStatus
import theme.ContactColors
import type.MessageType
import java.io.File
import java.io.IOException
import java.io.UncheckedIOException
import java.util.Calendar
import java.util.Date
import kotlin.random.Random

/**
 * Only constructor properties take part in equals, hashCode, copy and parceling, so two messages
 * with the same fields compare equal even if their UI state differs.
 */
@Parcelize
@Stable
data class Message(
    val id: String,
    val messageId: String,
    val body: String,
    val caption: String? = null,
    val type: MessageType,
    val status: MessageStatus = MessageStatus.PENDING,
    val time: Date = Date(),
    val isReplayMessage: Boolean = false,
    val isBot: Boolean = false,
    val isGroup: Boolean = false,
    val isForward: Boolean = false,
    val isBroadCast: Boolean = false,
    var isDeleted: Boolean = false,
    val isUpdated: Boolean = false,
    val isHaveMentions: Boolean = false,
    val isFromMe: Boolean = false,
    val reaction: List<MessageReaction> = emptyList(),
    val quoteMessage: Message? = null,
    val contact: Contact? = null,
    val groupContact: Contact? = null,
    val messageUser: MessageUser? = null,
    val location: LatLng? = null,
    val agentName: String? = null,
    var note: Note? = null,
    var isStarMessage: Boolean = false,
    var isPinMessage: Boolean = false,
    var linesCount: Int = 0,
    var progress: Float = -100f,
    var isUploadFail: Boolean = false,
    var error: String? = null,
    var source : Source? = null,
) : Parcelable {

    /**
     * Body properties are rebuilt with their defaults after unparceling or copy(), so expanded,
     * selected, loading and playback state never survive either one.
     */
    @IgnoredOnParcel
    var isExpanded: Boolean by mutableStateOf(false)
    @IgnoredOnParcel
    var isPlayingStatus: Boolean by mutableStateOf(false)
    @IgnoredOnParcel
    var selectedMessage: Boolean by mutableStateOf(false)
    @IgnoredOnParcel
    var file: File? by mutableStateOf(null)
    @IgnoredOnParcel
    var mediaItem: e0? by mutableStateOf(null)
    @IgnoredOnParcel
    var isLoading : Boolean by mutableStateOf(false)
    // 100 random bars used as the initial waveform
    @IgnoredOnParcel
    var waveList : List<Int> by mutableStateOf(List(100) { Random.nextInt() })
    @IgnoredOnParcel
    var waveformProgress : Float by mutableStateOf(0f)

    /**
     * Returns true only for your own, not deleted text message that has a messageUser and was sent
     * strictly after now minus 15 minutes; sent at 10:00, it is editable at 10:14 but not at
     * 10:16.
     */
    fun canEditMessage(): Boolean {
        if (!isFromMe || isDeleted || type != MessageType.TEXT) return false
        val fifteenMinutesAgo = Calendar.getInstance().apply { add(Calendar.MINUTE, -15) }.time
        return time.after(fifteenMinutesAgo) && messageUser != null
    }

    /**
     * Uses the same 15 minute window as editing but has no type, deleted or messageUser check, so
     * any own message of any type qualifies.
     */
    fun canDeleteMessage(): Boolean {
        if (!isFromMe) return false
        val fifteenMinutesAgo = Calendar.getInstance().apply { add(Calendar.MINUTE, -15) }.time
        return time.after(fifteenMinutesAgo)
    }

    /**
     * Replacing mediaItem, which is Compose state, makes any composable reading it recompose with
     * the new item.
     */
    fun downloadFile(context: Context, url: String) {
        mediaItem = e0.c(url)
    }

    /**
     * Incoming bubbles leave the bottom-start corner square and outgoing ones the bottom-end
     * corner, keeping the corner on the sender's side; a deleted message keeps its shape but uses
     * deletedBase at 15% alpha.
     */
    fun getBackGround(): Modifier {
        return if (!isFromMe) {
            Modifier.background(if (isDeleted) ContactColors.deletedBase.copy(alpha = 0.15f) else ContactColors.incomingBubble, RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp, bottomEnd = 15.dp))
        } else if (messageUser != null && messageUser.id == "2") {
            Modifier.background(if (isDeleted) ContactColors.deletedBase.copy(alpha = 0.15f) else ContactColors.botBubble, RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp, bottomStart = 15.dp))
        } else {
            Modifier.background(if (isDeleted) ContactColors.deletedBase.copy(alpha = 0.15f) else ContactColors.outgoingBubble, RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp, bottomStart = 15.dp))
        }
    }

    /**
     * In groups the name falls back from groupContact to messageUser to contact, then to an empty
     * string; outside groups only messageUser is used.
     */
    fun getContactName(): String {
        return if (isGroup) {
            groupContact?.name?.name ?: messageUser?.name ?: contact?.name?.name ?: ""
        } else {
            messageUser?.name ?: ""
        }
    }

    /**
     * Group checks come first, so in a group a messageUser with id "2" still gets myNameColor or
     * otherNameColor, never botNameColor.
     */
    fun getContactNameColor(): Color =
        when {
            isGroup && isFromMe -> ContactColors.myNameColor
            isGroup -> ContactColors.otherNameColor
            messageUser?.id == "2" -> ContactColors.botNameColor
            else -> ContactColors.otherNameColor
        }

    /**
     * The when is exhaustive over MessageType, so a new type will not compile until it gets a
     * branch here; TEXT returns null so callers can skip the icon.
     */
    fun getIconOfReplayView(): Int? {
        return when (type) {
            MessageType.IMAGE, MessageType.Sticker -> R.drawable.ic_replay_view_image
            MessageType.VIDEO -> R.drawable.ic_replay_view_video
            MessageType.AUDIO -> R.drawable.ic_replay_view_audio
            MessageType.CONTACT -> R.drawable.ic_replay_view_contact
            MessageType.LOCATION -> R.drawable.ic_replay_view_location
            MessageType.DOCUMENT -> R.drawable.ic_replay_view_doc
            MessageType.TEXT -> null
        }
    }

    /**
     * Mirrors getIconOfReplayView branch for branch, so both should change together; TEXT returns
     * null so no label is shown.
     */
    fun getLabelOfReplayView(): Int? {
        return when (type) {
            MessageType.IMAGE, MessageType.Sticker -> R.string.label_image
            MessageType.VIDEO -> R.string.label_video
            MessageType.AUDIO -> R.string.label_voice
            MessageType.CONTACT -> R.string.label_contact
            MessageType.LOCATION -> R.string.label_Location
            MessageType.DOCUMENT -> R.string.label_file
            MessageType.TEXT -> null
        }
    }

    /**
     * Own messages show agentName and others show the contact's name, and either may be null.
     */
    fun getNameOfReplayMessage(): String? {
        return if (isFromMe) {
            agentName
        } else {
            contact?.name?.name
        }
    }

    /**
     * The 3dp start padding between the two backgrounds lets the outer otherNameColor layer show
     * as a thin left bar beside the inner bubble-colored box.
     */
    fun getReplayBackGround(): Modifier {
        return if (!isFromMe) {
            Modifier
                .shadow(1.dp, RoundedCornerShape(10.dp))
                .background(ContactColors.otherNameColor, RoundedCornerShape(10.dp))
                .padding(start = 3.dp)
                .background(ContactColors.incomingBubble, RoundedCornerShape(5.dp))
        } else if (messageUser != null && messageUser.id == "2") {
            Modifier
                .shadow(1.dp, RoundedCornerShape(10.dp))
                .background(ContactColors.otherNameColor, RoundedCornerShape(10.dp))
                .padding(start = 3.dp)
                .background(ContactColors.botBubble, RoundedCornerShape(5.dp))
        } else {
            Modifier
                .shadow(1.dp, RoundedCornerShape(10.dp))
                .background(ContactColors.otherNameColor, RoundedCornerShape(10.dp))
                .padding(start = 3.dp)
                .background(ContactColors.outgoingBubble, RoundedCornerShape(5.dp))
        }
    }



    /**
     * Returning inside use still closes the reader; an IOException is rethrown as
     * UncheckedIOException so callers need no checked handling.
     */
    fun getVcardData(): c_2 {
        try {
            b_2(body).use { reader ->
                reader.g.g = true
                return reader.c()
            }
        } catch (e: IOException) {
            throw UncheckedIOException(e)
        }
    }

}
