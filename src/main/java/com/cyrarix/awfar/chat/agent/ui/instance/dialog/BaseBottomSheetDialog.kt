/*
 * Adds no members. It fixes BaseFragmentMVVM as the shared parent type of the bottom sheets, with
 * the same binding and view-model parameters.
 */
package com.cyrarix.awfar.chat.agent.ui.instance.dialog

import androidx.viewbinding.ViewBinding
import com.cyrarix.awfar.chat.agent.common.base.BaseFragmentMVVM
import com.cyrarix.awfar.chat.agent.common.base.BaseViewModel

abstract class BaseBottomSheetDialog<VB : ViewBinding, VM : BaseViewModel> : BaseFragmentMVVM<VB, VM>()
