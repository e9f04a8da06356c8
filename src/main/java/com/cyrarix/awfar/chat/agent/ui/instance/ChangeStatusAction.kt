/*
 * Module-internal singleton called like a function; its invoke body is empty.
 */
package com.cyrarix.awfar.chat.agent.ui.instance

internal object ChangeStatusAction {
    operator fun invoke() {
    }
}
