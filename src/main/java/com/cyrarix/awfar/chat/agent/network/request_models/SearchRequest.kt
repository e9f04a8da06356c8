/*
 * Search parameters model that Gson serializes, renaming two fields to snake_case keys.
 */
package com.cyrarix.awfar.chat.agent.network.request_models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets instances travel via Java serialization; instance defaults when omitted.
 */
data class SearchRequest(val name: String, @SerializedName("search_agent_status") val searchAgentStatus: Int, @SerializedName("user_type") val userType: Int, val agent_id: String, val instance: String = ""):
    Serializable
