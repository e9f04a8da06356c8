/*
 * Rows are reused, so bind is called again for each new item and must set every view it touches.
 */
package com.cyrarix.awfar.chat.agent.common.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a BaseRecyclerAdapter; bind fills the row's views from its item.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
