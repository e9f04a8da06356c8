/*
 * Pairs the binding-based bottom sheet with one view model per sheet instance.
 */
package com.cyrarix.awfar.chat.agent.common.base

import androidx.viewbinding.ViewBinding

/**
 * The bottom sheets with a view model, taken from initViewModel on first use. The sheets name
 * this role as BaseFragment, BaseBottomSheet, BaseBottomSheetDialog and
 * BaseBottomSheetDialogFragment too: those are plain subclasses of this one.
 */
abstract class BaseFragmentMVVM<VB : ViewBinding, VM : BaseViewModel> : BaseBottomSheetFragment<VB>() {

    abstract fun initViewModel(): Lazy<VM>

    /**
     * initViewModel runs once, on the first read, and its Lazy is read at once. Later reads return
     * the stored instance.
     */
    val viewModel: VM by lazy { initViewModel().value }
}
