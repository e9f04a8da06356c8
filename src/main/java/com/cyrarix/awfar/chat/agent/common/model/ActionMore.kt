/*
 * Pairs an integer action code with an optional chat id.
 */
package com.cyrarix.awfar.chat.agent.common.model

data class ActionMore(
    val action: Int,
    val chatId: String?
)
