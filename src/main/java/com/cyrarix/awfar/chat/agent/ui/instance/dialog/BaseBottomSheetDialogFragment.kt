/*
 * Adds nothing to BaseBottomSheetDialog. It gives its subclasses a second name for the same base.
 */
package com.cyrarix.awfar.chat.agent.ui.instance.dialog

import androidx.viewbinding.ViewBinding
import com.cyrarix.awfar.chat.agent.common.base.BaseViewModel

abstract class BaseBottomSheetDialogFragment<VB : ViewBinding, VM : BaseViewModel> : BaseBottomSheetDialog<VB, VM>()
