/*
 * Gives each bottom sheet its binding in onCreateView. The subclass hook runs only after
 * onViewCreated, so onCreateInit can rely on binding and its views.
 */
package com.cyrarix.awfar.chat.agent.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose content is the binding from getViewBinding; onCreateInit runs once the
 * view exists.
 */
abstract class BaseBottomSheetFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    lateinit var binding: VB

    abstract fun getViewBinding(): VB

    open fun onCreateInit() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // getViewBinding receives neither the inflater nor the container, so it must inflate on
        // its own. A new binding replaces the old one each time the view is recreated.
        binding = getViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onCreateInit()
    }
}
