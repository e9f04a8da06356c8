/*
 * Supplies agent rows to an adapter view, each showing the agent's name in a color chosen from the
 * agent's id and login state. getCount, getItem and getView all read the mutable dataList field
 * rather than the ArrayAdapter's own storage. ListFilter is the only code that replaces that
 * field, so filtering and row display stay in step. Filtering never narrows the list: whatever
 * prefix is typed, every agent remains.
 */
package com.cyrarix.awfar.chat.agent.ui.chat.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.model.Agent
import com.cyrarix.awfar.chat.agent.common.utils.Constants
import timber.log.Timber

/**
 * agentID is compared with the string form of each agent's id. A null agentID never equals a
 * string, so then no row is highlighted.
 */
class AgentsAdapter(
    private val mContext: Context,
    private val resource: Int,
    private var dataList: List<Agent>,
    private val agentID: String?
) :
    ArrayAdapter<Agent?>(mContext, resource, dataList) {

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): Agent? {
        // Logs every lookup at verbose level. getView calls this two or three times per row,
        // depending on which color branch is reached.
        Timber.v(dataList.get(position).toString())
        return dataList[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.context)
                .inflate(resource, parent, false)
        }
        // The lookup is null-safe, so a row layout without list_item_tv is returned unchanged.
        val name: TextView? = convertView?.findViewById(R.id.list_item_tv)
        // The current agent is highlighted; others are green when logged in, red otherwise
        name?.setTextColor(
            if (getItem(position)?.id.toString() == agentID) ContextCompat.getColor(context, R.color.candypink)
            else if (getItem(position)?.login == Constants.AgentLogging.LOGGED.value) ContextCompat.getColor(context, R.color.green)
            else ContextCompat.getColor(context, R.color.red)
        )
        name?.text = getItem(position)?.name
        // Non-null here because it was either passed in or just inflated.
        return convertView!!
    }

    override fun getFilter(): Filter {
        return listFilter
    }

    /**
     * Built once per adapter, so getFilter hands out the same instance every time.
     */
    private val listFilter = ListFilter()
    inner class ListFilter : Filter() {
        override fun convertResultToString(resultValue: Any?): CharSequence {
            return (resultValue as Agent).toString()
        }

        // prefix is ignored: the result is always the current dataList and its size, so nothing is
        // filtered out.
        protected override fun performFiltering(prefix: CharSequence?): FilterResults {
            val filterResults: FilterResults = FilterResults()
            filterResults.values = dataList
            filterResults.count = dataList.size
            return filterResults
        }

        protected override fun publishResults(prefix: CharSequence?, results: FilterResults) {
            if (results.values != null) {
                // Replaces the list that getCount, getItem and getView read.
                dataList = results.values as ArrayList<Agent>
            }
            // A result with zero items invalidates the data set; any other count just asks
            // observers to redraw.
            if (results.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }
}
