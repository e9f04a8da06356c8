/*
 * Tests of the profile screen, built directly from an explicit intent after the splash has run for
 * the admin test user. One test checks the shown name and role. It then presses the Arabic button,
 * which must store the language in shared_data and restart at the splash exactly once, after which
 * strings resolve in Arabic. The other test logs out through the confirm dialog, then checks that
 * the stored session is cleared and that the server now rejects the old token.
 */
package com.cyrarix.awfar.chat.agent.ui.profile

import android.content.Intent
import android.view.View
import chatstub.TestServer
import com.cyrarix.awfar.chat.agent.AppTestRunner
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.logIn
import com.cyrarix.awfar.chat.agent.nextStarted
import com.cyrarix.awfar.chat.agent.ui.auth.LoginActivity
import com.cyrarix.awfar.chat.agent.ui.splash.SplashActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** ProfileActivity, which nothing opens, started by its Intent. */
@RunWith(AppTestRunner::class)
class ProfileTest {
    /** Omar's session with his user data loaded by the start screen, then the profile. */
    private fun profile(): ProfileActivity {
        logIn("omar")
        nextStarted(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(ProfileActivity::class.java, Intent(app, ProfileActivity::class.java)).setup().get()
    }

    @Test
    fun showsTheUserAndSwitchesTheLanguage() {
        val activity = profile()
        assertEquals("Omar Hassan", activity.binding.agentName.text.toString())
        assertEquals("Admin", activity.binding.agetType.text.toString())
        activity.binding.arBtn.performClick()
        assertEquals("ar", activity.getSharedPreferences("shared_data", 0).getString("language", null))
        val restart = nextStarted(activity)
        assertEquals(SplashActivity::class.java.name, restart.component?.className)
        // nextStarted has already consumed the restart, so null here means that no second start
        // was queued.
        assertNull(shadowOf(activity).nextStartedActivity) // one restart, not one for English too
        val next = Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get()
        // The splash is built from the restart intent, and the admin string must now resolve to
        // its Arabic resource.
        assertEquals("مدير", next.getString(R.string.admin))
    }

    @Test
    fun logoutEndsTheSession() {
        val activity = profile()
        val session = UserSharedPreference(activity)
        // The token is kept before logout so that the server check below can use it.
        val token = session.accessToken
        activity.binding.logoutBtn.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(activity).component?.className)
        // The elvis chain is null only if all four stored values are null.
        assertNull(session.accessToken ?: session.refreshToken ?: session.selectedInstance ?: session.selectedInstanceCompany)
        val check = URL(TestServer.server.apiUrl + "user").openConnection() as HttpURLConnection
        check.setRequestProperty("Authorization", "Bearer $token")
        // A direct request with the old token must be refused, which shows the server ended the
        // session and not only the app.
        assertEquals(401, check.responseCode)
    }
}
