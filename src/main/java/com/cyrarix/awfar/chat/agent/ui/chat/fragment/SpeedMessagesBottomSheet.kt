/*
 * Shows a bottom sheet listing speed messages taken from the activity-scoped ChatViewModel and
 * passes the tapped one back to it. onCreateInit reads the current speed message data once and
 * fills a divided list whose adapter reports clicks to this sheet. onClick stores the selection in
 * the view model and closes the sheet.
 */
package com.cyrarix.awfar.chat.agent.ui.chat.fragment

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.cyrarix.awfar.chat.agent.common.callbacks.OnItemClicked
import com.cyrarix.awfar.chat.agent.common.model.SpeedMessage
import com.cyrarix.awfar.chat.agent.databinding.FragmentStaticMessageBinding
import com.cyrarix.awfar.chat.agent.ui.chat.list.StaticMessageAdapter
import com.cyrarix.awfar.chat.agent.viewmodel.ChatViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class SpeedMessagesBottomSheet : Hilt_SpeedMessagesBottomSheet(), OnItemClicked {

    lateinit var staticMessageAdapter: StaticMessageAdapter


    override fun getViewBinding(): FragmentStaticMessageBinding {
        return FragmentStaticMessageBinding.inflate(layoutInflater)
    }

    /**
     * Scoping to the activity means a selection made here is visible to the other screens that use
     * the same activity's ChatViewModel.
     */
    override fun initViewModel(): Lazy<ChatViewModel> = activityViewModels()

    override fun onCreateInit() {
        // static messages
        viewModel.speedMessagesLiveData.value?.fetchData()?.let {
            staticMessageAdapter = StaticMessageAdapter(this@SpeedMessagesBottomSheet)
            Timber.v("speed message count %s: ", it.size)
            staticMessageAdapter.swapData(it)
            binding.messageRec.apply {
                adapter = staticMessageAdapter
                addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            }
        }
    }

    /**
     * A null item, or one that isn't a SpeedMessage, selects nothing, but the sheet still
     * dismisses.
     */
    override fun onClick(item: Any?) {
        (item as? SpeedMessage)?.let {
            viewModel.setSelectedStaticMessage(it)
        }
        dismiss()
    }
}
