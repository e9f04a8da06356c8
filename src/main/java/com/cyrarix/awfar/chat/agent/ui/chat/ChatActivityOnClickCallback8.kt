package com.cyrarix.awfar.chat.agent.ui.chat

/**
 * Shared callback that does nothing when invoked.
 */
object ChatActivityOnClickCallback8 : () -> Unit {
    override fun invoke() {}
}
