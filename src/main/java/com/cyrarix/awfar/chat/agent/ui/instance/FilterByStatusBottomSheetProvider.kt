/*
 * Returns a new FilterByStatusBottomSheet every time this singleton is invoked.
 */
package com.cyrarix.awfar.chat.agent.ui.instance

import com.cyrarix.awfar.chat.agent.ui.instance.dialog.FilterByStatusBottomSheet

internal object FilterByStatusBottomSheetProvider {
    operator fun invoke() = FilterByStatusBottomSheet()
}
