/*
 * Builds a Robolectric runner that starts a ChatStubServer before a test class runs and stops it
 * after. Before any test starts, it sets the system properties that point the app and its https
 * traffic at the server and at a closed port. The server's packages load outside the sandbox, so
 * the tests see the runner's object.
 */
package com.cyrarix.awfar.chat.agent

import chatstub.ChatStubServer
import chatstub.TestServer
import com.cyrarix.awfar.chat.agent.common.utils.Constants
import java.net.ServerSocket
import org.junit.runners.model.FrameworkMethod
import org.junit.runner.notification.RunNotifier
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric with the app as BaseApplication joins it, against a fresh stand-in server
 * (stubs/server) on free ports for each test class; the app's REST calls go to it through the
 * Constants.API_URL_SETTING setting. The server runs outside the sandbox. Nothing leaves this
 * machine.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    /**
     * Robolectric's instrumenting loader leaves these packages alone. They load once from the
     * parent loader, so TestServer and the server's network classes are the same objects inside
     * and outside the sandbox.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("chatstub")
            .doNotAcquirePackage("io.netty")
            .doNotAcquirePackage("com.corundumstudio")
            .build()

    override fun run(notifier: RunNotifier) {
        // Without the stub.port and stub.socket.port properties, Integer.getInteger gives 0, and
        // the server takes free ports.
        TestServer.server = ChatStubServer(Integer.getInteger("stub.port", 0), Integer.getInteger("stub.socket.port", 0)).apply { start() }
        // Set before super.run, so the app reads the server's URL when the tests start it.
        System.setProperty(Constants.API_URL_SETTING, TestServer.server.apiUrl)
        // OneSignal's own https calls go to a closed port of this machine, as on a phone offline.
        System.setProperty("https.proxyHost", "127.0.0.1")
        // ServerSocket(0) binds a free port, and use closes it at once. Nothing listens there
        // afterwards, so proxied https connections are refused.
        System.setProperty("https.proxyPort", ServerSocket(0).use { it.localPort }.toString())
        try {
            super.run(notifier)
        } finally {
            // In finally, so the server stops even when a test or the runner throws.
            TestServer.server.stop()
        }
    }
}
