/*
 * Binds each Instance to a row in the layout given by the caller, showing its name, company,
 * unread count and a check mark. updateInstance stores the selected id before swapping in the
 * data, so the rebind that follows already marks the right row. Click handling is attached per
 * position in onBindViewHolder.
 */
package com.cyrarix.awfar.chat.agent.ui.instance.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.base.BaseRecyclerAdapter
import com.cyrarix.awfar.chat.agent.common.base.BaseViewHolder
import com.cyrarix.awfar.chat.agent.common.callbacks.OnItemClicked
import com.cyrarix.awfar.chat.agent.common.model.db.user.Instance

/**
 * The user's instances in rows of the given layout (list or grid); the selected one is checked.
 * A tap passes the Instance to onItemClicked.
 */
class InstanceAdapter(private val onItemClicked: OnItemClicked, private val layout: Int) :
    BaseRecyclerAdapter<InstanceAdapter.InstanceViewHolder, Instance>() {

    /**
     * This id is compared with each Instance id in bind. Only the row whose id equals it shows
     * instance_check_status.
     */
    private var selectedId = ""

    /**
     * Without a selected id, the previous selection stays marked.
     */
    fun updateInstance(data: List<Instance>, selectedId: String = this.selectedId) {
        this.selectedId = selectedId
        // This must come after the assignment above, because swapData triggers the binding that
        // reads selectedId.
        swapData(data)
    }

    override fun getViewHolder(view: View, type: Int) = InstanceViewHolder(view)

    override fun getLayout(viewType: Int) = layout

    override fun onBindViewHolder(holder: BaseViewHolder<Instance>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The listener reads mData at tap time using the position captured at bind time.
        holder.itemView.setOnClickListener { onItemClicked.onClick(mData[position]) }
    }

    inner class InstanceViewHolder(itemView: View) : BaseViewHolder<Instance>(itemView) {
        override fun bind(item: Instance) {
            // A null unreadCount counts as zero, which hides both the number and the dot.
            val unreadCount = item.unreadCount ?: 0
            itemView.findViewById<TextView>(R.id.instance_name).text = item.name
            itemView.findViewById<TextView>(R.id.instance_number).text = item.company
            itemView.findViewById<TextView>(R.id.chat_counter).text =
                if (unreadCount > 0) unreadCount.toString() else ""
            // The counter is a dot: only its visibility tells of unread messages.
            itemView.findViewById<TextView>(R.id.counter).visibility =
                if (unreadCount > 0) View.VISIBLE else View.INVISIBLE
            // GONE, unlike the INVISIBLE used for the dot, frees the check mark's space on
            // unselected rows.
            itemView.findViewById<ImageView>(R.id.instance_check_status).visibility =
                if (item.id == selectedId) View.VISIBLE else View.GONE
        }
    }
}
