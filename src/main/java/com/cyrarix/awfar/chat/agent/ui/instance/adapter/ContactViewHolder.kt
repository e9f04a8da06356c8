/*
 * Holds a Customer row and exposes its item_container layout as a public field, which is looked up
 * once when the holder is created.
 */
package com.cyrarix.awfar.chat.agent.ui.instance.adapter

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.base.BaseViewHolder
import com.cyrarix.awfar.chat.agent.common.model.db.message.Customer

class ContactViewHolder(itemView: View) : BaseViewHolder<Customer>(itemView) {
    val itemContainer: ConstraintLayout = itemView.findViewById(R.id.item_container)

    override fun bind(item: Customer) {
    }
}
