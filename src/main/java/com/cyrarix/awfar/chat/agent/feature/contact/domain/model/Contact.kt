/*
 * Holds one chat contact as a parcelable value, with Compose-observable UI state layered on top.
 * The constructor fields are parcelled and decide equality. The body keeps a random identity plus
 * selection, loading and last-message state in Compose state holders that are skipped when
 * parcelling. Getters turn the flags into action labels and a name colour.
 */
package com.cyrarix.awfar.chat.agent.feature.contact.domain.model

import android.os.Parcelable

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

import com.cyrarix.awfar.chat.agent.feature.massanger.domain.model.Message
import com.cyrarix.awfar.chat.agent.feature.user.data.model.UserType
import com.awfar.chatbox.R

import java.util.UUID

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import theme.ContactColors

@Parcelize
@Stable
data class Contact (
     val id:String,
     val remoteJiD: String,
     val name: Name,
     val chatPhone: String,
     val phone: String,
     val email: String,
     val address: String,
     val comment: String,
     var isBlocked: Boolean = false,
     val pic: String? = null,
     var isDeleted: Boolean = false,
     var isMute: Boolean = false,
     var isPin: Boolean = false,
     val isGroup: Boolean = false,
     var unreadCount: Int = 0,
     var tags: List<String> = emptyList(),
     val assignedAgent: String? = null,
     var message: Message? = null,
     val status: ContactStatus? = null,
     val currentUserType: UserType? = null,
     val location: SaveLocation? = null,
     val groupMetadata: GroupMetadata? = null,
     val transferBy: String? = null,
): Parcelable {
    /**
     * Because it is declared in the body rather than the constructor, it is left out of equals,
     * and each new instance gets a fresh value, including every copy and every unparcelled one.
     */
    @IgnoredOnParcel
    val uuid = UUID.randomUUID().toString()

    @IgnoredOnParcel
    private val selectedState = mutableStateOf(false)
    /**
     * It is seeded from message once, at construction, so later assignments to message do not
     * change it.
     */
    @IgnoredOnParcel
    private val lastMessageState= mutableStateOf(message)
    @IgnoredOnParcel
    private val isLoadingState =mutableStateOf(false)

    /**
     * These properties are backed by Compose state, so composables that read selected, lastMessage
     * or isLoading recompose when those values change. All three are reinitialised after
     * unparcelling.
     */
    var selected
        get() = selectedState.value
        set(value) {
            selectedState.value = value
        }

    var lastMessage
        get() = lastMessageState.value
        set(value) {
            lastMessageState.value = value
        }


    var isLoading
        get() = isLoadingState.value
        set(value) {
             isLoadingState.value = value
        }

    /**
     * Each title names the opposite of the current flag, so a blocked contact shows unblock.
     */
    val blockTitle: Int
        get() = if (isBlocked) R.string.more_screen_unblock else R.string.more_screen_block


    val deleteTitle: Int
        get() = if (isDeleted) R.string.more_screen_restore else R.string.more_screen_delete

    val muteTitle: Int
        get() = if (isMute) R.string.more_screen_unmute else R.string.more_screen_mute

    val pinTitle: Int
        get() = if (isPin) R.string.more_screen_unpin else R.string.more_screen_pin

    /**
     * Earlier branches win: a non-group contact with unreadCount 3, viewed by an ADMIN and with no
     * assignedAgent, gets the unassigned colour rather than the unread one.
     */
    val contactNameColor: Color
        get() = when {
            isGroup -> ContactColors.groupNameColor
            currentUserType == UserType.ADMIN && assignedAgent == null -> ContactColors.unassignedNameColor
            unreadCount > 0 -> ContactColors.unreadNameColor
            else -> ContactColors.defaultNameColor
        }

}
