/*
 * Drives the login screen through its success and error paths and the logout from the
 * conversations drawer. A successful login must store both tokens and the socket URL in
 * UserSharedPreference and start InstanceActivity. That Intent is then used to build the home
 * screen, whose title and list are checked. The logout test logs in through the helper and goes
 * splash, then home, then login, checking that exactly one login screen is started.
 */
package com.cyrarix.awfar.chat.agent.ui.auth

import android.view.View
import chatstub.TestServer
import com.cyrarix.awfar.chat.agent.AppTestRunner
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.logIn
import com.cyrarix.awfar.chat.agent.nextStarted
import com.cyrarix.awfar.chat.agent.ui.instance.InstanceActivity
import com.cyrarix.awfar.chat.agent.ui.splash.SplashActivity
import com.cyrarix.awfar.chat.agent.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The login screen, and logging out from the drawer of the conversations. */
@RunWith(AppTestRunner::class)
class LoginTest {
    /**
     * This is a getter, so every read builds and sets up a new LoginActivity. Callers keep one
     * instance in a local value or inside `with` so all their steps act on the same screen.
     */
    private val login get() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun theRightPasswordOpensTheConversations() {
        val activity = login
        activity.binding.userName.setText("mona")
        activity.binding.password.setText("mona123")
        activity.binding.loginBut.performClick()
        // The Intent the login screen started is reused below to build the home screen, so the
        // home screen gets the same extras.
        val next = nextStarted(activity)
        assertEquals(InstanceActivity::class.java.name, next.component?.className)
        val session = UserSharedPreference(activity)
        assertNotNull(session.accessToken)
        assertNotNull(session.refreshToken)
        assertEquals(TestServer.server.socketUrl, session.socketUrl)
        val home = Robolectric.buildActivity(InstanceActivity::class.java, next).setup().get()
        assertEquals("Mona Adel", home.binding.chatToolbar.title)
        // The messages list fills in asynchronously, so the test polls until the adapter has rows.
        waitUntil { home.binding.generalMessagesRec.adapter!!.itemCount > 0 }
    }

    @Test
    fun emptyFieldsAndAWrongPasswordShowTheirErrors() {
        with(login.binding) {
            // Validation runs one field at a time. The first click marks only the user name as
            // required, and after the name is filled, the next click clears that error and marks
            // the password instead.
            loginBut.performClick()
            assertEquals("Required", outlinedUserName.error)
            userName.setText("mona")
            loginBut.performClick()
            assertNull(outlinedUserName.error)
            assertEquals("Required", outlinedTextPassword.error)
            password.setText("mona321")
            loginBut.performClick()
            assertNull(outlinedTextPassword.error)
            // The wrong-password request completes asynchronously. Waiting for the button to be
            // enabled again and for a toast ensures the reply has been handled before the message
            // is checked.
            waitUntil { loginBut.isEnabled && ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast())
            // A failed login must leave no access token stored.
            assertNull(UserSharedPreference(root.context).accessToken)
        }
    }

    @Test
    fun oneLogoutFromTheDrawerOpensOneLoginScreen() {
        logIn("mona")
        // The splash screen is opened after the helper login, and the Intent it starts is what
        // builds the home screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val home = Robolectric.buildActivity(InstanceActivity::class.java, nextStarted(splash)).setup().get()
        home.binding.logoutBtn.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(home).component?.className)
        // Once the login Intent has been consumed, an empty queue here shows that the single
        // confirm started no second screen.
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
