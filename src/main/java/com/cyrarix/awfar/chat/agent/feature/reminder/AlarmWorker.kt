/*
 * Runs as a WorkManager job that turns the reminder values in its input data into a notification.
 * It copies those values into one Intent for MainActivity. It then wraps that same Intent three
 * times as activity PendingIntents: the tap target, a "set again" action and a "stop Reminder"
 * action, changing the action string between the wraps. The notification and a group summary are
 * posted only when notifications are allowed.
 */
package com.cyrarix.awfar.chat.agent.feature.reminder

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.cyrarix.awfar.chat.agent.feature.MainActivity
import com.awfar.chatbox.R
import notification.AppNotificationImpl

class AlarmWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * Supplies the base builder, the context used for every PendingIntent, and the group summary
     * posted after each reminder.
     */
    private val notificationHelper = AppNotificationImpl(context)

    override fun doWork(): Result {

        // get the data from the work data
        val id = inputData.getString("id")
        val name = inputData.getString("name")
        val note = inputData.getString("note")
        // Missing keys give null strings, which show as the text "null" in the title and content;
        // a missing time falls back to 0.
        val date = inputData.getLong("time", 0)

        val intent = Intent(applicationContext, MainActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("name", name)
        intent.putExtra("note", note)
        intent.putExtra("time", date)


        val title = "Reminder for $name"
        val content = "Follow Up reminder for $name \n $note"


        val context = notificationHelper.context
        // Seconds since the epoch, cut to an Int. Two reminders fired within the same second get
        // the same ID, so the later notification replaces the earlier one.
        val notificationId = (System.currentTimeMillis() / 1000).toInt()

        // Added before any PendingIntent is made, so all three wraps carry this ID.
        intent.putExtra("notification_id", notificationId)

        val builder = notificationHelper.createBuilder().apply {

            // Intent when the user taps the notification
            setContentIntent(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(
                        context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or
                                PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getActivity(
                        context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
            )

            setContentTitle(title)

            val style = NotificationCompat.BigTextStyle().bigText(content).setBigContentTitle(title)
            setStyle(style)

            setGroup("Chat_messages_group")
        }

        // Each wrap has its own request code (0, 1, 2) and its own action. With
        // FLAG_UPDATE_CURRENT, a later reminder that builds a matching PendingIntent refreshes the
        // extras of the existing one rather than creating a new one.
        intent.action = "set_reminder"
        val newNotificationPendingIntent = PendingIntent.getActivity(
            context, 1, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )
        builder.addAction(
            NotificationCompat.Action(
                R.drawable.ic_change_password,
                "set again",
                newNotificationPendingIntent
            )
        )

        intent.action = "stop_reminder"
        val stopPendingIntent = PendingIntent.getActivity(
            context, 2, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )
        builder.addAction(
            NotificationCompat.Action(
                R.drawable.ic_stop,
                "stop Reminder",
                stopPendingIntent
            )
        )

        // Notifications are only posted when the permission is granted (or not required)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Below API 33 no runtime permission is needed. When the permission is denied, nothing
            // is posted and the work still succeeds.
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.notify(notificationId, builder.build())
            // The ID comes from the group name, so each reminder replaces the previous summary
            // rather than adding another.
            notificationManager.notify(
                AppNotificationImpl.groupNotificationId("Chat_messages_group"),
                notificationHelper.summaryNotification("Chat_messages_group", false)
            )


        }
        // Success is returned even when nothing was posted, so WorkManager does not retry this
        // job.
        return Result.success()
    }
}
