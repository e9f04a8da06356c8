package com.cyrarix.awfar.chat.agent.common.utils

object ChatType {
    enum class MessageType {
        CHAT, IMAGE, VIDEO, AUDIO, DOCUMENT, LOCATION, CONTACT, DATE
    }

    /**
     * Null or unknown types, including plain text, fall back to CHAT. "ptt" and "audio" both map
     * to AUDIO, and "image" and "imageMessage" both map to IMAGE.
     */
    fun match(type: String?): MessageType {
        when (type) {
            "ptt", "audio" -> return MessageType.AUDIO
            "image", "imageMessage" -> return MessageType.IMAGE
            "video" -> return MessageType.VIDEO
            "document" -> return MessageType.DOCUMENT
            "vcard" -> return MessageType.CONTACT
            "location" -> return MessageType.LOCATION
            "time" -> return MessageType.DATE
        }
        return MessageType.CHAT
    }
}
