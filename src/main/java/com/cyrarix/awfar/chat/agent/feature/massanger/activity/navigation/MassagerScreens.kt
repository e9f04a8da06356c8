/*
 * Defines the destinations of the messenger flow as a closed set of values that can be written to
 * an Android Bundle through Parcelize and encoded with kotlinx.serialization. Screens without
 * arguments are singletons, and screens with arguments are data classes.
 */
package com.cyrarix.awfar.chat.agent.feature.massanger.activity.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, a when over MassagerScreens can cover every case here without an
 * else branch.
 */
sealed class MassagerScreens: Parcelable {
    @Parcelize
    @Serializable
    object SendToDriverScreen : MassagerScreens()

    /**
     * The id string is the only state carried to this screen, so it travels with the destination
     * itself.
     */
    @Parcelize
    @Serializable
    data class TransferScreen(val id: String) : MassagerScreens()

    @Parcelize
    @Serializable
    object AddInquiryScreen : MassagerScreens()

    @Parcelize
    @Serializable
    object AddComplainScreen : MassagerScreens()

    @Parcelize
    @Serializable
    object ChatScreen : MassagerScreens()


    /**
     * The message defaults to null, so a caller can open this screen with only the list of file
     * strings.
     */
    @Parcelize
    @Serializable
    data class SendAttachmentScreen(val files: List<String>, val message: String? = null) : MassagerScreens()


    @Parcelize
    @Serializable
    object EditGroupScreen : MassagerScreens()

    @Parcelize
    @Serializable
    object ContactInfoScreen : MassagerScreens()

    @Parcelize
    @Serializable
    data class PlayVideoScreen(val url: String) : MassagerScreens()

    @Parcelize
    @Serializable
    object StarMessageScreen : MassagerScreens()

    @Parcelize
    @Serializable
    object MediaScreen : MassagerScreens()

    @Parcelize
    @Serializable
    object MoreScreen : MassagerScreens()
}
