/*
 * Function-like internal object; calling it runs an empty invoke body.
 */
package com.cyrarix.awfar.chat.agent.ui.instance

internal object OnClickAction {
    operator fun invoke() {
    }
}
