/*
 * It is a singleton, so every reference is the same instance and no lambda is allocated per use.
 */
package com.cyrarix.awfar.chat.agent.ui.chat

/**
 * Shared callback that does nothing when invoked.
 */
object ShowMarkDoneDialogCallback : () -> Unit {
    override fun invoke() {}
}
