/*
 * Adapter base in which a subclass supplies only the layout and the holder for each view type.
 * Creating a row inflates that layout into the parent, and binding passes the item at that
 * position to the holder.
 */
package com.cyrarix.awfar.chat.agent.common.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of T shown in rows inflated from getLayout and held by getViewHolder; swapData replaces
 * the list.
 */
abstract class BaseRecyclerAdapter<VH : BaseViewHolder<T>, T> : RecyclerView.Adapter<BaseViewHolder<T>>() {

    var mData: ArrayList<T> = arrayListOf()

    abstract fun getViewHolder(view: View, type: Int): VH

    abstract fun getLayout(viewType: Int): Int

    open fun swapData(data: List<T>) {
        // The list is copied, so later changes to the caller's list are not seen until the next
        // swapData.
        mData = ArrayList(data)
        // Every row is rebound, with no item animations.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        getViewHolder(
            LayoutInflater.from(parent.context).inflate(getLayout(viewType), parent, false),
            viewType
        )

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.bind(mData[position])
    }

    override fun getItemCount(): Int = mData.size
}
