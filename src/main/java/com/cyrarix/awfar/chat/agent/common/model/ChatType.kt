/*
 * Chat type record; without annotations, Gson matches JSON keys to field names exactly.
 */
package com.cyrarix.awfar.chat.agent.common.model

data class ChatType(
    val id: Int,
    val instance: String?,
    val main_type: Int,
    val name: String,
    val status: Int
)
