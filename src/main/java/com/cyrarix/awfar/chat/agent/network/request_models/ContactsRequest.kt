/*
 * Contact paging request that defaults to page 1 with 11 items. companyName must be passed but may
 * be null.
 */
package com.cyrarix.awfar.chat.agent.network.request_models

import com.google.gson.annotations.SerializedName

data class ContactsRequest(
    @SerializedName("page")
    val page: Int = 1,
    @SerializedName("pageSize")
    val pageSize: Int = 11,
    @SerializedName("companyName")
    val companyName: String?
)
