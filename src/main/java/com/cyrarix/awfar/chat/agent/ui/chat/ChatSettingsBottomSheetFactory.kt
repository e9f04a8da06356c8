/*
 * Creates a new chat settings bottom sheet each time the function is invoked.
 */
package com.cyrarix.awfar.chat.agent.ui.chat

import com.cyrarix.awfar.chat.agent.ui.chat.fragment.ChatSettingsBottomSheet

object ChatSettingsBottomSheetFactory: () -> ChatSettingsBottomSheet{
    override fun invoke() = ChatSettingsBottomSheet()

}
