/*
 * Drives the app under Robolectric without tapping anything. It builds the launcher activity, then
 * waits for each activity the app starts next and builds that one. For every screen it prints the
 * visible texts and any showing dialog, and writes a PNG. The loop runs until run.seconds (a year
 * by default) have passed.
 */
package com.cyrarix.awfar.chat.agent

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import chatstub.TestServer
import com.cyrarix.awfar.chat.agent.ui.splash.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The README's run command: the host's part only. Starts the stand-in server (AppTestRunner), then
 * the manifest's launcher activity under Robolectric with the real BaseApplication, and keeps the
 * app running: each screen that comes up is started, its visible texts printed and a PNG of it
 * written to target/screens/. It taps nothing itself. Not a test (Surefire runs it only by name).
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp {
    /**
     * Read once per instance. mkdirs creates the folder, with its parents, before the first
     * screenshot is written.
     */
    private val screens = File(System.getProperty("screens.dir", "target/screens")).apply { mkdirs() }
    /**
     * Counts the screens shown. It numbers both the printed headers and the PNG names.
     */
    private var shown = 0

    @Test
    fun run() {
        println("Stand-in server: ${TestServer.server.apiUrl} (socket ${TestServer.server.socketUrl})")
        freshWorkManager() // an online device running the app's own process, as a phone would
        // run.seconds is converted to milliseconds. Without it the deadline lies 365 × 24 × 3600 s
        // ahead, so the loop ends only when the process is stopped.
        val end = System.currentTimeMillis() + 1000L * (System.getProperty("run.seconds")?.toLong() ?: 365L * 24 * 3600)
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        while (System.currentTimeMillis() < end) {
            // setup() runs create, start and resume. The intent must name its component, because
            // component!! throws otherwise.
            intent?.let { show(Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup().get()) }
            // Cleared so the same intent is not built again if the wait ends without a new one.
            intent = null
            // The timeout is the time left plus 1000 ms. The predicate therefore sees the deadline
            // pass before waitUntil's own check throws.
            waitUntil(end - System.currentTimeMillis() + 1000) {
                // nextStartedActivity removes the intent it returns from Robolectric's record, so
                // each started activity is built once.
                intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                intent != null || System.currentTimeMillis() >= end
            }
        }
    }

    /**
     * Pumps the main looper, sleeps 1500 ms of real time for background work, then pumps again to
     * deliver what that work posted. After that it records texts and a screenshot.
     */
    private fun show(activity: Activity) {
        // waitUntil { true } runs one 20 ms looper idle and returns at once.
        waitUntil { true }
        Thread.sleep(1500)
        waitUntil { true }
        val name = activity.javaClass.simpleName
        println("== Screen ${++shown}: $name")
        // Prints each non-blank text in depth-first view order.
        texts(activity.window.decorView).forEach { println("   $it") }
        // Only the most recent dialog is checked, and only while it is still showing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("   [dialog] " + texts(dialog.window!!.decorView).joinToString(" | "))
        }
        val root = activity.window.decorView
        // Bitmap.createBitmap throws for a width or height of 0, as an unlaid-out view has, so
        // each is raised to at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // For example, the third screen, SplashActivity, is written as 03-SplashActivity.png.
        val file = File(screens, "%02d-%s.png".format(shown, name))
        // PNG is lossless, so the quality of 100 has no effect on the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${file.absolutePath}")
    }

    /**
     * Collects texts from a view tree. A hidden view drops its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // EditText is tested before TextView because it is a subclass. An empty field shows its
        // hint in brackets, such as "[Password]", and shows "[]" without a hint.
        view is EditText -> listOf("[" + (view.text?.takeIf { it.isNotEmpty() } ?: view.hint ?: "") + "]")
        // Blank texts are dropped.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
