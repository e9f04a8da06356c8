/*
 * Opens the reconnect screen twice, each time from its own Intent, on a fresh WorkManager with a
 * logged-in session. Cancel must finish the screen without enqueuing anything. Reconnect must
 * finish it and leave exactly one unique work named socket_tag that succeeds. The test instance
 * subscribes to EventBus and records the message id of every socket connection event in `states`,
 * so the connected string can be awaited alongside the work state.
 */
package com.cyrarix.awfar.chat.agent.ui

import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.cyrarix.awfar.chat.agent.AppTestRunner
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.model.SocketConnectionEvent
import com.cyrarix.awfar.chat.agent.closeSocketAndWorkManager
import com.cyrarix.awfar.chat.agent.freshWorkManager
import com.cyrarix.awfar.chat.agent.logIn
import com.cyrarix.awfar.chat.agent.waitUntil
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The reconnect screen, started by its Intent. */
@RunWith(AppTestRunner::class)
class SocketConnectionTest {
    /**
     * A copy-on-write list lets the subscriber append events while `waitUntil` iterates the list
     * on the test thread.
     */
    private val states = CopyOnWriteArrayList<Int>()

    @Subscribe
    fun onSocketState(event: SocketConnectionEvent) {
        states += event.eventMessageId
    }

    @After
    fun leave() {
        // Unregistering comes before the socket and WorkManager are shut down, so no event
        // produced during teardown reaches this test instance.
        EventBus.getDefault().unregister(this)
        closeSocketAndWorkManager()
    }

    @Test
    fun cancelClosesAndReconnectStartsTheSocketWorker() {
        val app = RuntimeEnvironment.getApplication()
        freshWorkManager()
        logIn("mona")
        // Registration happens after login and before either screen opens, so no connection event
        // from the reconnect is missed.
        EventBus.getDefault().register(this)
        fun open() = Robolectric.buildActivity(SocketConnectionActivity::class.java,
            Intent(app, SocketConnectionActivity::class.java)).setup().get()
        // The lambda queries WorkManager again on every call, so each check sees the current
        // records for socket_tag and not a saved snapshot.
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("socket_tag").get() }

        val cancelled = open()
        cancelled.binding.cancelBut.performClick()
        // An empty list means that nothing was ever enqueued under socket_tag by the cancel path.
        assertTrue(cancelled.isFinishing && work().isEmpty())

        val reconnected = open()
        reconnected.binding.reconnectBut.performClick()
        assertTrue(reconnected.isFinishing)
        // `singleOrNull` passes only when there is exactly one record; two records or none give
        // null and the wait goes on.
        waitUntil { work().singleOrNull()?.state == WorkInfo.State.SUCCEEDED && R.string.connected in states }
    }
}
