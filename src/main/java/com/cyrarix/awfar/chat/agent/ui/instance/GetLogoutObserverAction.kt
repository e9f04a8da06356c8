/*
 * Internal object callable as a function; its invoke does nothing yet.
 */
package com.cyrarix.awfar.chat.agent.ui.instance

internal object GetLogoutObserverAction {
    operator fun invoke() {
    }
}
