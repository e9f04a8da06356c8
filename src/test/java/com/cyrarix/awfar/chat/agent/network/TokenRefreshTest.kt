/*
 * Checks the app's token refresh against ChatStubServer. A session is made stale by refreshing it
 * at the server while the stored access token stays old. A direct OkHttp client, built as
 * NetworkModule builds it, then shows whether the 401 is retried and which header the retry
 * carries.
 */
package com.cyrarix.awfar.chat.agent.network

import android.content.Intent
import chatstub.TestServer
import com.cyrarix.awfar.chat.agent.AppTestRunner
import com.cyrarix.awfar.chat.agent.common.di.module.NetworkModule
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.logIn
import com.cyrarix.awfar.chat.agent.post
import com.cyrarix.awfar.chat.agent.nextStarted
import com.cyrarix.awfar.chat.agent.ui.instance.InstanceActivity
import com.cyrarix.awfar.chat.agent.ui.splash.SplashActivity
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * A 401 makes AuthenticatorInterceptor refresh the access token and repeat the call.
 * A refresh that fails hands the 401 to the caller: StartTest.aDeadSessionGoesToLogin.
 */
@RunWith(AppTestRunner::class)
class TokenRefreshTest {
    /** Logs in and refreshes that login at the server, which then refuses the stored access token. */
    private fun staleSession(): UserSharedPreference {
        val session = logIn("mona")
        // The reply with the new tokens is discarded, so the shared preferences still hold the old
        // access token.
        post("auth/refresh_token", """{"refreshToken":"${session.refreshToken}"}""")
        return session
    }

    @Test
    fun aStaleTokenIsRefreshedAndTheStartGoesOn() {
        val session = staleSession()
        // Kept to compare with what the app stores after refreshing.
        val stale = session.accessToken
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // Reaching InstanceActivity shows the start went on past the 401.
        assertEquals(InstanceActivity::class.java.name, nextStarted(splash).component?.className)
        // The refreshed token was written back into the same preferences.
        assertNotEquals(stale, session.accessToken)
    }

    /**
     * Runs a synchronous GET to "user" on the test thread through the app's client and
     * interceptor.
     */
    private fun getUser(session: UserSharedPreference) = NetworkModule().provideOKHTTPInstance(
        NetworkHelper(RuntimeEnvironment.getApplication()), session, AuthenticatorInterceptor(session)
    ).newCall(Request.Builder().url(TestServer.server.apiUrl + "user").build()).execute()

    @Test
    fun theRetryCarriesOnlyTheNewToken() {
        val session = staleSession()
        val response = getUser(session)
        // priorResponse is the 401 that the retry answered.
        assertEquals(401, response.priorResponse?.code)
        assertEquals(200, response.code)
        // Exactly one Authorization value, the new token, so the old header was replaced rather
        // than added to.
        assertEquals(listOf("Bearer ${session.accessToken}"), response.request.headers("Authorization"))
    }

    /** A refused refresh sends no retry and keeps the stored token. */
    @Test
    fun aRefusedRefreshHandsOnThe401() {
        // With both tokens refused, the refresh cannot succeed.
        val session = logIn("mona").apply { accessToken = "stale"; refreshToken = "stale" }
        val response = getUser(session)
        // No prior response means no retry was sent.
        assertEquals(401 to null, response.code to response.priorResponse)
        assertEquals("stale", session.accessToken)
    }
}
