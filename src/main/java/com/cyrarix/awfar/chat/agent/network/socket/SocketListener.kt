/*
 * Listens for the update-message socket event and parses the first argument into a MessageSocket
 * with Gson. It skips the event when the id matches the one just handled, and copies the fields
 * into a Message. The message is routed to EventBus subscribers only when its instance is the
 * selected one. Whenever its contact is not the selected one, a notification is posted.
 * lastMessageId is the only state kept between events.
 */
package com.cyrarix.awfar.chat.agent.network.socket

import android.content.Context
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.model.MessageSocket
import com.cyrarix.awfar.chat.agent.common.model.db.message.Message
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.common.utils.ChatType
import com.cyrarix.awfar.chat.agent.common.utils.Constants
import com.cyrarix.awfar.chat.agent.common.utils.NotificationUtil
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import io.socket.client.Socket
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

@Singleton
class SocketListener @Inject constructor(
    private val gson: Gson,
    @ApplicationContext context: Context,
    private val userSharedPreference: UserSharedPreference,
    private val socket: Socket
) {

    /**
     * Only the most recent id is kept, so only back-to-back repeats are dropped: with the ids a,
     * a, b, a, the second a is skipped and the last a goes through. The ids are compared without
     * regard to case.
     */
    private var lastMessageId: String? = ""

    init {
        socket.on(Constants.Socket.UPDATE_MESSAGE_EVENT.value.toString()) {
            Timber.v("new message : %s", it[0])
            try {
                // The payload is parsed only when at least one argument exists and the first one
                // is non-null. Parse errors fall through to the catch below.
                if (!it.isNullOrEmpty() && it[0] != null) {
                    val messageSocket = gson.fromJson(it[0].toString(), MessageSocket::class.java)
                    // The id is recorded before the rest of the processing, so if a later step
                    // throws, a resend with the same id is still ignored.
                    if (!lastMessageId.equals(messageSocket.id, true)) {
                        lastMessageId = messageSocket.id
                        val message =
                            Message(messageSocket.quoteMessage, messageSocket.user).apply {
                                body = messageSocket.body
                                caption = messageSocket.caption
                                contact = messageSocket.contact?.id
                                createdAt = messageSocket.createdAt
                                fromMe = messageSocket.fromMe
                                id = messageSocket.id
                                instance = messageSocket.instance?.id
                                isQuotedMessage = messageSocket.isQuotedMessage
                                messageId = messageSocket.messageId
                                status = messageSocket.status
                                time = messageSocket.time
                                type = messageSocket.type
                                updatedAt = messageSocket.updatedAt
                            }
                        // Suppose the instance matches. For another contact, the full
                        // MessageSocket, which still holds the contact object, is posted. For the
                        // open contact, the built Message is posted. When the instance does not
                        // match, nothing is posted.
                        if (message.instance == userSharedPreference.selectedInstance) {
                            if (message.contact != userSharedPreference.selectedContact)
                                EventBus.getDefault().post(messageSocket)
                            else EventBus.getDefault().post(message)
                        }
                        // This check does not depend on the instance check above. A message for a
                        // different instance whose contact is not the selected one still raises a
                        // notification.
                        if (message.contact != userSharedPreference.selectedContact) {
                            // Image and video messages get a generic media text that names the
                            // type. All other types show the message body.
                            when (ChatType.match(message.type)) {
                                ChatType.ChatType.IMAGE, ChatType.ChatType.VIDEO -> {
                                    // The notification id is the message time converted to Int.
                                    // When the time is null, the current epoch milliseconds are
                                    // used, cut down to Int.
                                    val id = message.time?.toInt() ?: Date().time.toInt()
                                    // The title uses the contact's assignName first, then savedAs,
                                    // and an empty string when both are null.
                                    NotificationUtil.notify(
                                        context, id,
                                        context.getString(
                                            R.string.new_message_from,
                                            messageSocket.contact?.name?.assignName
                                                ?: messageSocket.contact?.name?.savedAs ?: ""
                                        ), context.getString(R.string.media_message, message.type)
                                    )
                                }
                                else -> {
                                    // Non-media messages use the body as the text and fall back to
                                    // "empty message" when the body is null.
                                    val id = message.time?.toInt() ?: Date().time.toInt()
                                    NotificationUtil.notify(
                                        context, id,
                                        context.getString(
                                            R.string.new_message_from,
                                            messageSocket.contact?.name?.assignName
                                                ?: messageSocket.contact?.name?.savedAs ?: ""
                                        ), message.body ?: "empty message"
                                    )
                                }
                            }
                        }

                    }
                }
            } catch (ex: Exception) {
                // Any failure during parsing, routing or notifying is logged, and the event is
                // dropped.
                Timber.e(ex)
            }
        }
    }

    fun removeAllListener() {}
}
