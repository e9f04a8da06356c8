/*
 * Internal singleton invoked like a function; invoke currently has no body.
 */
package com.cyrarix.awfar.chat.agent.ui.instance

internal object FilteredByAgentMessageAction {
    operator fun invoke() {
    }
}
