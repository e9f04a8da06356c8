/*
 * Lets the agent edit the current contact in a bottom sheet that opens at full window height.
 * Fields are prefilled from ChatViewModel.contact. On submit, every field's text goes into one
 * UpdateContactRequest for updateContactData. observeContactUpdates then drives the progress bar,
 * the button's enabled state and whether the sheet can be cancelled, and it closes the sheet on
 * success. onCreateDialog hooks the dialog's show event to stretch and expand the sheet.
 */
package com.cyrarix.awfar.chat.agent.ui.chat.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.utils.serialComma
import com.cyrarix.awfar.chat.agent.common.utils.showErrorMessage
import com.cyrarix.awfar.chat.agent.databinding.FragmentEditableCustomerInfoBinding
import com.cyrarix.awfar.chat.agent.network.CommonStatus
import com.cyrarix.awfar.chat.agent.network.request_models.UpdateContactRequest
import com.cyrarix.awfar.chat.agent.viewmodel.ChatViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class EditableCustomerInfoBottomSheet : Hilt_EditableCustomerInfoBottomSheet() {

    /**
     * Activity-scoped, so the contact and update state are shared with the chat screen.
     */
    override fun initViewModel(): Lazy<ChatViewModel> = activityViewModels()

    override fun getViewBinding(): FragmentEditableCustomerInfoBinding =
        FragmentEditableCustomerInfoBinding.inflate(layoutInflater)

    override fun onCreateInit() {
        // With no contact the fields stay empty and neither button gets a listener, the back
        // button included.
        val contact = viewModel.contact.value

        contact?.let {

            binding.apply {
                customerNameEt.setText(it.name?.assignName ?: it.name?.savedAs ?: "")
                customerPhoneEt.setText(it.remoteJid?.replace("@s.whatsapp.net", ""))
                customerLocationEt.setText(it.location)
                customerAddressEt.setText(it.address)
                repeatOrderEt.setText(it.repeatOrder)
                customerMailEt.setText(it.email)
                customerNotesEt.setText(it.comment)
                // Tags are shown joined, and they are sent back as this field's raw text.
                customerTagEt.setText(it.tags.serialComma())

                updateDataBut.setOnClickListener { _ ->

                    isCancelable = false

                    // Every field is sent as its current text, so a cleared field goes out as an
                    // empty string and not as null.
                    val updateContactRequest = UpdateContactRequest(
                        name = customerNameEt.text.toString(),
                        phone = customerPhoneEt.text.toString(),
                        comment = customerNotesEt.text.toString(),
                        location = customerLocationEt.text.toString(),
                        address = customerAddressEt.text.toString(),
                        repeatOrder = repeatOrderEt.text.toString(),
                        email = customerMailEt.text.toString(),
                        tags = customerTagEt.text.toString(),
                    )

                    Timber.v("customer ----")

                    viewModel.updateContactData(updateContactRequest)

                    // Attached after the request is started. LiveData hands a new observer its
                    // latest value, so the current state arrives at once.
                    observeContactUpdates()
                }

                binding.backBtn.setOnClickListener { this@EditableCustomerInfoBottomSheet.dismiss() }
            }
        }
    }

    private fun observeContactUpdates() {
        viewModel.updateContactResponseLiveData.observe(this) {
            when (it.whichState()) {
                CommonStatus.LOADING -> {
                    Timber.v("customer loading")
                    // The submit button is disabled while loading, so a second request cannot be
                    // sent mid-update.
                    isCancelable = false
                    binding.updateProgress.visibility = View.VISIBLE
                    binding.updateDataBut.isEnabled = false
                }

                CommonStatus.SUCCESS -> {
                    isCancelable = true
                    binding.updateProgress.visibility = View.GONE
                    binding.updateDataBut.isEnabled = true
                    // Only success closes the sheet. On error it stays open with the entered text
                    // so the agent can retry.
                    dismiss()
                }

                CommonStatus.ERROR -> {
                    binding.updateProgress.visibility = View.GONE
                    isCancelable = true
                    binding.updateDataBut.isEnabled = true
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

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sizing waits for the show event, when the sheet container is part of the dialog's
        // view hierarchy.
        dialog.setOnShowListener { di ->
            setupFullHeight(di as BottomSheetDialog)
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // design_bottom_sheet is the Material container that BottomSheetDialog wraps the content
        // in.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        // If the container has no layout params, its height is left unchanged.
        layoutParams?.apply { height = windowHeight }
        bottomSheet.layoutParams = layoutParams
        // Expanded so the sheet opens at the new full height instead of its collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getWindowHeight(): Int {
        val displayMetrics =
            DisplayMetrics()
        // The metrics are filled from the activity's default display, so heightPixels is that
        // display's height in pixels.
        activity?.windowManager?.defaultDisplay?.getMetrics(
            displayMetrics
        )
        return displayMetrics.heightPixels
    }

}
