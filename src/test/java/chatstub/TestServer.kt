/*
 * Holds the running test class's ChatStubServer in one place that both the runner and the tests
 * read.
 */
package chatstub

/**
 * The stand-in server of the running test class. This package is loaded outside Robolectric's
 * sandbox (AppTestRunner), so the runner and the tests see the same object.
 */
object TestServer {
    /**
     * lateinit: reading it before AppTestRunner.run assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var server: ChatStubServer
}
