/*
 * Bottom sheet for picking an agent for the current contact and asking the activity-scoped
 * ChatViewModel to assign it. When the view is created, it reads the agents list that is already
 * loaded and finds the contact's current agent id. It then fills an autocomplete dropdown. Picking
 * a logged-in entry stores it in agent, and the assign button sends that agent's id to
 * assignAgent. observeAssignResponse follows the result, locking the sheet while loading and
 * closing it on success.
 */
package com.cyrarix.awfar.chat.agent.ui.chat.fragment

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.fragment.app.activityViewModels
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.model.Agent
import com.cyrarix.awfar.chat.agent.common.utils.Constants
import com.cyrarix.awfar.chat.agent.common.utils.showErrorMessage
import com.cyrarix.awfar.chat.agent.databinding.FragmentChatSettingsBinding
import com.cyrarix.awfar.chat.agent.network.CommonStatus
import com.cyrarix.awfar.chat.agent.ui.chat.list.AgentsAdapter
import com.cyrarix.awfar.chat.agent.viewmodel.ChatViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatSettingsBottomSheet : Hilt_ChatSettingsBottomSheet() {
    lateinit var agentsAdapter: AgentsAdapter
    /**
     * Last dropdown pick not marked NOT_LOGGED; stays null until then, and a later NOT_LOGGED pick
     * keeps the earlier value.
     */
    var agent: Agent? = null
    override fun getViewBinding() = FragmentChatSettingsBinding.inflate(layoutInflater)
    /**
     * Shares the ViewModel with the host activity, so agents and contact loaded there are visible
     * here.
     */
    override fun initViewModel(): Lazy<ChatViewModel> = activityViewModels()
    override fun onCreateInit() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the value once instead of observing it; if agents or their data are missing, the
        // dropdown and button are never wired, and only the assign observer runs.
        val agentsState = viewModel.agentsResponseLiveData.value
        if (agentsState != null) {
            val data = agentsState.fetchData()
            if (data != null) {
                val currentContact = viewModel.contact.value
                // The contact's agent may be a full Agent object or just its id
                var agentId = if (currentContact?.agent is Agent) {
                    val agent = viewModel.contact.value?.agent as Agent
                    agent.id ?: ""
                } else if (currentContact?.agent is String) {
                    (viewModel.contact.value?.agent ?: "") as String
                } else {
                    ""
                }
                agentsAdapter = AgentsAdapter(requireContext(), R.layout.text_view_list_item, data, agentId)
                (binding.assignTil.editText as? AutoCompleteTextView)?.apply {
                    setAdapter(agentsAdapter)
                    onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                        setText(data[position].name)
                        // The field shows the name even for a not-logged agent, but agent is not
                        // updated.
                        if (data[position].login == Constants.AgentLogging.NOT_LOGGED.value) {
                            requireContext().showErrorMessage(getString(R.string.select_logged_agent))
                        } else {
                            agent = data[position]
                        }
                    }
                }
                binding.assignBut.setOnClickListener {
                    // Only a LOGGED login triggers assignment; any other login value does nothing.
                    if (agent == null) requireContext().showErrorMessage(getString(R.string.not_selected_agent)) else {
                        if (agent?.login == Constants.AgentLogging.NOT_LOGGED.value) {
                            requireContext().showErrorMessage(getString(R.string.select_logged_agent))
                        } else if (agent?.login == Constants.AgentLogging.LOGGED.value) {
                            viewModel.assignAgent(agent?.id!!)
                        }
                    }
                }
            }
        }
        observeAssignResponse()
    }

    private fun observeAssignResponse() {
        viewModel.assignAgentLiveData.observe(this) {
            when (it.whichState()) {
                CommonStatus.LOADING -> {
                    binding.progress.visibility = View.VISIBLE
                    binding.assignBut.isEnabled = false
                    // Blocks dismissal while the request runs; SUCCESS and ERROR both restore it.
                    setCancelable(false)
                }

                CommonStatus.SUCCESS -> {
                    binding.progress.visibility = View.GONE
                    binding.assignBut.isEnabled = true
                    setCancelable(true)
                    dismiss()
                    // Besides closing the sheet, also sends back to the host activity, leaving the
                    // screen that opened it.
                    activity?.onBackPressed()
                }

                CommonStatus.ERROR -> {
                    binding.progress.visibility = View.GONE
                    binding.assignBut.isEnabled = true
                    setCancelable(true)
                    // Falls back to the generic message when there is no error or no resource id.
                    requireContext().showErrorMessage(getString(it.fetchError()?.messageResourceId ?: R.string.someting_wrong))
                }

                else -> {

                }
            }
        }
    }
}
