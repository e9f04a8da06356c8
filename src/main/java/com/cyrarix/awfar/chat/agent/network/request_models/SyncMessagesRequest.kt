/*
 * Holds instance, limit and skip, all as non-null strings, with no renaming.
 */
package com.cyrarix.awfar.chat.agent.network.request_models

data class SyncMessagesRequest(
        val instance: String,
        val limit: String,
        val skip : String
)
