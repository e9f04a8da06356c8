/*
 * Tests the OneSignal hooks while OneSignal's servers are unreachable. One test restarts the
 * Application with a session and reads back from ChatStubServer the device ids it sent. The other
 * opens a notification under different process importance and session states, and checks which
 * activity starts.
 */
package com.cyrarix.awfar.chat.agent.one_signal

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.pm.PackageManager
import chatstub.TestServer
import com.cyrarix.awfar.chat.agent.AppTestRunner
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.logIn
import com.cyrarix.awfar.chat.agent.post
import com.cyrarix.awfar.chat.agent.ui.instance.InstanceActivity
import com.cyrarix.awfar.chat.agent.ui.splash.SplashActivity
import com.cyrarix.awfar.chat.agent.waitUntil
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.onesignal.OneSignal
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push through OneSignal (its servers are out of reach here, as on a phone offline). */
@RunWith(AppTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Mona as the server keeps her, read through a login of the test's own. */
    private fun storedMona(): JsonObject {
        // A separate login, so reading the user does not touch the app's stored session.
        val token = JsonParser.parseString(post("auth/login", """{"user_name":"mona","password":"mona123"}"""))
            .asJsonObject["user"].asJsonObject["accessToken"]
        val connection = URL(TestServer.server.apiUrl + "user").openConnection()
        connection.setRequestProperty("Authorization", "Bearer ${token.asString}")
        // Returns the "user" object of the reply.
        return connection.getInputStream().reader().use { JsonParser.parseReader(it).asJsonObject.getAsJsonObject("user") }
    }

    /** An app start with a stored session (the Application is started again once logged in). */
    @Test
    fun anAppStartWithASessionSendsTheDeviceIdsToTheServer() {
        logIn("mona")
        // Runs the Application's start again, now that a session is stored.
        app.onCreate()
        // Polls the server until the app's upload has landed.
        waitUntil { storedMona().has("onesignal_id") }
        // Offline, OneSignal has no player id or push token yet: the app sends what it has.
        val device = OneSignal.getDeviceState()
        // Compares both ids at once as one string.
        assertEquals("${device?.userId} ${device?.pushToken}",
            storedMona().let { "${it["onesignal_id"].asString} ${it["onesignal_token"].asString}" })
        // The manifest meta-data names the notification extension class.
        val extension = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("com.onesignal.NotificationServiceExtension")
        // The class must be instantiable with no arguments and implement the received-notification
        // handler.
        assertTrue(Class.forName(extension!!).newInstance() is OneSignal.OSRemoteNotificationReceivedHandler)
    }

    @Test
    fun anOpenedNotificationOpensTheAppWhereTheSessionLeads() {
        val handler = NotificationOpenedHandler(app, UserSharedPreference(app))
        // The same object is registered below and changed afterwards, so each importance applies
        // to the next call.
        val process = RunningAppProcessInfo(app.packageName, 0, null)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
        // opened() passes a null result and pops the class name of the activity started, or gives
        // null if none was started.
        fun opened() = handler.notificationOpened(null).let { shadowOf(app).nextStartedActivity?.component?.className }

        process.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        // In the foreground, opening a notification starts nothing.
        assertNull(opened())
        process.importance = RunningAppProcessInfo.IMPORTANCE_CACHED
        // In the background with no session, the app opens at SplashActivity.
        assertEquals(SplashActivity::class.java.name, opened())
        logIn("mona")
        // With a stored session, the same call opens InstanceActivity.
        assertEquals(InstanceActivity::class.java.name, opened())
    }
}
