package com.cyrarix.awfar.chat.agent

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import chatstub.TestServer
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.network.response_models.AuthResponse
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, while the app's io threads and the server work. */
fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}

/** The next activity that [activity] started, once it has started one. */
fun nextStarted(activity: Activity): Intent {
    var intent: Intent? = null
    waitUntil { shadowOf(activity).nextStartedActivity.also { intent = it } != null }
    return intent!!
}

/**
 * Logs [user] in at the stand-in server and stores the session where LoginActivity's view model
 * does, so a test can start behind the login screen.
 */
fun logIn(user: String = "mona", password: String = "${user}123"): UserSharedPreference {
    val connection = URL(TestServer.server.apiUrl + "auth/login").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write("""{"user_name":"$user","password":"$password"}""".toByteArray()) }
    val reply = Gson().fromJson(connection.inputStream.reader(), AuthResponse::class.java)
    return UserSharedPreference(RuntimeEnvironment.getApplication()).apply {
        accessToken = reply.user?.accessToken
        refreshToken = reply.user?.refreshToken
        socketUrl = reply.socketUrl
    }
}
