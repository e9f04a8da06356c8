/*
 * Shared helpers and tests for the conversation list screen. conversations logs a user in, runs
 * the splash and, if the splash routed to instance selection, taps the chosen instance. It then
 * builds the list from the resulting intent and waits for the first row. openConversations returns
 * only the activity, which other test files read through list, row, names and text. The tests
 * cover row contents and paging, switching instance from the drawer, swiping a row, and
 * conversation results that change the server's record. stored reads that record straight from the
 * test server.
 */
package com.cyrarix.awfar.chat.agent.ui.instance

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.awfar.chat.agent.AppTestRunner
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.logIn
import com.cyrarix.awfar.chat.agent.nextStarted
import com.cyrarix.awfar.chat.agent.ui.splash.SplashActivity
import com.cyrarix.awfar.chat.agent.ui.chat.askServer
import com.cyrarix.awfar.chat.agent.waitUntil
import com.google.gson.JsonObject
import java.net.URLEncoder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * By default this opens the default user's first instance.
 */
internal fun openConversations(user: String = "mona", pick: Int = 0): InstanceActivity = conversations(user, pick).get()

/** Logs [user] in and follows the launcher to the conversation list, choosing instance [pick] if asked. */
private fun conversations(user: String, pick: Int): ActivityController<InstanceActivity> {
    logIn(user)
    var next = nextStarted(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
    // An intent without a component gives null here, which skips selection instead of failing.
    if (next.component?.className == SelectInstanceActivity::class.java.name) {
        val select = Robolectric.buildActivity(SelectInstanceActivity::class.java, next).setup().get()
        // The chosen position must already have a laid-out view holder, or the !! fails.
        select.findViewById<RecyclerView>(R.id.instance_rec).findViewHolderForAdapterPosition(pick)!!.itemView.performClick()
        next = nextStarted(select)
    }
    // The controller is returned, not just the activity, so that a test can pause and resume the
    // screen. waitForRows makes sure the first page is shown before any caller reads it.
    return Robolectric.buildActivity(InstanceActivity::class.java, next).setup().also { it.get().waitForRows() }
}

internal fun Activity.list(id: Int = R.id.general_messages_rec) = findViewById<RecyclerView>(id)

internal fun Activity.waitForRows(id: Int = R.id.general_messages_rec) =
    waitUntil { list(id).findViewHolderForAdapterPosition(0) != null }

internal fun Activity.row(position: Int, id: Int = R.id.general_messages_rec): View =
    list(id).findViewHolderForAdapterPosition(position)!!.itemView

internal fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

/** The names in the rows shown now. */
internal fun Activity.names(id: Int = R.id.general_messages_rec) =
    (0 until list(id).childCount).map { list(id).getChildAt(it).text(R.id.contact_name) }

@RunWith(AppTestRunner::class)
class InstanceListTest {

    @Test
    fun choosingAnInstanceOpensItsConversations() {
        val activity = openConversations("omar", pick = 1)
        assertEquals(listOf("Fatma Said", "Heba Nasser", "Mostafa Kamal"), activity.names().sorted())
    }

    @Test
    fun theListShowsEachConversationAndTheNextPageOnScroll() {
        val activity = openConversations()
        val row = activity.row(0)
        assertEquals("Ahmed Ali", row.text(R.id.contact_name))
        assertEquals("And when will it arrive?", row.text(R.id.last_message))
        // The date is only checked to be non-empty, so its format is not fixed by this test.
        assertTrue(row.text(R.id.last_message_date).isNotEmpty())
        assertEquals("2", row.text(R.id.message_counter))
        // The cast requires the status view's background to be a plain ColorDrawable, or the test
        // fails.
        assertEquals(0xFFFF9800.toInt(), (row.findViewById<View>(R.id.message_status).background as ColorDrawable).color)
        assertEquals(10, activity.list().adapter!!.itemCount)
        // The first page holds ten rows. Scrolling to the last of them, at position 9, must load
        // another page, which shows as the count going above ten.
        activity.list().scrollToPosition(9)
        waitUntil { activity.list().adapter!!.itemCount > 10 }
    }

    @Test
    fun theDrawerSwitchesInstance() {
        val activity = openConversations("omar")
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        activity.findViewById<View>(R.id.profile_image).performClick()
        // The drawer opens with an animation, and it is only fully open once these frames have
        // advanced and drawn it.
        activity.frames()
        assertTrue(drawer.isDrawerOpen(Gravity.END))
        // The counter is read from the first row of the drawer's instance list.
        assertEquals("8", activity.row(0, R.id.instance_rec).text(R.id.chat_counter))
        activity.row(1, R.id.instance_rec).performClick()
        activity.frames()
        assertFalse(drawer.isDrawerOpen(Gravity.END))
        waitUntil { activity.names().sorted() == listOf("Fatma Said", "Heba Nasser", "Mostafa Kamal") }
    }

    /** Draws a second of frames, as the screen would while the drawer slides. */
    private fun Activity.frames() {
        // The bitmap takes the window's size. A zero width or height would make createBitmap
        // throw.
        val canvas = Canvas(Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888))
        // Sixty idles of 16 ms advance the clock by 960 ms, drawing once after each step.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            window.decorView.draw(canvas)
        }
    }

    @Test
    fun swipingARowMarksItDone() {
        val activity = openConversations()
        val list = activity.list()
        val row = activity.row(1)
        // Every event uses this one y, the vertical middle of row 1, so the gesture is purely
        // horizontal.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) =
            MotionEvent.obtain(start, start + at, action, x, y, 0).let { list.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 5f, 0)
        // Ten moves, each a tenth of the width further to the right, 20 ms apart. For example, a
        // width of 1080 gives x = 113, 221, … up to 1085.
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, 5f + i * list.width / 10f, i * 20L)
        // The finger lifts at the right edge, 220 ms after the down event.
        touch(MotionEvent.ACTION_UP, list.width.toFloat(), 220)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The success toast appears only after the server has accepted the change.
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.action_succes) }
        activity.waitForRows()
        // After the reload, row 1 must show a different status colour.
        assertEquals(0xFF4CAF50.toInt(), (activity.row(1).findViewById<View>(R.id.message_status).background as ColorDrawable).color)
    }

    /** The server's copy of the conversation named [name]. */
    private fun stored(name: String): JsonObject = askServer("search?instanceId=" +
        UserSharedPreference(RuntimeEnvironment.getApplication()).selectedInstance + "&searchContent=" +
        URLEncoder.encode(name, "UTF-8")).asJsonArray[0].asJsonObject

    @Test
    fun theListsActionsArchiveAndBlockAndAResumeReloads() {
        val screen = conversations("mona", 0)
        val activity = screen.get()
        for (action in listOf(1, 3)) {
            // Two RESULT_OK results with request code 100 carry actions 1 and 3 for the same chat
            // id. The wait below then requires the server's copy to be both archived and blocked.
            shadowOf(activity).callOnActivityResult(100, Activity.RESULT_OK,
                Intent().putExtra("action", action).putExtra("chat_id", "60d000000000000000000004"))
        }
        waitUntil { stored("Hana Mostafa").let { it["isArchived"].asBoolean && it["isBlocked"].asBoolean } }
        // The shown list keeps the row until it reloads.
        assertTrue("Hana Mostafa" in activity.names())
        // Pausing and resuming makes the screen reload. The fresh first page still holds ten rows,
        // but that conversation is no longer among them.
        screen.pause().resume()
        activity.waitForRows()
        assertEquals(10, activity.list().adapter!!.itemCount)
        assertTrue("Hana Mostafa" !in activity.names())
    }
}
