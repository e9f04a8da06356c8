/*
 * Holds filter criteria where instance and user type are required and the three ids default to
 * null.
 */
package com.cyrarix.awfar.chat.agent.common.model

data class FilterRequest(
    var agent_id: String? = null ,
    var status_id: String? = null ,
    var instance : String,
    var user_type : Int,
    var user_id : String?=null
)
