/*
 * Fetches an instance's contacts filtered either by status id or by agent id. The filter id is
 * required, while a null instanceId is omitted from the URL.
 */
package com.cyrarix.awfar.chat.agent.network.calls

import com.cyrarix.awfar.chat.agent.common.model.db.message.Customer

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface FilterCalls {

    @GET("get-by-status")
    fun filterByStatus(@Query("instanceId") instanceId: String?, @Query("statusId") statusId: String): Single<List<Customer>>

    @GET("get-by-agent")
    fun filterByAgent(@Query("instanceId") instanceId: String?, @Query("agentId") agentId: String): Single<List<Customer>>
}
