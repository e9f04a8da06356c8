/*
 * Tests the chat screen opened from a conversation row: message paging and view types, text
 * sending, swipe-to-reply quoting, taking a new Intent while open, and canned messages. The
 * top-level helpers are shared with the other chat tests. `settle` advances main-looper time,
 * `sheet` and `shown` find bottom sheets by type, and `openChat` taps a row and builds the chat
 * from the Intent that tap started. The After step closes the socket and WorkManager, which the
 * socket test here starts with `freshWorkManager`.
 */
package com.cyrarix.awfar.chat.agent.ui.chat

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cyrarix.awfar.chat.agent.AppTestRunner
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.closeSocketAndWorkManager
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.freshWorkManager
import com.cyrarix.awfar.chat.agent.nextStarted
import com.cyrarix.awfar.chat.agent.ui.chat.fragment.SpeedMessagesBottomSheet
import com.cyrarix.awfar.chat.agent.ui.instance.InstanceActivity
import com.cyrarix.awfar.chat.agent.ui.instance.names
import com.cyrarix.awfar.chat.agent.ui.instance.openConversations
import com.cyrarix.awfar.chat.agent.ui.instance.row
import com.cyrarix.awfar.chat.agent.waitUntil
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Advancing the main looper by one simulated second runs posted tasks and delayed UI work queued
 * within that time.
 */
internal fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/**
 * The type parameter is reified so the fragment list can be filtered by T at runtime. The result
 * is null when no such fragment is attached.
 */
internal inline fun <reified T : Fragment> ChatActivity.sheet() = supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

/** The sheet of type [T], once it is shown. */
internal inline fun <reified T : Fragment> ChatActivity.shown(): T {
    // Settling after the sheet appears lets its views be laid out before callers read the binding.
    waitUntil { sheet<T>() != null }
    settle()
    return sheet<T>()!!
}

/** The chat that the conversation row named [name] opens. */
internal fun openChat(list: InstanceActivity, name: String): ChatActivity {
    // The row is found by the position of `name` in the list's displayed names, and its
    // item_container is tapped.
    list.row(list.names().indexOf(name)).findViewById<View>(R.id.item_container).performClick()
    return Robolectric.buildActivity(ChatActivity::class.java, nextStarted(list)).setup().get()
}

/** A conversation row opens the chat; sending, replying and canned messages. */
@RunWith(AppTestRunner::class)
class ChatTest {
    @After
    fun leave() = closeSocketAndWorkManager()

    private fun ChatActivity.send(text: String) {
        messageField.setText(text)
        val bar = messageField.parent as ViewGroup // the send view follows the message icon
        // The send view is the child right after the camera icon's index in the same parent.
        bar.getChildAt(bar.indexOfChild(findViewById(R.id.imageViewCamera)) + 1).performClick()
        // The wait ends only when the sent text is the last message in the adapter.
        waitUntil { messageAdapter.data.last().body == text }
    }

    /** Drags the message row at [position] to the end edge, as a finger would. */
    private fun ChatActivity.swipe(position: Int) {
        val list = binding.chatRec
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val t = SystemClock.uptimeMillis()
        // Every event is placed at the row's vertical middle, with times counted from `t`. Each
        // event is dispatched to the RecyclerView and then recycled.
        fun touch(action: Int, x: Float, at: Long) = MotionEvent.obtain(t, t + at, action, x, row.top + row.height / 2f, 0)
            .let { list.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 5f, 0)
        // Ten moves of a tenth of the width each, 20 ms apart. With a width of 1000, x goes 105,
        // 205, … 1005 over 200 ms, and the up event follows at 220 ms at the far edge.
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, 5f + i * list.width / 10f, i * 20L)
        touch(MotionEvent.ACTION_UP, list.width.toFloat(), 220)
        settle()
    }

    @Test
    fun aRowOpensTheChatWithItsNewestPageAndOlderPagesAtTheTop() {
        val chat = openChat(openConversations(), "Ahmed Ali")
        assertEquals("Ahmed Ali", chat.binding.chatToolbar.title)
        assertEquals("60b000000000000000000001", chat.binding.chatToolbar.subtitle)
        val adapter = chat.messageAdapter
        waitUntil { adapter.itemCount > 0 }
        settle()
        // The first page holds 20 messages.
        assertEquals(20, adapter.itemCount)
        // View types are checked for positions 0 through 10 and for position 13.
        assertEquals(
            listOf(R.layout.item_message_text_reciever, R.layout.item_message_replay_sender,
                R.layout.item_message_image_sender, R.layout.item_message_text_reciever,
                R.layout.item_message_video_sender, R.layout.item_message_audio_reciever,
                R.layout.item_message_attachement_sender, R.layout.item_message_text_reciever,
                R.layout.item_message_text_reciever, R.layout.item_message_location_sender,
                R.layout.item_message_contact_sender, R.layout.item_message_text_sender),
            (0..10).map(adapter::getItemViewType) + adapter.getItemViewType(13)
        )
        // Scrolling to the top loads an older page. The count growing from 20 to 22 and the new
        // item 0 being the oldest message show that the page was put at the top.
        chat.binding.chatRec.scrollToPosition(0)
        waitUntil { adapter.itemCount == 22 }
        assertEquals("Hello, do you have the new running shoes?", adapter.getItem(0).body)
        settle()
        // Row 3 has to be scrolled into view and laid out before its view holder exists.
        chat.binding.chatRec.scrollToPosition(3)
        settle()
        assertEquals("Size 43. Which colours are there?", chat.binding.chatRec.findViewHolderForAdapterPosition(3)!!
            .itemView.findViewById<TextView>(R.id.replayied_message_tv).text.toString())
    }

    /** The close button drops a quote; a swiped message is quoted by the next text sent. */
    @Test
    fun textsAndSwipedRepliesAreSentAndComeBackOverTheSocket() {
        // WorkManager is made fresh before the list opens, so the socket worker can start and
        // report connected.
        freshWorkManager()
        val list = openConversations()
        // The socket connection is given up to 30 seconds to be established.
        waitUntil(30_000) { list.binding.connectionStatusTv.text == list.getString(R.string.connected) }
        val chat = openChat(list, "Nour (wholesale)")
        waitUntil { chat.messageAdapter.itemCount == 1 }
        settle()
        val quoted = chat.messageAdapter.getItem(0)
        // Swiping row 0 puts its body into the reply preview.
        chat.swipe(0)
        assertEquals(quoted.body, chat.binding.replayMessage.text.toString())
        chat.binding.closeReplayBtn.performClick()
        chat.send("We have it in stock.")
        // `assertNotEquals(true, …)` accepts both false and null, so the message just needs to not
        // be marked as quoted.
        assertNotEquals(true, chat.messageAdapter.getItem(1).isQuotedMessage)
        chat.swipe(0)
        chat.send("Yes, wholesale prices apply.")
        assertEquals(View.GONE, chat.binding.replayContainer.visibility)
        // The second send quotes the swiped message, and after sending, the reply preview is
        // hidden.
        assertEquals(quoted.messageId, chat.messageAdapter.getItem(2).quoteMessage?.messageId)
    }

    /** A chat that is open takes a new conversation's intent, and keeps it when it resumes. */
    @Test
    fun aNewIntentOpensItsConversation() {
        val list = openConversations()
        fun tap(name: String) = list.row(list.names().indexOf(name)).findViewById<View>(R.id.item_container).performClick()
            .let { nextStarted(list) }
        // The controller is kept so the same screen can be paused, given an Intent and resumed.
        val screen = Robolectric.buildActivity(ChatActivity::class.java, tap("Ahmed Ali")).setup()
        // This is the order a running activity goes through when a new Intent is delivered to it.
        screen.pause().newIntent(tap("Nour (wholesale)")).resume()
        assertEquals("Nour (wholesale)", screen.get().binding.chatToolbar.title)
        // The new Intent must also update the selected contact in preferences.
        assertEquals("60d000000000000000000002", UserSharedPreference(screen.get()).selectedContact)
    }

    @Test
    fun theMessageIconPutsACannedMessageIntoTheInput() {
        val chat = openChat(openConversations(), "Ahmed Ali")
        chat.findViewById<View>(R.id.imageViewCamera).performClick()
        val sheet = chat.shown<SpeedMessagesBottomSheet>()
        // Three canned messages are expected, and the one at position 1 is tapped.
        assertEquals(3, sheet.binding.messageRec.adapter!!.itemCount)
        sheet.binding.messageRec.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals("Orders inside Cairo arrive within 2 working days.", chat.messageField.text.toString())
    }
}
