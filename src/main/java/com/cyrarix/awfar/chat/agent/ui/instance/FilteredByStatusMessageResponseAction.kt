/*
 * Function-style internal singleton whose invoke takes no arguments and is empty.
 */
package com.cyrarix.awfar.chat.agent.ui.instance

internal object FilteredByStatusMessageResponseAction {
    operator fun invoke() {
    }
}
