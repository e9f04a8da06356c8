/*
 * Creates a new speed messages bottom sheet each time the function is invoked.
 */
package com.cyrarix.awfar.chat.agent.ui.chat

import com.cyrarix.awfar.chat.agent.ui.chat.fragment.SpeedMessagesBottomSheet

object SpeedMessagesBottomSheetFactory : () -> SpeedMessagesBottomSheet {
    override fun invoke() = SpeedMessagesBottomSheet()

}
