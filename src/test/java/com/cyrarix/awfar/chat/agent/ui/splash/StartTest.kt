package com.cyrarix.awfar.chat.agent.ui.splash

import android.content.Intent
import com.cyrarix.awfar.chat.agent.AppTestRunner
import com.cyrarix.awfar.chat.agent.logIn
import com.cyrarix.awfar.chat.agent.nextStarted
import com.cyrarix.awfar.chat.agent.ui.auth.LoginActivity
import com.cyrarix.awfar.chat.agent.ui.instance.InstanceActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Job 1: the launcher activity routes by the stored session. */
@RunWith(AppTestRunner::class)
class StartTest {
    private fun launch() = Robolectric.buildActivity(
        SplashActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get()

    @Test
    fun withoutATokenTheLoginScreenComes() {
        assertEquals(LoginActivity::class.java.name, nextStarted(launch()).component?.className)
    }

    @Test
    fun withATokenAndOneInstanceTheConversationsCome() {
        val session = logIn("mona")
        assertEquals(InstanceActivity::class.java.name, nextStarted(launch()).component?.className)
        assertEquals("60a1c0de00000000000000a1", session.selectedInstance)
    }
}
