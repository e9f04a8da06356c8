/*
 * Singleton exposing a no-argument invoke operator with an empty body.
 */
package com.cyrarix.awfar.chat.agent.ui.instance

internal object GetUserDataResponseAction {
    operator fun invoke() {
    }
}
