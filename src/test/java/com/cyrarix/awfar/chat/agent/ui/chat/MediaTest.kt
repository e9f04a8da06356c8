/*
 * Robolectric tests that open a seeded chat, find message rows by type, tap them and check what
 * opens. rowOf finds the first message of a type in the adapter data. It scrolls the list so that
 * a view holder exists for it, and returns the row view with the message body, which the
 * assertions compare against the URL each viewer receives. The voice test follows the bottom-sheet
 * player until the sheet removes itself. The second test taps the video, image, document and
 * location rows of one chat in turn, reading each started intent from the shadow activity.
 */
package com.cyrarix.awfar.chat.agent.ui.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cyrarix.awfar.chat.agent.AppTestRunner
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.ui.VideoPlayerActivity
import com.cyrarix.awfar.chat.agent.ui.chat.fragment.PlayVoiceFragment
import com.cyrarix.awfar.chat.agent.waitUntil
import com.github.tntkhang.fullscreenimageview.library.FullScreenImageViewActivity
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What a tap on a media or location row opens. */
@RunWith(AppTestRunner::class)
class MediaTest {

    /** The shown row of the first message of [type], and its body. */
    private fun ChatActivity.rowOf(type: String): Pair<View, String> {
        // If no message has the type, indexOfFirst gives -1, no view holder is found, and the !!
        // below fails the test.
        val at = messageAdapter.data.indexOfFirst { it.type == type }
        // Runs main-thread tasks that fall due within a second, so the loaded messages are in
        // place before the list is scrolled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.chatRec.scrollToPosition(at)
        // scrollToPosition only requests a layout, and this short idle lets that layout run.
        // Without it, a position that is off screen has no view holder, and the lookup returns
        // null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return binding.chatRec.findViewHolderForAdapterPosition(at)!!.itemView to messageAdapter.data[at].body!!
    }

    @Test
    fun aVoiceNotePlaysInASheetThatClosesAtTheEnd() {
        val chat = chatWithAhmed()
        val (row, url) = chat.rowOf("ptt")
        // Before playback, the row's position label reads zero.
        assertEquals("00:00", row.findViewById<TextView>(R.id.position_tv).text.toString())
        row.findViewById<View>(R.id.player_icon).performClick()
        // The tap shows the sheet fragment asynchronously. requireView below throws unless the
        // sheet has reached the resumed state with a view.
        waitUntil { chat.supportFragmentManager.fragments.any { it is PlayVoiceFragment && it.isResumed } }
        val sheet = chat.supportFragmentManager.fragments.first { it is PlayVoiceFragment }.requireView()
        val player = sheet.findViewById<PlayerControlView>(R.id.ep_video_view).player!!
        assertEquals(url, player.currentMediaItem!!.playbackProperties!!.uri.toString())
        waitUntil { player.playbackState == Player.STATE_READY }
        // After the player is ready, this half second lets the control view refresh its labels.
        // The duration then rounds to one second for this media.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("00:01", sheet.findViewById<TextView>(com.google.android.exoplayer2.ui.R.id.exo_duration).text.toString())
        // Another second runs playback past the end. The sheet must then leave the fragment
        // manager without any further tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { chat.supportFragmentManager.fragments.none { it is PlayVoiceFragment } }
    }

    @Test
    fun videoImageDocumentAndLocationRowsOpenTheirViewers() {
        val chat = chatWithAhmed()
        val (videoRow, videoUrl) = chat.rowOf("video")
        videoRow.findViewById<View>(R.id.message_body_tv).performClick()
        // Robolectric only records the started intent, so the test builds VideoPlayerActivity
        // itself from that recorded intent.
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(chat).nextStartedActivity).setup()
        val video = player.get().findViewById<PlayerView>(R.id.ep_video_view).player!!
        // Comparing pairs checks the URL and that playback starts on its own in a single
        // assertion.
        assertEquals(videoUrl to true, video.currentMediaItem!!.playbackProperties!!.uri.toString() to video.playWhenReady)
        waitUntil { video.playbackState == Player.STATE_READY }
        val screen = player.recreate().get() // a rotation releases the player of the screen it replaces
        // video still refers to the first screen's player, which must now be idle.
        assertEquals(Player.STATE_IDLE, video.playbackState)
        screen.findViewById<View>(R.id.back_iv).performClick()
        assertTrue(screen.isFinishing)

        val (image, imageUrl) = chat.rowOf("image")
        image.findViewById<View>(R.id.message_body_tv).performClick()
        // nextStartedActivity removes the intent it returns, so each later call sees only the
        // intent from the latest tap.
        val viewer = shadowOf(chat).nextStartedActivity
        assertEquals(FullScreenImageViewActivity::class.java.name, viewer.component!!.className)
        // The viewer receives a one-item list that holds the image message's body.
        assertEquals(listOf(imageUrl), viewer.getStringArrayListExtra(FullScreenImageViewActivity.URI_LIST_DATA))

        val (document, documentUrl) = chat.rowOf("document")
        document.findViewById<View>(R.id.message_body_tv).performClick()
        val open = shadowOf(chat).nextStartedActivity
        // Documents open through a generic ACTION_VIEW on the body URL, not through an app screen.
        assertEquals(Intent.ACTION_VIEW to documentUrl, open.action to open.dataString)

        chat.rowOf("location").first.findViewById<View>(R.id.message_body_tv).performClick()
        val map = shadowOf(chat).nextStartedActivity
        // The whole URL is compared as a string, so any change in its format or in the number
        // precision fails the test.
        assertEquals("http://maps.google.com/maps?daddr=30.0444,31.2357", map.dataString)
    }
}
