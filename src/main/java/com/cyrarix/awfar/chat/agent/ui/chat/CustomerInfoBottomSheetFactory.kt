/*
 * Supplies a fresh customer info bottom sheet on every call, as a function with no arguments.
 */
package com.cyrarix.awfar.chat.agent.ui.chat

import com.cyrarix.awfar.chat.agent.ui.chat.fragment.CustomerInfoBottomSheet

object CustomerInfoBottomSheetFactory : ()-> CustomerInfoBottomSheet{
    override fun invoke() = CustomerInfoBottomSheet()

}
