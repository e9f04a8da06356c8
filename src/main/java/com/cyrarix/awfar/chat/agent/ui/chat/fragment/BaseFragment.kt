/*
 * Adds no behaviour over BaseFragmentMVVM. The settings sheet derives from it directly, and the
 * other sheets derive from it through BaseBottomSheet.
 */
package com.cyrarix.awfar.chat.agent.ui.chat.fragment

import androidx.viewbinding.ViewBinding
import com.cyrarix.awfar.chat.agent.common.base.BaseFragmentMVVM
import com.cyrarix.awfar.chat.agent.common.base.BaseViewModel

abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragmentMVVM<VB, VM>()
