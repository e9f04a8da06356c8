/*
 * Lists speed messages as title-and-subtitle rows, using StaticMessageVH to fill each row and
 * reporting taps to onItemClicked.
 */
package com.cyrarix.awfar.chat.agent.ui.chat.list

import android.view.View
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.base.BaseRecyclerAdapter
import com.cyrarix.awfar.chat.agent.common.base.BaseViewHolder
import com.cyrarix.awfar.chat.agent.common.callbacks.OnItemClicked
import com.cyrarix.awfar.chat.agent.common.model.SpeedMessage

class StaticMessageAdapter(private val onItemClicked: OnItemClicked) :
    BaseRecyclerAdapter<StaticMessageVH, SpeedMessage>() {

    override fun getViewHolder(view: View, type: Int): StaticMessageVH {
        return StaticMessageVH(view)
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_title_subtitle
    }

    override fun onBindViewHolder(holder: BaseViewHolder<SpeedMessage>, position: Int) {
        // The base class binds the row first; only then is the click handler attached.
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            // Passes the SpeedMessage at the position captured when this row was bound.
            onItemClicked.onClick(mData[position])
        }
    }
}
