/*
 * Three nullable, read-only strings with snake_case property names and no SerializedName
 * annotations.
 */
package com.cyrarix.awfar.chat.agent.network.request_models

data class UpdateTokenRequest(val agent_id:String?, val onsignal_id: String?, val onesignal_token: String?)
