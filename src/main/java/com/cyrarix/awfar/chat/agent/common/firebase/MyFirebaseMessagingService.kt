/*
 * Receives push messages and token refreshes. A message produces a notification only when its
 * contact_id differs from the stored current user id. In that case every data entry is copied into
 * an Intent for MainActivity, and a notification is built with title and body taken from the
 * notification payload or the data. That notification is posted with a per-contact group summary,
 * unless POST_NOTIFICATIONS is denied on Android 13+. New tokens are uploaded through AuthApi on
 * an IO scope whose Job is cancelled in onDestroy.
 */
package com.cyrarix.awfar.chat.agent.common.firebase

import android.app.Notification
import android.content.Intent
import android.app.PendingIntent
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred
import com.cyrarix.awfar.chat.agent.feature.MainActivity
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import db.MessagingServiceBase
import gb.AppNotification
import gb.AppNotificationImpl
import ib.PreferenceStore
import javax.inject.Inject
import kh.AuthApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import p0.j
import p0.k_2
import p0.l_2
import p0.q_2
import q0.b_2

@StabilityInferred(parameters = 0)
@AndroidEntryPoint
class MyFirebaseMessagingService : MessagingServiceBase() {
    @Inject
    lateinit var localData: PreferenceStore

    @Inject
    lateinit var authApi: AuthApi

    @Inject
    lateinit var appNotification: AppNotification


    /**
     * Parent of every coroutine launched by onNewToken; cancelling it in onDestroy stops any token
     * upload still running.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val contactId = remoteMessage.data["contact_id"]
        // A missing contact_id gives null, so such a message is skipped only when currentUserId()
        // also returns null.
        if (contactId != localData.currentUserId())
            (appNotification as AppNotificationImpl).apply {
                val intent =
                    Intent(this@MyFirebaseMessagingService, MainActivity::class.java).apply {
                        for ((key, value) in remoteMessage.data) {
                            putExtra(key, value)
                        }
                    }
                val title = remoteMessage.notification?.title
                    ?: remoteMessage.data["title"]
                    ?: ""

                // Unlike the title, the data fallback reads the capitalised key "Body".
                val body = remoteMessage.notification?.body
                    ?: remoteMessage.data["Body"]
                    ?: ""

                val groupKey = remoteMessage.data["contact_id"]
                // Only the exact string "true" mutes; "True" or a missing key counts as not muted.
                val isMute = remoteMessage.data["is_mute"] == "true"

                val builder: l_2 = createNotificationBuilder()
                // Every message uses request code 0, so FLAG_UPDATE_CURRENT makes the newest
                // extras replace those of earlier pending intents.
                val activity: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(
                        context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )!!
                } else {
                    PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
                }
                builder.g = activity
                builder.e = l_2.b(title)
                val style = j()
                style.f = l_2.b(body)
                style.e = l_2.b(title)
                builder.e(style)
                // Every message without contact_id shares the fallback key "Chat_messages_group",
                // and the same fallback is reused for the summary below.
                builder.m = groupKey ?: "Chat_messages_group"
                if (isMute) {
                    // Muted chats get an empty sound
                    val notification: Notification = builder.u
                    notification.sound = Uri.EMPTY
                    notification.audioStreamType = -1
                    notification.audioAttributes = k_2.a(k_2.d(k_2.c(k_2.b(), 4), 5))
                    builder.j = 2
                } else {
                    builder.j = 4
                }
                builder.v = isMute
                // A non-zero permission check result leaves both the message and the summary
                // unposted; return@apply leaves only the apply block, which is the last statement
                // anyway.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    b_2.a(context, "android.permission.POST_NOTIFICATIONS") != 0
                ) {
                    return@apply
                }
                val manager = q_2(context)
                // The id is the current time in whole seconds cut to Int, so messages at 5000 ms
                // and 5999 ms both get id 5.
                manager.a((System.currentTimeMillis() / 1000L).toInt(), builder.a())
                // The summary is posted again after each message, under an id computed from the
                // same group key the message used.
                manager.a(
                    AppNotificationImpl.groupNotificationId(groupKey ?: "Chat_messages_group"),
                    createGroupSummary(groupKey ?: "Chat_messages_group", isMute)
                )
            }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Runs on the IO scope tied to the service; the result, or a failed request, is
        // discarded.
        scope.launch {
            runCatching { updateFcmToken(token) }
        }
    }

    /**
     * Sends {"fcmToken": token} and returns the response's isSuccessful; a null token is sent as
     * is, and exceptions reach the caller.
     */
    suspend fun updateFcmToken(token: String?): Boolean {
        val requestBody = hashMapOf("fcmToken" to token)
        return authApi.registerFcmToken(requestBody).isSuccessful
    }
}
