/*
 * Shared helpers for the Robolectric tests. waitUntil is the common wait: it advances the paused
 * main looper and sleeps real time so that io threads and the server can progress. The other
 * helpers build on it. post talks to the server directly, and logIn stores a session.
 * freshWorkManager readies the process for the socket worker, and closeSocketAndWorkManager
 * reverses that after a test.
 */
package com.cyrarix.awfar.chat.agent

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import org.robolectric.RuntimeEnvironment
import chatstub.TestServer
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.network.response_models.AuthResponse
import com.google.gson.Gson
import dagger.hilt.internal.GeneratedComponentManagerHolder
import io.socket.client.Socket
import org.greenrobot.eventbus.EventBus
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Runs the main looper until [done] holds, while the app's io threads and the server work; its
 * clock moves on with the time waited, as a device's does.
 */
fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
    // The deadline is measured in real time, not in looper time.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Advances the main looper's clock by 20 ms and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // Checked after idling, so a condition that already holds still lets posted work run once.
        if (done()) return
        // Throws IllegalStateException once the deadline has passed.
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        // The real sleep gives the app's threads and the server time to work between idles.
        Thread.sleep(20)
    }
}

/** The next activity that [activity] started, once it has started one. */
fun nextStarted(activity: Activity): Intent {
    var intent: Intent? = null
    // Each poll both tests the popped intent and keeps it, because nextStartedActivity removes it
    // from the record.
    waitUntil { shadowOf(activity).nextStartedActivity.also { intent = it } != null }
    // Non-null here, because waitUntil returns only after a non-null intent was stored, and throws
    // otherwise.
    return intent!!
}

/** A JSON POST to the stand-in server's REST API, as [token]'s session if given; gives the reply. */
fun post(path: String, body: String, token: String? = null): String {
    // path is appended to apiUrl as it stands, such as "auth/login".
    val connection = URL(TestServer.server.apiUrl + path).openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
    // Kotlin's toByteArray encodes as UTF-8.
    connection.outputStream.use { it.write(body.toByteArray()) }
    // inputStream throws IOException for an error status, so a refused call fails the test instead
    // of returning its body.
    return connection.inputStream.reader().use { it.readText() }
}

/**
 * Logs [user] in at the stand-in server and stores the session where LoginActivity's view model
 * does, so a test can start behind the login screen.
 */
fun logIn(user: String = "mona", password: String = "${user}123"): UserSharedPreference {
    val reply = Gson().fromJson(post("auth/login", """{"user_name":"$user","password":"$password"}"""), AuthResponse::class.java)
    return UserSharedPreference(RuntimeEnvironment.getApplication()).apply {
        // If the reply has no user, both tokens are stored as null.
        accessToken = reply.user?.accessToken
        refreshToken = reply.user?.refreshToken
        socketUrl = reply.socketUrl
    }
}

/**
 * Runs this test's app as a newly started process on an online device, so its socket worker runs:
 * Robolectric's network is neither connected nor validated, which the worker's network constraint
 * waits for; its process has no name, so WorkManager would take it for a secondary process and run
 * nothing; and WorkManager (with its constraint trackers) and EventBus keep process-wide instances
 * in static fields that outlive each test's Application, so they are dropped and made anew (an
 * EventBus whose main-thread delivery was cut off at the end of an earlier test delivers nothing).
 */
fun freshWorkManager() {
    val app = RuntimeEnvironment.getApplication()
    val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
    // Reports an available Wi-Fi network in the CONNECTED state.
    network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    // Attaches internet and validated capabilities to the active network, which the worker's
    // network constraint checks.
    network.setNetworkCapabilities(app.getSystemService(ConnectivityManager::class.java).activeNetwork,
        ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    // Gives the process the application's own process name, so WorkManager treats it as the main
    // process.
    ShadowApplication.setProcessName(app.applicationInfo.processName)
    // Done last, so the instances made next start from the online network and the named process.
    dropProcessSingletons()
}

private fun dropProcessSingletons() {
    // Each pair names a class and a static field that holds its process-wide instance.
    for ((type, name) in listOf(WorkManagerImpl::class.java to "sDelegatedInstance",
            WorkManagerImpl::class.java to "sDefaultInstance", Trackers::class.java to "sInstance",
            EventBus::class.java to "defaultInstance")) {
        // Sets the static field to null through reflection. A field name missing in the library
        // throws NoSuchFieldException.
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}

/**
 * Undoes [freshWorkManager] for the tests that follow: the app's socket is closed quietly (a socket left
 * reconnecting would post to their screens) and the process-wide instances dropped again.
 */
fun closeSocketAndWorkManager() {
    // The Hilt component of the running Application. getSocket is reached through reflection on
    // its generated class.
    val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManagerHolder).componentManager().generatedComponent()
    (component.javaClass.getDeclaredMethod("getSocket").apply { isAccessible = true }.invoke(component) as Socket).apply { off() }.close()
    dropProcessSingletons()
}
