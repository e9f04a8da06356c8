/*
 * Starts the connection service once the needed permissions are in place, shows the Compose UI,
 * holds a connection open while the activity lives, and acts on intents that pick an instance or
 * set or dismiss a reminder. onCreate checks permissions, passes its launch intent through
 * onNewIntent, sets the content, then collects a callbackFlow in lifecycleScope. Later intents
 * reach onNewIntent directly.
 */
package com.cyrarix.awfar.chat.agent.feature

import agent.AgentViewModel
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import connection.ConnectionService
import dagger.hilt.android.AndroidEntryPoint
import event.SelectInstance
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reminder.ReminderAlarm

@AndroidEntryPoint
class MainActivity : ComponentActivity() {

    private val agentViewModel by viewModels<AgentViewModel>()
    @Inject
    lateinit var serviceIntent: Intent
    @Inject
    lateinit var reminderAlarm: ReminderAlarm
    @Inject
    lateinit var connectionService: ConnectionService

    /**
     * Starts the service only when every requested permission is granted; if any is denied,
     * nothing starts from here.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.all { it.value }) {
                startConnectionService(true)
            }
        }

    /**
     * With isReady true on Android O or later it starts a foreground service; otherwise, including
     * O and later when isReady is false, it uses plain startService.
     */
    private fun startConnectionService(isReady: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isReady) {
            ContextCompat.startForegroundService(this.applicationContext, serviceIntent)
        } else {
            startService(serviceIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On Android 13 and later the missing permissions are gathered and requested, and the
        // data-sync foreground permission is checked only from Android 14; earlier versions start
        // the service with isReady false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val missing = mutableListOf<String>()

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
                missing += Manifest.permission.POST_NOTIFICATIONS

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.FOREGROUND_SERVICE_DATA_SYNC) != PackageManager.PERMISSION_GRANTED
            ) {
                missing += Manifest.permission.FOREGROUND_SERVICE_DATA_SYNC
            }

            if (missing.isNotEmpty()) {
                permissionLauncher.launch(missing.toTypedArray())
            } else {
                startConnectionService(true)
            }
        } else {
            startConnectionService(false)
        }

        // The launch intent may carry an instance or a reminder action, as a new intent does.
        onNewIntent(this.intent)

        setContent {
            App()
        }

        // The connection callback is registered when the flow is collected; when lifecycleScope is
        // cancelled, awaitClose calls disconnect, so the connection lasts as long as the activity.
        callbackFlow {
            connectionService.connect { trySend(it) }
            awaitClose { connectionService.disconnect() }
        }
            .onEach { }
            .launchIn(lifecycleScope)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        intent.getStringExtra("instance_id")?.let {
            agentViewModel.onEvent(SelectInstance(it))
        }
        when (intent.action) {
            "set_reminder" -> {
                val id = intent.getStringExtra("id")
                val name = intent.getStringExtra("name")
                val description = intent.getStringExtra("note")
                // A missing time extra reads as 0, which the check below treats as no reminder.
                val timerInMillis = intent.getLongExtra("time", 0)

                // All four values must be present and the time nonzero, or nothing is scheduled
                // and no notification is cancelled.
                if (id != null && name != null && description != null && timerInMillis != 0L) {
                    reminderAlarm.schedule(timerInMillis, id, name, description)

                    // A negative or missing notification_id skips cancelling; any id from 0 up,
                    // say 7, cancels notification 7.
                    val notificationId = intent.getIntExtra("notification_id", -1)
                    if (notificationId > -1) NotificationManagerCompat.from(this).cancel(notificationId)
                }
            }

            "stop_reminder" -> {
                val notificationId = intent.getIntExtra("notification_id", -1)
                if (notificationId > -1) NotificationManagerCompat.from(this).cancel(notificationId)
            }

            else -> Unit
        }
    }
}
