/*
 * Retrofit interface for chat messaging: sending text, uploading files, syncing and paging a
 * contact's messages, and fetching speed messages and chat reasons. Each method returns an RxJava
 * Single, so a request is sent only when it is subscribed. Query arguments go into the URL, and a
 * null query argument is left out of it. Bodies are serialized by the configured converter.
 */
package com.cyrarix.awfar.chat.agent.network.calls

import com.cyrarix.awfar.chat.agent.common.model.ChatReason
import com.cyrarix.awfar.chat.agent.common.model.SpeedMessage
import com.cyrarix.awfar.chat.agent.common.model.db.message.Message
import com.cyrarix.awfar.chat.agent.network.request_models.TextMessageRequest
import com.cyrarix.awfar.chat.agent.network.response_models.SendMessageResponse
import com.cyrarix.awfar.chat.agent.network.response_models.UploadFileResponse

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ChatApiCalls {

    /**
     * Addresses the contact by phone instead of contactId. With Response<Void>, an HTTP error
     * status arrives as a normal emission, so the caller must check isSuccessful.
     */
    @POST("message/sendNewMessage")
    fun sendTypedMessage(@Query("instanceId")instanceId: String? , @Query("phone")phone: String ,@Body message : TextMessageRequest):Single<Response<Void>>

    /**
     * Unlike the Response<Void> calls, a non-2xx status here fails the Single, and a success body
     * is decoded into SendMessageResponse.
     */
    @POST("message/sendMessage")
    fun sendTextMessage(@Query("instanceId")instanceId: String? , @Query("contactId")contactId: String? ,@Body message : TextMessageRequest):Single<SendMessageResponse>

    /**
     * messageCount is a plain Int, so it is always sent, even when zero.
     */
    @GET("contact/syncContactMessages")
    fun getSyncContactMessages(@Query("instanceId") instanceId: String? , @Query("contactId")contactId: String? , @Query("messageCount") messageCount: Int):Single<Response<Void>>

    @Multipart
    @POST("message/uploadFile")
    fun uploadFile(@Part file: MultipartBody.Part?): Single<UploadFileResponse>

    /**
     * Sends the caption as a part named caption, alongside the file parts of the array.
     */
    @Multipart
    @POST("message/uploadMultiFile")
    fun uploadFiles(@Query("instanceId")instanceId: String? , @Query("contactId")contactId: String? ,
                    @Part("caption") caption: RequestBody?, @Part multipartBody: Array<MultipartBody.Part?>?): Single<List<UploadFileResponse>>

    @GET("speedMessage")
    fun getSpeedMessage(@Query("instanceId")instanceId: String?):Single<List<SpeedMessage>>

    @GET("chatReason")
    fun getChatReason():Single<List<ChatReason>>

    /**
     * page and pageSize are non-null Ints, so they always appear in the URL.
     */
    @GET("contact/getMessages")
    fun getContactMessages(@Query("instanceId")instanceId: String? , @Query("contactId")contactId: String? , @Query("page")page: Int , @Query("pageSize")pageSize: Int):Single<List<Message>>

}
