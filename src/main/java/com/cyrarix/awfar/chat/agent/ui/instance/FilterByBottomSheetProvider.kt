/*
 * Builds a fresh FilterByBottomSheet on each invoke, so callers never share one.
 */
package com.cyrarix.awfar.chat.agent.ui.instance

import com.cyrarix.awfar.chat.agent.ui.instance.dialog.FilterByBottomSheet

internal object FilterByBottomSheetProvider {
    operator fun invoke(): FilterByBottomSheet {
        return FilterByBottomSheet()
    }
}
