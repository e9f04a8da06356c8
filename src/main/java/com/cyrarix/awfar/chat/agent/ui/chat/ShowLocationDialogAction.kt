/*
 * Forwards each invocation to the chat activity's showLocationDialog.
 */
package com.cyrarix.awfar.chat.agent.ui.chat

class ShowLocationDialogAction(private val activity: ChatActivity) :() -> Unit  {
    override fun invoke() {
        activity.showLocationDialog()
    }

}
