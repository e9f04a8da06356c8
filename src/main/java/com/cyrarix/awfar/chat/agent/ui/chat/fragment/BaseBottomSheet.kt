/*
 * Adds no members to BaseFragment. The Hilt_ bases of the customer-info and speed-message sheets
 * extend it.
 */
package com.cyrarix.awfar.chat.agent.ui.chat.fragment

import androidx.viewbinding.ViewBinding
import com.cyrarix.awfar.chat.agent.common.base.BaseViewModel

abstract class BaseBottomSheet<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB, VM>()
