/*
 * Internal singleton with an operator invoke that contains no statements.
 */
package com.cyrarix.awfar.chat.agent.ui.instance

internal object LogoutObserverAction {
    operator fun invoke() {
    }
}
