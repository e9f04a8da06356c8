/*
 * Shows the contact held by the shared ChatViewModel as read-only labels and lets the agent sync
 * that chat's messages up to a typed limit. onCreateInit reads the contact once. If it is null,
 * nothing is bound, the button gets no listener and no observer is attached. A valid tap calls
 * syncMessages. observeSyncMessages then follows syncLimitedMessagesObserver: it shows the host
 * activity's loading overlay while the sync runs, and on success it calls syncContactMessage and
 * closes the sheet. On error it shows a message and leaves the sheet open.
 */
package com.cyrarix.awfar.chat.agent.ui.chat.fragment

import androidx.fragment.app.activityViewModels
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.base.BaseActivity
import com.cyrarix.awfar.chat.agent.common.utils.serialComma
import com.cyrarix.awfar.chat.agent.common.utils.showErrorMessage
import com.cyrarix.awfar.chat.agent.databinding.FragmentCustomerInfoBinding
import com.cyrarix.awfar.chat.agent.network.CommonStatus
import com.cyrarix.awfar.chat.agent.viewmodel.ChatViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomerInfoBottomSheet : Hilt_CustomerInfoBottomSheet() {

    /**
     * activityViewModels scopes the view model to the host activity, so this sheet reads the same
     * contact and sync state as the screen that opened it.
     */
    override fun initViewModel(): Lazy<ChatViewModel> = activityViewModels()

    override fun getViewBinding(): FragmentCustomerInfoBinding =
        FragmentCustomerInfoBinding.inflate(layoutInflater)

    override fun onCreateInit() {

        // Read once at creation, so later changes to contact do not update the labels already set.
        val contact = viewModel.contact.value

        contact?.let {
            // Registered only when a contact exists, which is also the only case where the sync
            // button is wired.
            observeSyncMessages()

            binding.apply {
                // The name prefers assignName, then savedAs, then empty text; assignName null with
                // savedAs "Ali" shows "Ali".
                customerNameTv.text = getString(
                    R.string.customer_name,
                    it.name?.assignName ?: it.name?.savedAs ?: ""
                )
                customerPhoneTv.text = getString(R.string.customer_phone, it.phone ?: "")
                // Without a stored phone, fall back to the chat id minus the WhatsApp suffix
                chatPhoneTv.text =
                    getString(
                        R.string.chat_phone,
                        it.phone.isNullOrBlank().let { isNull ->
                            if (isNull)
                                it.remoteJid?.replace("@s.whatsapp.net", "") ?: ""
                            else
                                it.phone
                        }
                    )

                customerMailTv.text = getString(R.string.customer_mail, it.email ?: "")
                customerLocationTv.text = getString(R.string.customer_location, it.location ?: "")
                customerAddressTv.text = getString(R.string.customer_address, it.address ?: "")
                customerCommentTv.text = getString(R.string.customer_comment, it.comment ?: "")
                customerTagsTv.text = getString(R.string.customer_info_tag, it.tags.serialComma())

                syncMessagesBut.setOnClickListener {
                    // Clears any earlier error so a corrected entry does not keep showing the old
                    // message.
                    binding.syncEt.error = null

                    // toIntOrNull fails on an empty field, on "2.5" and on numbers beyond Int
                    // range.
                    val isValid =
                        binding.syncTil.editText?.text.toString().toIntOrNull() != null

                    // An entry that is no whole number is refused. A valid one is passed to
                    // syncMessages as the message limit.
                    if (!isValid) binding.syncEt.error = getString(R.string.required)
                    else binding.syncEt.text.toString().toInt().let { limit ->
                        viewModel.syncMessages(limit)
                    }
                }
            }

        }
    }

    private fun observeSyncMessages() {
        // The fragment is the lifecycle owner, so updates stop once the sheet is destroyed. The
        // casts below require the host activity to be a BaseActivity.
        viewModel.syncLimitedMessagesObserver.observe(this) {
            when (it.whichState()) {
                CommonStatus.LOADING -> {
                    (requireActivity() as BaseActivity<*, *>).showLoading()
                }

                CommonStatus.SUCCESS -> {
                    (requireActivity() as BaseActivity<*, *>).dismissLoading()
                    // Runs on the activity-scoped view model before dismiss, so that call outlives
                    // this sheet.
                    viewModel.syncContactMessage()
                    dismiss()
                }

                CommonStatus.ERROR -> {
                    (requireActivity() as BaseActivity<*, *>).dismissLoading()
                    // The error's resource id is used when present; without one the generic
                    // someting_wrong text is shown.
                    requireContext().showErrorMessage(
                        getString(
                            it.fetchError()?.messageResourceId ?: R.string.someting_wrong
                        )
                    )
                }

                else -> {}
            }
        }
    }

}
