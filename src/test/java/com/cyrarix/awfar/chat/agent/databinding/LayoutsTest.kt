/*
 * Finds every ViewBinding class in this package on the class path and calls each one's static
 * inflate into a themed FrameLayout. It collects every failure before asserting, so one run
 * reports all broken layouts.
 */
package com.cyrarix.awfar.chat.agent.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.cyrarix.awfar.chat.agent.AppTestRunner
import com.cyrarix.awfar.chat.agent.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Every layout inflates through its binding class, with each view its binding names. */
@RunWith(AppTestRunner::class)
class LayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // The app theme supplies the attributes the layouts refer to.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val pkg = javaClass.`package`!!.name
        // Lists Binding class files in each class-path directory for this package. distinct drops
        // names found in more than one directory.
        val bindings = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
            .flatMap { File(it.toURI()).list()!!.filter { name -> name.endsWith("Binding.class") } }.distinct()
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
        val failed = bindings.mapNotNull { binding ->
            runCatching {
                // Reflection wraps inflate's exception in InvocationTargetException, so the report
                // below prefers its cause.
                binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, FrameLayout(context), false) as ViewBinding
            }.exceptionOrNull()?.let { "${binding.simpleName}: ${it.cause ?: it}" }
        }
        // Pins the number of bindings found. An empty or short listing would otherwise pass the
        // empty-failures check.
        assertEquals(63, bindings.size)
        // The message lists every failing binding with its exception.
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }
}
