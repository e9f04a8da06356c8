/*
 * Shows phone contacts in a RecyclerView built on BaseRecyclerAdapter, which calls getLayout and
 * getViewHolder to create each row. onBindViewHolder fills a row from mData and wires a click on
 * the row to contactListener. Each row gets a one-letter avatar tinted with a color drawn at
 * random from colorList.
 */
package com.cyrarix.awfar.chat.agent.ui.chat.list

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.base.BaseRecyclerAdapter
import com.cyrarix.awfar.chat.agent.common.base.BaseViewHolder
import com.cyrarix.awfar.chat.agent.common.model.Contact

class MobileContactsAdapter(val contactListener: ContactListener) :
    BaseRecyclerAdapter<MobileContactsAdapter.ContactsVH, Contact>() {
    /**
     * Receives the contact whose row was tapped.
     */
    interface ContactListener {
        fun onContactSelected(contact: Contact)
    }

    /**
     * Color resource ids, resolved to color state lists when a row is bound.
     */
    val colorList: ArrayList<Int> = arrayListOf(
        R.color.blue, R.color.green, R.color.design_default_color_secondary,
        R.color.candypink, R.color.orange, R.color.cornflower_blue, R.color.darkslategray
    )

    override fun getViewHolder(view: View, type: Int): ContactsVH {
        return ContactsVH(view)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<Contact>,
        position: Int
    ) {
        // Binding is skipped when mData is null or has no item at this position.
        mData?.get(position)?.let { holder.bind(it) }
        holder.itemView.setOnClickListener {
            val contact = mData?.get(position)
            // Throws NullPointerException if mData is null when the click fires.
            contactListener.onContactSelected(contact!!)
        }
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.contact_item
    }

    inner class ContactsVH(itemView: View) : BaseViewHolder<Contact>(itemView) {
        override fun bind(item: Contact) {
            itemView.findViewById<TextView>(R.id.contact_name).text = item.name
            itemView.findViewById<TextView>(R.id.contact_phone).text = item.phone
            // Avatar shows the first letter of the name on a randomly picked color
            itemView.findViewById<TextView>(R.id.contact_avatar).text =
                if (item.name.isNotEmpty()) item.name[0].toString() else ""
            // The color is drawn again on every bind, so a recycled or rebound row may change
            // color.
            itemView.findViewById<TextView>(R.id.contact_avatar).backgroundTintList =
                ContextCompat.getColorStateList(itemView.context, colorList.random())
        }
    }
}
