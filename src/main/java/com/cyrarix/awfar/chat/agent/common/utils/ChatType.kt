/*
 * Maps a message type string from chat data to one of the ChatType kinds.
 */
package com.cyrarix.awfar.chat.agent.common.utils

object ChatType {
    enum class ChatType {
        CHAT, IMAGE, VIDEO, AUDIO, DOCUMENT, LOCATION, CONTACT, DATE
    }

    /**
     * Matching is exact and case-sensitive, so "ptt" and "audio" give AUDIO, while null, "Audio"
     * or any unlisted string falls through to CHAT.
     */
    fun match(type: String?): ChatType {
        when (type) {
            "ptt", "audio" -> return ChatType.AUDIO
            "image", "imageMessage" -> return ChatType.IMAGE
            "video" -> return ChatType.VIDEO
            "document" -> return ChatType.DOCUMENT
            "vcard" -> return ChatType.CONTACT
            "location" -> return ChatType.LOCATION
            "time" -> return ChatType.DATE
        }
        return ChatType.CHAT
    }
}
