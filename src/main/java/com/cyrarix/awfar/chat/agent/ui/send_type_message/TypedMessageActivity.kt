/*
 * Lets the user pick an instance, enter a phone number and type a message, then sends it through
 * TypedMessageViewModel and closes with the chosen instance's id as its result. The view model
 * supplies the instance list, whose names fill the spinner. onClick checks the inputs and starts
 * the send. observeSendMessage follows the send state: it shows progress while loading, shows an
 * error on failure, and on success sets RESULT_OK with the extra "instance" and finishes. The view
 * model is the only link between the spinner names and the instance ids.
 */
package com.cyrarix.awfar.chat.agent.ui.send_type_message

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.base.BaseActivity
import com.cyrarix.awfar.chat.agent.common.model.db.user.Instance
import com.cyrarix.awfar.chat.agent.common.utils.observe
import com.cyrarix.awfar.chat.agent.common.utils.showErrorMessage
import com.cyrarix.awfar.chat.agent.databinding.ActivityTypedMessageBinding
import com.cyrarix.awfar.chat.agent.network.CommonStatus
import com.cyrarix.awfar.chat.agent.network.IViewState
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Response

@AndroidEntryPoint
class TypedMessageActivity :
    Hilt_TypedMessageActivity(),
    TextWatcher,
    View.OnClickListener {
    /**
     * Holds instance names only, so the spinner's selectedItem is always a String name and never
     * an Instance.
     */
    private val arrayAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter<String>(this, android.R.layout.simple_spinner_item)
    }

    override fun initObservables() {
        observe(viewModel.instanceObserver, ::instanceObserver)
        observe(viewModel.sendTypedMessageObserver, ::observeSendMessage)
        setSupportActionBar(binding.toolbar2)
        setTitle(R.string.type_a_message)
    }

    /**
     * Clears the list on every emission, so a null list leaves the spinner empty and selectedItem
     * null.
     */
    private fun instanceObserver(data: List<Instance>?) {
        arrayAdapter.clear()

        if (data != null) {
            arrayAdapter.addAll(data.map { it.name })
            arrayAdapter.notifyDataSetChanged()
        }
        // The watcher is attached only after instances are delivered, so until then the message
        // text does not drive the send button's state.
        binding.editTextTextPersonName2.addTextChangedListener(this)
    }

    override fun initOnCreate() {
        binding.spinner.adapter = arrayAdapter
        binding.sendBtn.setOnClickListener(this)
        viewModel.getInstance()
    }

    override fun onDestroy() {
        binding.editTextTextPersonName2.removeTextChangedListener(this)
        binding.sendBtn.setOnClickListener(null)
        super.onDestroy()
    }

    private fun observeSendMessage(state: IViewState<Response<Void>>?) {
        // A null state has no whichState() and falls to the empty else branch, so nothing changes
        // on screen.
        when (state?.whichState()) {
            CommonStatus.LOADING -> {
                binding.progressBar.visibility = View.VISIBLE
            }

            CommonStatus.ERROR -> {
                binding.progressBar.visibility = View.GONE

                // An error is shown only when its exception carries a non-null message, which is
                // formatted into the host_status string.
                state?.fetchError()?.let {
                    it.message?.let {
                        showErrorMessage(
                            this@TypedMessageActivity,
                            getString(R.string.host_status, it)
                        )
                    }
                }
            }

            CommonStatus.SUCCESS -> {
                binding.progressBar.visibility = View.GONE
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("instance", viewModel.getSelectedInstanceId(binding.spinner.selectedItem as String))
                )
                finish()
            }

            else -> {

            }
        }
    }

    override fun getViewBinding(): ActivityTypedMessageBinding =
        ActivityTypedMessageBinding.inflate(layoutInflater)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * isNullOrBlank also treats whitespace-only text as empty. In that case the button is disabled
     * and dimmed to 0.7 alpha.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrBlank()) {
            binding.sendBtn.isEnabled = false
            binding.sendBtn.alpha = 0.7f
        } else {
            binding.sendBtn.isEnabled = true
            binding.sendBtn.alpha = 1.0f
        }
    }

    override fun getViewModelClass(): Class<TypedMessageViewModel> = TypedMessageViewModel::class.java

    override fun onClick(v: View?) {
        if (v?.id == binding.sendBtn.id) {
            // Rejects phone text shorter than 7 characters before the instance check. The country
            // code is then prepended with no separator, so code "20" and "1012345678" send
            // "201012345678".
            if (binding.editTextPhone.text.length < 7) {
               showErrorMessage(this, R.string.enter_vailed_phone_number)
                return
            }
            if (binding.spinner.selectedItem == null) {
                showErrorMessage(this, R.string.select_instace)
                return
            }
            else {
                viewModel.sendTypedMessage(
                    binding.spinner.selectedItem as String,
                    binding.ccp.selectedCountryCode + binding.editTextPhone.text.toString(),
                    binding.editTextTextPersonName2.text.toString(),
                )
            }
        }
    }
}
