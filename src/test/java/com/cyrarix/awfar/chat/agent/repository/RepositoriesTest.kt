/*
 * Builds the Retrofit client the way the app's modules do, with NetworkHelper, the session and an
 * AuthenticatorInterceptor going into the OkHttp instance and that instance into Retrofit, and
 * then sends one request through each repository. A single session object is handed to the client,
 * the interceptor and every repository, and the test reads the token back from that same object.
 * The user call has to come first, because the token refresh happens there and the later calls
 * then run with the renewed token.
 */
package com.cyrarix.awfar.chat.agent.repository

import com.cyrarix.awfar.chat.agent.AppTestRunner
import com.cyrarix.awfar.chat.agent.common.base.BaseApplication
import com.cyrarix.awfar.chat.agent.common.di.module.ApisModule
import com.cyrarix.awfar.chat.agent.common.di.module.AppModule
import com.cyrarix.awfar.chat.agent.common.di.module.NetworkModule
import com.cyrarix.awfar.chat.agent.logIn
import com.cyrarix.awfar.chat.agent.post
import com.cyrarix.awfar.chat.agent.network.AuthenticatorInterceptor
import com.cyrarix.awfar.chat.agent.network.NetworkHelper
import com.cyrarix.awfar.chat.agent.network.request_models.ContactsRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** One call through each Retrofit interface, on the client the app's modules build. */
@RunWith(AppTestRunner::class)
class RepositoriesTest {

    @Test
    fun eachInterfaceReachesTheServerThroughItsRepository() {
        val app = RuntimeEnvironment.getApplication()
        // The instance and contact are chosen before any repository is built, so the repositories
        // that are handed this session have a selection to request for.
        val session = logIn("mona").apply {
            selectedInstance = "60a1c0de00000000000000a1"
            selectedContact = "60d000000000000000000001"
        }
        val retrofit = NetworkModule().run {
            provideRetrofitInstance(provideOKHTTPInstance(NetworkHelper(app), session, AuthenticatorInterceptor(session)))
        }
        val apis = ApisModule()
        val userCalls = AppModule().provideUserCalls(retrofit)

        // UserCalls and AuthApi: the stored access token is out of date (the session was
        // refreshed elsewhere), so the authenticator refreshes it and the call goes through.
        val stale = session.accessToken
        // `stale` is read before this refresh so the last check of this block can show that a
        // different token was written back into the same session object.
        post("auth/refresh_token", """{"refreshToken":"${session.refreshToken}"}""")
        // `blockingGet` holds the test thread until the Single finishes, so the assertions below
        // run only after the response has been handled.
        UserRepo(userCalls).getUserData().blockingGet()
        assertEquals("Mona Adel", BaseApplication.user?.name)
        assertNotEquals(stale, session.accessToken)

        val contacts = ContactsRepo(apis.provideContactsCalls(retrofit), userCalls, session)
            .getInstanceContacts(ContactsRequest(companyName = "Awfar Store")).blockingGet()
        // The server's list for the selected instance is expected to hold exactly 11 contacts.
        assertEquals(11, contacts.size)
        val monas = FilterRepo(apis.provideFilterCalls(retrofit), session)
            .filterByAgent("60b000000000000000000001").blockingGet()
        // Each id is cut to its last two characters and sorted, so the check ignores the order in
        // which the server returns the filtered contacts. For example, ids ending in 08, 01, 10
        // and 04 compare as 01, 04, 08, 10.
        assertEquals(listOf("01", "04", "08", "10"), monas.map { it.id!!.takeLast(2) }.sorted())
        // This asks for page 1 with 20 messages per page, and `first()` is the first element of
        // the page in the order the server returns it.
        val messages = ChatRepo(apis.provideChatApiCalls(retrofit), session).getContactMessages(1, 20).blockingGet()
        assertEquals("And when will it arrive?", messages.first().body)
    }
}
