/*
 * Returns NotificationCompat.Builder objects bound to a channel id.
 * getNotificationBuilderWithChannel first registers the passed channel when the device needs
 * channels, then delegates to getNotificationBuilderWithChannelId, which only constructs the
 * builder. Callers that have already registered a channel can call the second method directly. The
 * factory holds no state, so every call returns a new Builder.
 */
import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.cyrarix.awfar.chat.agent.common.utils.NotificationUtil

class NotificationCompatBuilderFactory {

    /** get a [NotificationCompat.Builder] instance based on the id of the passed [NotificationChannel]
     * @param context
     * @param notificationChannel the channel to create in android 8 or above
     * @return instance of [NotificationCompat.Builder] with notificationChannel id, or with an empty channel id
     * below android 8 or when no channel is passed
     */
    fun getNotificationBuilderWithChannel(context: Context,
                                          notificationChannel: NotificationChannel?): NotificationCompat.Builder {


        //for android O or above check channel
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationChannel != null) {

            // On Android 8+ the channel must be registered before posting. createChannel skips an
            // id that already exists. Without a channel, the empty id is used even on Android 8+.
            NotificationUtil.createChannel(context, notificationChannel)
            // The id is read from the channel just registered, so the builder and the channel
            // always match: a channel with id "chat" yields a builder for "chat".
            val notificationChannelId = notificationChannel.id

            getNotificationBuilderWithChannelId(context, notificationChannelId)

        } else {
            //return a notification instance for older android versions
            getNotificationBuilderWithChannelId(context, "")
        }
    }

    /** get a [NotificationCompat.Builder] for an existing channel id
     * @param context current context
     * @see getNotificationBuilderWithChannel
     * @return [NotificationCompat.Builder] with `channelId`
     */
    fun getNotificationBuilderWithChannelId(context: Context, channelId: String): NotificationCompat.Builder {
            // This does not create the channel. On Android 8+ the id must already be registered.
            return NotificationCompat.Builder(context, channelId)
    }
}
