/*
 * Binds each Status to item_status_layout as its name drawn in its own colour. Clicks are attached
 * in onBindViewHolder by position and report the tapped Status.
 */
package com.cyrarix.awfar.chat.agent.ui.instance.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.base.BaseRecyclerAdapter
import com.cyrarix.awfar.chat.agent.common.base.BaseViewHolder
import com.cyrarix.awfar.chat.agent.common.callbacks.OnItemClicked
import com.cyrarix.awfar.chat.agent.common.model.Status

/**
 * Lists statuses by name in their colour and passes the tapped Status to onItemClicked.
 */
class StatusFilterAdapter(private val onItemClicked: OnItemClicked) :
    BaseRecyclerAdapter<StatusFilterAdapter.StatusViewHolder, Status>() {

    override fun getViewHolder(view: View, type: Int) = StatusViewHolder(view)

    override fun getLayout(viewType: Int) = R.layout.item_status_layout

    override fun onBindViewHolder(holder: BaseViewHolder<Status>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The listener looks up mData at tap time with the position captured at bind time.
        holder.itemView.setOnClickListener { onItemClicked.onClick(mData[position]) }
    }

    inner class StatusViewHolder(itemView: View) : BaseViewHolder<Status>(itemView) {
        /**
         * The view is looked up once per holder, so bind does no findViewById calls.
         */
        private val titleTV = itemView.findViewById<TextView>(R.id.status_title)

        override fun bind(item: Status) {
            titleTV.text = item.name
            // Without a colour, the view keeps whatever text colour it already had, including one
            // set for an earlier status. An unparsable colour string makes Color.parseColor throw.
            item.color?.let { titleTV.setTextColor(Color.parseColor(it)) }
        }
    }
}
