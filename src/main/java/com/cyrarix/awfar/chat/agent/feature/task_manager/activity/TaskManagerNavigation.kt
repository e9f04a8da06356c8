/*
 * Defines the task manager destinations as a sealed, parcelable type, so one can travel as an
 * intent extra, and maps each destination to its screen title.
 */
package com.cyrarix.awfar.chat.agent.feature.task_manager.activity

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.awfar.chatbox.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
sealed class TaskManagerNavigation : Parcelable {
    @Serializable
    data class TaskDetailsScreen(
        val taskId: String
    ) : TaskManagerNavigation()

    @Serializable
    data class CreateTaskScreen(
        val taskId: String? = null
    ) : TaskManagerNavigation()

    @Composable
    fun getTitle(): String {
        /**
         * The when covers every sealed subtype, so a new destination will not compile until it
         * gets a title here.
         */
        return when (this) {
            is TaskDetailsScreen -> stringResource(id = R.string.screen_task_manager_details_title)
            is CreateTaskScreen -> stringResource(id = R.string.create_task_title)
        }
    }
}
