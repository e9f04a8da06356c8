/*
 * Lists agents in item_agent_filter rows. Each row shows the agent's name, coloured by login
 * state, and a tap hands that Agent to the OnItemClicked passed in.
 */
package com.cyrarix.awfar.chat.agent.ui.instance.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.base.BaseRecyclerAdapter
import com.cyrarix.awfar.chat.agent.common.base.BaseViewHolder
import com.cyrarix.awfar.chat.agent.common.callbacks.OnItemClicked
import com.cyrarix.awfar.chat.agent.common.model.Agent
import com.cyrarix.awfar.chat.agent.common.utils.Constants

class AgentFilterAdapter(
    private val onItemClicked: OnItemClicked,
) : BaseRecyclerAdapter<AgentFilterAdapter.AgentFilterViewHolder, Agent>() {
    override fun getViewHolder(view: View, type: Int): AgentFilterViewHolder {
        return AgentFilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Agent>, position: Int) {
        // The base class binds the item first; the listener is then set again on every bind.
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            // Looks up the agent in mData at the position given to this bind call.
            onItemClicked.onClick(mData[position])
        }
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_agent_filter
    }

    /**
     * As an inner class, it keeps a reference to the enclosing adapter.
     */
    inner class AgentFilterViewHolder(itemView: View) : BaseViewHolder<Agent>(itemView) {
        /**
         * The TextView is looked up once, when the holder is created, and reused by each bind.
         */
        private val itemTitleTV = itemView.findViewById<TextView>(R.id.title_tv)

        override fun bind(item: Agent) {
            itemTitleTV.text = item.name
            // Logged-in agents are shown in green, others in red
            itemTitleTV.setTextColor(
                if (item.login == Constants.AgentLogging.LOGGED.value)
                    ContextCompat.getColor(itemView.context, R.color.green)
                else
                    ContextCompat.getColor(itemView.context, R.color.red)
            )
        }
    }
}
