package com.cyrarix.awfar.chat.agent.ui.chat

/**
 * Shared callback that does nothing when invoked.
 */
object ChatActivityOnClickCallback6 : () -> Unit {
    override fun invoke() {}
}
