/*
 * Shows a bottom sheet with a single status list taken from the InstanceViewModel scoped to the
 * host activity, using the same layout as the combined filter sheet. onCreateInit fills the list
 * once from data already loaded. A tapped Status is written back to that shared view model before
 * the sheet closes.
 */
package com.cyrarix.awfar.chat.agent.ui.instance.dialog

import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.callbacks.OnItemClicked
import com.cyrarix.awfar.chat.agent.common.model.Status
import com.cyrarix.awfar.chat.agent.databinding.FragmentFilterMessageBinding
import com.cyrarix.awfar.chat.agent.ui.instance.adapter.StatusFilterAdapter
import com.cyrarix.awfar.chat.agent.viewmodel.InstanceViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FilterByStatusBottomSheet :
    Hilt_FilterByStatusBottomSheet(),OnItemClicked {

    /**
     * Assigned only when status data is present in onCreateInit; otherwise it stays uninitialized.
     */
    lateinit var  statusFilterAdapter:StatusFilterAdapter

    override fun getViewBinding(): FragmentFilterMessageBinding {
        return FragmentFilterMessageBinding.inflate(layoutInflater)
    }

    override fun initViewModel() =
        createViewModelLazy(InstanceViewModel::class, { requireActivity().viewModelStore }) {
            requireActivity().defaultViewModelProviderFactory
        }
    override fun onCreateInit() {

        binding.titleTv.text = getString(R.string.filter_by_status)
        // A one-time read: a null value or null fetched data leaves the list without an adapter.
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
    }

    /**
     * Items other than Status are ignored, but dismiss runs on every tap.
     */
    override fun onClick(item: Any?) {
        if(item is Status){
            viewModel.setSelectedStatus(item)
        }
        dismiss()
    }

}
