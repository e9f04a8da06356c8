/*
 * Fills a title-and-subtitle row with a SpeedMessage's title and message text.
 */
package com.cyrarix.awfar.chat.agent.ui.chat.list

import android.view.View
import android.widget.TextView
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.base.BaseViewHolder
import com.cyrarix.awfar.chat.agent.common.model.SpeedMessage

class StaticMessageVH(itemView: View) : BaseViewHolder<SpeedMessage>(itemView) {
    override fun bind(item: SpeedMessage) {
        itemView.findViewById<TextView>(R.id.title_tv).text = item.title
        itemView.findViewById<TextView>(R.id.message_tv).text = item.message
    }
}
