/*
 * Checks ChatType.match against the server's type strings. Each entry of types pairs with the
 * expected value at the same position.
 */
package com.cyrarix.awfar.chat.agent.common.utils

import com.cyrarix.awfar.chat.agent.common.utils.ChatType.ChatType.AUDIO
import com.cyrarix.awfar.chat.agent.common.utils.ChatType.ChatType.CHAT
import com.cyrarix.awfar.chat.agent.common.utils.ChatType.ChatType.CONTACT
import com.cyrarix.awfar.chat.agent.common.utils.ChatType.ChatType.DATE
import com.cyrarix.awfar.chat.agent.common.utils.ChatType.ChatType.DOCUMENT
import com.cyrarix.awfar.chat.agent.common.utils.ChatType.ChatType.IMAGE
import com.cyrarix.awfar.chat.agent.common.utils.ChatType.ChatType.LOCATION
import com.cyrarix.awfar.chat.agent.common.utils.ChatType.ChatType.VIDEO
import org.junit.Assert.assertEquals
import org.junit.Test

class ChatTypeTest {
    /** The message rows, list rows and notifications pick their form by these. */
    @Test
    fun eachMessageTypeOfTheServerMapsToItsRow() {
        // Several strings share one row: "text", "chat" and null all give CHAT, "ptt" and "audio"
        // give AUDIO, "image" and "imageMessage" give IMAGE, "vcard" gives CONTACT, and "time"
        // gives DATE.
        val types = listOf("text", null, "chat", "ptt", "audio", "image", "imageMessage", "video", "document", "vcard", "location", "time")
        assertEquals(listOf(CHAT, CHAT, CHAT, AUDIO, AUDIO, IMAGE, IMAGE, VIDEO, DOCUMENT, CONTACT, LOCATION, DATE),
            types.map { ChatType.match(it) })
    }
}
