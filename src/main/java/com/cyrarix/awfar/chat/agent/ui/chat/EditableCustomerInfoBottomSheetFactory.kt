/*
 * Supplies a new editable customer info bottom sheet each time it is invoked as a function.
 */
package com.cyrarix.awfar.chat.agent.ui.chat

import com.cyrarix.awfar.chat.agent.ui.chat.fragment.EditableCustomerInfoBottomSheet

object EditableCustomerInfoBottomSheetFactory : () -> EditableCustomerInfoBottomSheet{
    override fun invoke() = EditableCustomerInfoBottomSheet()

}
