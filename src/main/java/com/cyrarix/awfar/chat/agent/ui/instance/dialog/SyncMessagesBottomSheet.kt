/*
 * Collects a message limit and a skip count, sends them as a sync request through the
 * activity-scoped InstanceViewModel, and reflects the request's progress in the sheet. The
 * observer on serverSyncMessage is registered before the button listener. Each tap either flags a
 * missing field or calls syncContactMessage. The resulting loading, success or error state then
 * drives the button, the spinner, whether the sheet can be cancelled, and the final toast or
 * dismissal.
 */
package com.cyrarix.awfar.chat.agent.ui.instance.dialog

import android.view.View
import androidx.fragment.app.activityViewModels
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.utils.showErrorMessage
import com.cyrarix.awfar.chat.agent.common.utils.showSuccessMessage
import com.cyrarix.awfar.chat.agent.databinding.SyncMessagesBinding
import com.cyrarix.awfar.chat.agent.network.CommonStatus
import com.cyrarix.awfar.chat.agent.network.request_models.SyncMessagesRequest
import com.cyrarix.awfar.chat.agent.viewmodel.InstanceViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SyncMessagesBottomSheet : Hilt_SyncMessagesBottomSheet() {

    override fun getViewBinding(): SyncMessagesBinding {
        return SyncMessagesBinding.inflate(layoutInflater)
    }

    /**
     * activityViewModels ties the view model to the host activity, so serverSyncMessage is shared
     * with it rather than owned by this sheet.
     */
    override fun initViewModel(): Lazy<InstanceViewModel> {
        return activityViewModels()
    }

    override fun onCreateInit() {

        observeSyncMessage()

        binding.syncChatBut.setOnClickListener {

            // Old errors are cleared on every tap, and the else-if chain flags only the first
            // empty field, so the skip field is checked only once the limit is filled.
            binding.limitMessageEt.error = null
            binding.skipMessageEt.error = null

            if(binding.limitMessageEt.editText?.text.isNullOrEmpty()) binding.limitMessageEt.error = getString(R.string.required)

            else if(binding.skipMessageEt.editText?.text.isNullOrEmpty()) binding.skipMessageEt.error = getString(R.string.required)

            else {

                // Both values go to the request as raw text without parsing, so only emptiness is
                // checked before sending.
                val limitMessage = binding.limitMessageEt.editText?.text.toString()
                val skipMessage = binding.skipMessageEt.editText?.text.toString()

                viewModel.syncContactMessage(SyncMessagesRequest("",limitMessage, skipMessage))

            }
        }

    }

    private fun observeSyncMessage() {
        viewModel.serverSyncMessage.observe(viewLifecycleOwner, { response ->

            when (response.whichState()) {
                CommonStatus.LOADING -> {
                    binding.syncChatBut.isEnabled = false
                    binding.loadingProgress.visibility = View.VISIBLE
                    // While loading, the sheet cannot be dismissed by back or an outside tap, and
                    // the disabled button blocks duplicate requests.
                    isCancelable = false
                }

                CommonStatus.SUCCESS -> {
                    binding.syncChatBut.isEnabled = true

                    binding.loadingProgress.visibility = View.GONE
                    isCancelable = true

                    requireContext().showSuccessMessage(getString(R.string.sync_messages_response))

                    dismiss()
                }

                CommonStatus.ERROR -> {
                    binding.syncChatBut.isEnabled = true

                    binding.loadingProgress.visibility = View.GONE
                    isCancelable = true

                    // If the error carries no messageResourceId, nothing is shown; the button is
                    // simply enabled again for another try.
                    response.fetchError()?.let { error ->
                        error.messageResourceId?.let { messageResourceId ->

                            requireContext().showErrorMessage(getString(messageResourceId))

                        }
                    }

                }
            }

        })
    }

}
