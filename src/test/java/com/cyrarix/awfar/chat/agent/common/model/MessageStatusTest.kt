/*
 * Checks that Gson fills Message.status from the server's status strings by enum name. It decodes
 * one JSON object per string and compares the results with the expected constants in order.
 */
package com.cyrarix.awfar.chat.agent.common.model

import com.cyrarix.awfar.chat.agent.common.model.db.message.Message
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class MessageStatusTest {
    /** A message's status arrives by name: a delivery ack and an error stay apart. */
    @Test
    fun eachStatusOfTheServerReadsAsItself() {
        assertEquals(listOf(MessageStatus.DELIVERY_ACK, MessageStatus.ERROR, MessageStatus.READ),
            listOf("DELIVERY_ACK", "ERROR", "READ").map { Gson().fromJson("""{"status":"$it"}""", Message::class.java).status })
    }
}
