/*
 * Wraps ChatApiCalls for the chat screen and returns their RxJava Singles unchanged, so
 * subscribing and threading are left to callers. Most calls read the selected instance and contact
 * from UserSharedPreference at call time, so both must be stored first. getChatReason and
 * uploadFile use neither of them, and sendTypedTextMessage takes its instance and phone from the
 * caller. Files are turned into OkHttp multipart parts here before they are uploaded.
 */
package com.cyrarix.awfar.chat.agent.repository

import android.net.Uri
import android.webkit.MimeTypeMap

import com.cyrarix.awfar.chat.agent.common.base.BaseRepo
import com.cyrarix.awfar.chat.agent.common.model.ChatReason
import com.cyrarix.awfar.chat.agent.common.model.SpeedMessage
import com.cyrarix.awfar.chat.agent.common.model.db.message.Message
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.network.calls.ChatApiCalls
import com.cyrarix.awfar.chat.agent.network.request_models.TextMessageRequest
import com.cyrarix.awfar.chat.agent.network.response_models.SendMessageResponse
import com.cyrarix.awfar.chat.agent.network.response_models.UploadFileResponse

import io.reactivex.Single

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

import timber.log.Timber

class ChatRepo @Inject constructor(
    private val chatCalls: ChatApiCalls, private val userSharedPreference: UserSharedPreference
) :
    BaseRepo() {


    /**
     * page and pageSize pass straight through, so paging rules are the server's.
     */
    fun getContactMessages(page: Int, pageSize: Int): Single<List<Message>> {
        return chatCalls.getContactMessages(
            userSharedPreference.selectedInstance,
            userSharedPreference.selectedContact,
            page,
            pageSize
        )
    }

    fun getSpeedMessage(): Single<List<SpeedMessage>> {
        return chatCalls.getSpeedMessage(
            userSharedPreference.selectedInstance
        )
    }

    /**
     * The message type is fixed to "text".
     */
    fun sendTextMessage(text: String?): Single<SendMessageResponse> {
        return chatCalls.sendTextMessage(
            userSharedPreference.selectedInstance,
            userSharedPreference.selectedContact, TextMessageRequest(text, "text")
        )
    }

    /**
     * This sends the same request as sendTextMessage, with replayMessageId added as messageId.
     */
    fun sendReplayTextMessage(text: String?,replayMessageId:String): Single<SendMessageResponse> {
        return chatCalls.sendTextMessage(
            userSharedPreference.selectedInstance,
            userSharedPreference.selectedContact, TextMessageRequest(text, "text",messageId = replayMessageId)
        )
    }
    /**
     * This sends one part under the field "file" with no media type, and with no instance or
     * contact, unlike uploadFiles.
     */
    fun uploadFile(file: File): Single<UploadFileResponse> {
        val media = file.asRequestBody()
        val part = MultipartBody.Part.createFormData("file", file.name, media)
        return chatCalls.uploadFile(part)
    }
    /**
     * Every existing file becomes one part, and all parts share the field name "files".
     */
    fun uploadFiles(caption: String?=null, files: List<File>): Single<List<UploadFileResponse>> {
        val parts = arrayListOf<MultipartBody.Part>()
        for (file in files) {

            // Missing files are skipped without notice, so fewer parts than files may be sent, and
            // if none exist an empty array still goes out.
            if (file.exists()) {

                // find the extension of file
                val extension =
                    MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
                Timber.v("send file media type : %s", extension)


                // An extension with no known MIME type gives a null media type, so the part is
                // sent without one.
                val requestBody = file.asRequestBody(
                    MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(extension)?.toMediaType()
                )
                val part = MultipartBody.Part.createFormData("files", file.name, requestBody)
                parts.add(part)
            }
        }

        Timber.v("message %s",caption)

        return chatCalls.uploadFiles(
            userSharedPreference.selectedInstance,
            userSharedPreference.selectedContact,
            caption?.let { caption.toRequestBody() },
            parts.toTypedArray()
        )
    }

    fun getChatReason(): Single<List<ChatReason>> {
        return chatCalls.getChatReason()
    }

    /**
     * Instance and phone come from the caller, not from the stored selection. TextMessageRequest
     * keeps its default type here.
     */
    fun sendTypedTextMessage(
        instance: String?,
        phone: String,
        message: String
    ): Single<Response<Void>> {
        return chatCalls.sendTypedMessage(
            instance, phone, TextMessageRequest(message)
        )
    }

    /**
     * limit passes through unchanged. The response has no body to read, only its status.
     */
    fun syncContactMessage(limit: Int): Single<Response<Void>> {
        return chatCalls.getSyncContactMessages(userSharedPreference.selectedInstance,
            userSharedPreference.selectedContact, limit)
    }

}
