/*
 * Tests that messages another agent sends reach Mona's app over the socket. Each test readies the
 * process for the socket worker, logs Mona in, and starts the conversation list through
 * SplashActivity. Messages are sent as Omar straight to the server. After each test the socket is
 * closed and the process-wide instances are dropped.
 */
package com.cyrarix.awfar.chat.agent.network.socket

import android.app.NotificationManager
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import chatstub.TestServer
import com.cyrarix.awfar.chat.agent.AppTestRunner
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.closeSocketAndWorkManager
import com.cyrarix.awfar.chat.agent.freshWorkManager
import com.cyrarix.awfar.chat.agent.logIn
import com.cyrarix.awfar.chat.agent.post
import com.cyrarix.awfar.chat.agent.nextStarted
import com.cyrarix.awfar.chat.agent.ui.chat.ChatActivity
import com.cyrarix.awfar.chat.agent.ui.chat.list.MessageAdapter
import com.cyrarix.awfar.chat.agent.ui.instance.InstanceActivity
import com.cyrarix.awfar.chat.agent.ui.splash.SplashActivity
import com.cyrarix.awfar.chat.agent.waitUntil
import com.google.gson.JsonParser
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The conversation list's socket worker brings other agents' messages live. */
@RunWith(AppTestRunner::class)
class LiveMessagesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, so a live socket cannot post into the screens of later tests.
     */
    @After
    fun leave() = closeSocketAndWorkManager()


    /** Omar, another agent of Mona's instance, sends [text] to [contact]; gives the stored message's id. */
    private fun omarSends(contact: String, text: String, quoting: String? = null): String {
        // Omar logs in with his own token, separate from Mona's stored session.
        val token = JsonParser.parseString(post("auth/login", """{"user_name":"omar","password":"omar123"}"""))
            .asJsonObject["user"].asJsonObject["accessToken"].asString
        // For example, quoting "abc" adds ,"messageId":"abc" inside the message JSON.
        val quote = quoting?.let { ""","messageId":"$it"""" } ?: ""
        return JsonParser.parseString(post("message/sendMessage?instanceId=60a1c0de00000000000000a1&contactId=$contact",
            """{"body":"$text","type":"text"$quote}""", token)).asJsonObject["_id"].asString
    }

    /** Mona's conversation list, reached from the launcher; [socketUrl] replaces the one login gave. */
    private fun conversations(socketUrl: String? = null): InstanceActivity {
        // Must come before login and the activities, so the socket worker can run in this process.
        freshWorkManager()
        // The override is written after logIn has stored the socket URL from login.
        logIn("mona").apply { socketUrl?.let { this.socketUrl = it } }
        // Builds InstanceActivity from the intent that SplashActivity started.
        return Robolectric.buildActivity(InstanceActivity::class.java,
            nextStarted(Robolectric.buildActivity(SplashActivity::class.java).setup().get())).setup().get()
    }

    @Test
    fun messagesOfOtherAgentsArriveLive() {
        val list = conversations()
        // Messages are sent only after the socket reports connected, so none are missed.
        waitUntil { list.binding.connectionStatusTv.text == app.getString(R.string.connected) }
        // Row 0 must exist before the message arrives, because the checks below read it.
        waitUntil { list.binding.generalMessagesRec.findViewHolderForAdapterPosition(0) != null }

        val asked = omarSends("60d000000000000000000005", "Is my order ready?")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil { notifications.allNotifications.isNotEmpty() }
        // single() also fails if more than one notification was posted.
        val extras = notifications.allNotifications.single().extras
        assertEquals("New message from Tarek Salem / Is my order ready?", "${extras.get("android.title")} / ${extras.get("android.text")}")
        val row = list.binding.generalMessagesRec.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Tarek Salem", row.findViewById<TextView>(R.id.contact_name).text.toString())
        assertEquals("Is my order ready?", row.findViewById<TextView>(R.id.last_message).text.toString())

        // Opens the conversation, and nextStarted(list) picks up the ChatActivity intent.
        row.findViewById<View>(R.id.item_container).performClick()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, nextStarted(list)).setup().get()
        val messages = chat.binding.chatRec.adapter as MessageAdapter
        waitUntil { messages.itemCount > 0 }
        // The count before the reply, so the wait below ends on exactly the new message.
        val shown = messages.itemCount
        omarSends("60d000000000000000000005", "Yes, it ships today", quoting = asked)
        waitUntil { messages.itemCount > shown }
        val reply = messages.getItem(messages.itemCount - 1)
        assertEquals("Yes, it ships today / Is my order ready?", "${reply.body} / ${reply.quoteMessage?.body}")
        // The reply that arrived while the chat was open left the notification count at 1.
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun anUnreachableSocketShowsTheConnectionError() {
        // The port is bound and closed at once, so a socket connection there is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val status = conversations("http://127.0.0.1:$closedPort").binding.connectionStatusTv
        waitUntil { status.text == app.getString(R.string.connect_error) }
        // The error state also changes the status background to the app's error colour.
        assertEquals(app.getColor(R.color.errorColor), (status.background as ColorDrawable).color)
    }
}
