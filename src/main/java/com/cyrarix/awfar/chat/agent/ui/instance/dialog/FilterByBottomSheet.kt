/*
 * Shows a bottom sheet where the user picks an agent or a status to filter by. It has two
 * collapsible lists, fed from the InstanceViewModel scoped to the host activity. onCreateInit
 * fills each list from data the view model already holds. A tapped Agent or Status goes back into
 * that view model before the sheet closes, and onCreateDialog opens the sheet at full window
 * height once it is shown.
 */
package com.cyrarix.awfar.chat.agent.ui.instance.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.callbacks.OnItemClicked
import com.cyrarix.awfar.chat.agent.common.model.Agent
import com.cyrarix.awfar.chat.agent.common.model.Status
import com.cyrarix.awfar.chat.agent.databinding.FragmentFilterMessageBinding
import com.cyrarix.awfar.chat.agent.ui.instance.adapter.AgentFilterAdapter
import com.cyrarix.awfar.chat.agent.ui.instance.adapter.StatusFilterAdapter
import com.cyrarix.awfar.chat.agent.viewmodel.InstanceViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FilterByBottomSheet :
    Hilt_FilterByBottomSheet(),OnItemClicked,
    View.OnClickListener {

    /**
     * Assigned only in onCreateInit when agent data is present, so reading it earlier, or when no
     * data arrived, throws because it is lateinit.
     */
    lateinit var agentFilterAdapter: AgentFilterAdapter
    lateinit var  statusFilterAdapter:StatusFilterAdapter

    override fun getViewBinding(): FragmentFilterMessageBinding {
        return FragmentFilterMessageBinding.inflate(layoutInflater)
    }

    override fun initViewModel() =
        createViewModelLazy(InstanceViewModel::class, { requireActivity().viewModelStore }) {
            requireActivity().defaultViewModelProviderFactory
        }
    override fun onCreateInit() {
        binding.titleTv2.text = getString(R.string.filter_by_agent)
        // The current value is read once rather than observed, so only agents already loaded when
        // the sheet opens appear; a null value or null fetched data leaves the agent list without
        // an adapter.
        viewModel.agentsResponse.value?.let { loadingState ->
            val result = loadingState.fetchData()
            result?.let {

                // The sheet itself is the click callback, so a tapped row arrives in
                // onClick(item).
                agentFilterAdapter = AgentFilterAdapter(this)
                agentFilterAdapter.swapData(it)
                binding.messageRec2.adapter = agentFilterAdapter
                binding.messageRec2.addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        DividerItemDecoration.VERTICAL
                    )
                )
            }
        }

        binding.titleTv.text = getString(R.string.filter_by_status)
        viewModel.status.value?.let { loadingState ->
            val result = loadingState.fetchData()
            result?.let {

                statusFilterAdapter = StatusFilterAdapter(this)
                statusFilterAdapter.swapData(it)
                binding.messageRec.adapter = statusFilterAdapter
                binding.messageRec.addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        DividerItemDecoration.VERTICAL
                    )
                )
            }
        }

        binding.expandStatusBtn.setOnClickListener(this)
        binding.expandStatusBtn2.setOnClickListener(this)
    }

    /**
     * Both types are checked independently, and dismiss runs for any item, including null or an
     * unrecognised type, so every row tap closes the sheet.
     */
    override fun onClick(item: Any?) {
        if(item is Agent){
            viewModel.setSelectedAgent(item)
        }
        if(item is Status){
            viewModel.setSelectedStatus(item)
        }
        dismiss()
    }

    /**
     * A null view gives a null id that matches neither button, so nothing changes.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id

        //button to collapse and expand filter by
        if (viewId ==  binding.expandStatusBtn.id) {
            // The status list (messageRec) and its divider line1 are hidden or shown together, and
            // the arrow icon flips to show the next action.
            if (binding.messageRec.visibility == View.VISIBLE) {
                // Collapse the list
                binding.expandStatusBtn.setImageResource(R.drawable.ic_down_arrow)
                binding.messageRec.visibility = View.GONE
                binding.line1.visibility = View.GONE
            } else {
                // Expand the list
                binding.expandStatusBtn.setImageResource(R.drawable.ic_up_arrow)
                binding.messageRec.visibility = View.VISIBLE
                binding.line1.visibility = View.VISIBLE

            }
        }
        //button to collapse and expand filter by
        if (viewId ==  binding.expandStatusBtn2.id) {
            // The same toggle, applied to the agent list (messageRec2) and its divider line2.
            if (binding. messageRec2.visibility == View.VISIBLE) {
                // Collapse the list
                binding.expandStatusBtn2.setImageResource(R.drawable.ic_down_arrow)
                binding. messageRec2.visibility = View.GONE
                binding.line2.visibility = View.GONE
            } else {
                // Expand the list
                binding.expandStatusBtn2.setImageResource(R.drawable.ic_up_arrow)
                binding. messageRec2.visibility = View.VISIBLE
                binding.line2.visibility = View.VISIBLE

            }
        }

    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sizing waits for the show callback, when the Material sheet container exists; the cast
        // requires the base dialog to be a BottomSheetDialog.
        dialog.setOnShowListener { dialogInterface ->
            setupFullHeight(dialogInterface as BottomSheetDialog)
        }
        return dialog
    }
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // design_bottom_sheet is the Material library's sheet container id; the !! throws if it is
        // absent.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        layoutParams?.height = windowHeight
        bottomSheet.layoutParams = layoutParams
        // Expanding skips the peek height, so on a display 2340 pixels tall the sheet opens at
        // 2340 pixels straight away.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        // When the fragment is detached, activity is null, getMetrics is skipped, and the fresh
        // DisplayMetrics reports a height of 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

}
