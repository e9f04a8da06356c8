/*
 * Retrofit interface for contact management within an instance: listing, searching, editing,
 * changing status, archiving, blocking and transferring contacts. Each call returns a lazy RxJava
 * Single. Calls typed Response<Void> report only the HTTP outcome, while the archive and block
 * calls decode a Boolean body.
 */
package com.cyrarix.awfar.chat.agent.network.calls

import com.cyrarix.awfar.chat.agent.common.model.Status
import com.cyrarix.awfar.chat.agent.common.model.db.message.Customer
import com.cyrarix.awfar.chat.agent.network.request_models.UpdateContactRequest

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ContactsCalls {

    /**
     * Each map entry becomes a query parameter built from its value's string form, so the caller
     * chooses both the keys and the values.
     */
    @GET("instance/getContacts")
    fun getInstanceContacts(@QueryMap map: MutableMap<String,Any?>):Single<List<Customer>>

    @GET("search")
    fun searchContacts(@Query("instanceId") instanceId : String? , @Query("searchContent") searchContent : String): Single<List<Customer>>

    @POST("contact/updateContact")
    fun updateContact(@Query("instanceId") instanceId : String? , @Query("contactId") contactId : String? , @Body data: UpdateContactRequest):Single<Response<Void>>

    @GET("status")
    fun getStatus():Single<List<Status>>

    @POST("contact/changeStatus")
    fun changeStatus(@Query("instanceId") instanceId : String? , @Query("contactId") contactId : String? , @Query("statusId") statusId : String?):Single<Response<Void>>


    /**
     * One endpoint serves both directions: archive true archives the chat and false unarchives it.
     */
    @POST("contact/archiveOrUnArchive")
    fun archiveChat(@Query("instanceId") instanceId : String? , @Query("contactId") contactId : String? ,@Query("archive") archive : Boolean):Single<Boolean>


    /**
     * The block flag selects between blocking and unblocking the same contact.
     */
    @POST("contact/blockOrUnBlock")
    fun blockChat(@Query("instanceId") instanceId : String? , @Query("contactId") contactId : String? , @Query("block") block : Boolean):Single<Boolean>

    /**
     * agentId is non-null, so the target agent is always present in the URL.
     */
    @POST("contact/transferContact")
    fun transferContact(@Query("instanceId") instanceId : String? , @Query("contactId") contactId : String? , @Query("agentId") agentId : String):Single<Response<Void>>

}
