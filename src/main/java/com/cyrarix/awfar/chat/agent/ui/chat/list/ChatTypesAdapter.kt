/*
 * Supplies chat-type rows to an adapter view, showing only each type's name in the list_item_tv
 * text view. It has the same structure as the agents list. getCount, getItem and getView read the
 * mutable dataList field, and ListFilter is the only code that replaces it. Filtering never
 * narrows the list: every chat type stays whatever prefix is typed.
 */
package com.cyrarix.awfar.chat.agent.ui.chat.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.model.ChatType
import timber.log.Timber

class ChatTypesAdapter(
    private val mContext: Context,
    private val resource: Int,
    private var dataList: List<ChatType>
) : ArrayAdapter<ChatType>(mContext, resource, dataList) {

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): ChatType? {
        // Logs every lookup at verbose level, including the lookup getView makes for each row.
        Timber.v(dataList[position].toString())
        return dataList[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.context)
                .inflate(resource, parent, false)
        }
        val name: TextView? = convertView?.findViewById(R.id.list_item_tv)
        // Left blank when the row layout has no list_item_tv.
        name?.text = getItem(position)?.name
        return convertView!!
    }

    override fun getFilter(): Filter {
        return listFilter
    }

    /**
     * Built once per adapter, so getFilter always returns this instance.
     */
    private val listFilter = ListFilter()

    inner class ListFilter : Filter() {
        override fun convertResultToString(resultValue: Any?): CharSequence {
            return (resultValue as ChatType).toString()
        }

        // prefix is not consulted: the result is the whole current dataList and its size.
        override fun performFiltering(prefix: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            filterResults.values = dataList
            filterResults.count = dataList.size
            return filterResults
        }

        override fun publishResults(prefix: CharSequence?, results: FilterResults) {
            if (results.values != null) {
                // Swaps in the list that the other adapter methods read.
                dataList = results.values as ArrayList<ChatType>
            }
            // An empty result invalidates the data set; any non-empty one triggers a redraw.
            if (results.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }
}
