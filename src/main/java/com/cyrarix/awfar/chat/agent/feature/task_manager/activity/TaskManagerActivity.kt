/*
 * Hosts the task manager screens and opens the navigation graph at the destination passed in the
 * launching intent.
 */
package com.cyrarix.awfar.chat.agent.feature.task_manager.activity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

@AndroidEntryPoint
class TaskManagerActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {

            // Remembered so that recomposition keeps the same controller and back stack.
            val taskManagerNavHost = rememberNavController()

            // API 33 adds the typed lookup; older versions use the untyped call with a safe cast.
            // Either way, a missing or differently typed extra gives null, which
            // TaskManagerNavGraph receives as is.
            val destination = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "dest", TaskManagerNavigation::class.java
                )
            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("dest") as? TaskManagerNavigation
            }

            AppTheme(false) {
                TaskManagerNavGraph(
                    destination = destination,
                    taskManagerNavHost = taskManagerNavHost
                )
            }

        }

    }

}
