/*
 * Tests of how the launcher activity routes on the stored session. launch builds SplashActivity
 * from a MAIN/LAUNCHER intent. With no token, the login screen follows a 3 s delay. With a token,
 * the instance list or the instance chooser follows depending on the user. Rejected tokens lead to
 * login, and an unreachable API shows an error dialog whose retry shows another.
 */
package com.cyrarix.awfar.chat.agent.ui.splash

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import chatstub.TestServer
import com.cyrarix.awfar.chat.agent.AppTestRunner
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.utils.Constants
import com.cyrarix.awfar.chat.agent.logIn
import com.cyrarix.awfar.chat.agent.nextStarted
import com.cyrarix.awfar.chat.agent.ui.auth.LoginActivity
import com.cyrarix.awfar.chat.agent.ui.instance.InstanceActivity
import com.cyrarix.awfar.chat.agent.ui.instance.SelectInstanceActivity
import com.cyrarix.awfar.chat.agent.waitUntil
import java.net.ServerSocket
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The launcher activity routes by the stored session. */
@RunWith(AppTestRunner::class)
class StartTest {
    private fun launch() = Robolectric.buildActivity(
        SplashActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get()

    /** The splash shows for 3 s with the main thread free, then the login screen comes. */
    @Test
    fun withoutATokenTheLoginScreenComes() {
        val splash = launch()
        // Right after setup, nothing has been started yet.
        assertNull(shadowOf(splash).nextStartedActivity)
        // idleFor moves the looper clock forward, so the delayed start runs without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun withATokenTheInstancesDecideTheRoute() {
        val session = logIn("mona")
        assertEquals(InstanceActivity::class.java.name, nextStarted(launch()).component?.className)
        // Routing straight to the list stores the selected instance id and company in the session.
        assertEquals("60a1c0de00000000000000a1", session.selectedInstance)
        assertEquals("Awfar Store", session.selectedInstanceCompany)
        logIn("omar")
        // For the second user, the same flow ends at the chooser instead.
        assertEquals(SelectInstanceActivity::class.java.name, nextStarted(launch()).component?.className)
    }

    /** A token the server no longer takes, whose refresh fails too: the 401 sends the user to login. */
    @Test
    fun aDeadSessionGoesToLogin() {
        // Both tokens are replaced, so refreshing cannot rescue the session.
        logIn("mona").apply { accessToken = "stale"; refreshToken = "stale" }
        assertEquals(LoginActivity::class.java.name, nextStarted(launch()).component?.className)
    }

    @Test
    fun anUnreachableServerOffersARetry() {
        logIn("mona")
        // ServerSocket(0) takes a free port and use closes it at once. Connections to that port
        // are then almost surely refused.
        System.setProperty(Constants.API_URL_SETTING, "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/api/")
        try {
            val splash = launch()
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val popup = ShadowDialog.getLatestDialog()
            // The error text must name the unreachable host.
            assertTrue(popup.findViewById<TextView>(R.id.tv_error).text.contains("127.0.0.1"))
            popup.findViewById<Button>(R.id.btn_error_retry).performClick()
            // Retry fails again and shows a second dialog, and no screen is started.
            waitUntil { ShadowDialog.getShownDialogs().size == 2 && ShadowDialog.getLatestDialog().isShowing }
            assertNull(shadowOf(splash).nextStartedActivity)
        } finally {
            // finally restores the API URL for later tests even if an assertion fails.
            System.setProperty(Constants.API_URL_SETTING, TestServer.server.apiUrl)
        }
    }
}
