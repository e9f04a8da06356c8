package com.cyrarix.awfar.chat.agent.ui.instance

internal object SearchAgentMessageAction {
    operator fun invoke() {
    }
}
