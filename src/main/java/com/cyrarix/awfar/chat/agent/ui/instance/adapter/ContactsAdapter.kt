/*
 * Holds the conversation rows of one instance in mData and binds each Customer to
 * item_general_message_layout. Pages come in through swapData, which skips ids already listed,
 * while filterData replaces the whole list through the base implementation. Live socket messages
 * go through updateNewMessage, which moves or inserts the contact at the top and re-sorts with
 * contactLastTimeComparator. updateContact and deleteContact touch single rows by id. Statuses set
 * by updateStatus override each customer's own status colour when a row is bound.
 */
package com.cyrarix.awfar.chat.agent.ui.instance.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrarix.awfar.chat.agent.R
import com.cyrarix.awfar.chat.agent.common.base.BaseRecyclerAdapter
import com.cyrarix.awfar.chat.agent.common.base.BaseViewHolder
import com.cyrarix.awfar.chat.agent.common.callbacks.OnItemClicked
import com.cyrarix.awfar.chat.agent.common.model.ContactMessage
import com.cyrarix.awfar.chat.agent.common.model.MessageSocket
import com.cyrarix.awfar.chat.agent.common.model.Status
import com.cyrarix.awfar.chat.agent.common.model.db.message.Customer
import com.cyrarix.awfar.chat.agent.common.utils.ChatType
import com.cyrarix.awfar.chat.agent.common.utils.DateTimeUtils
import com.cyrarix.awfar.chat.agent.ui.instance.contactLastTimeComparator

/**
 * The conversations of an instance. swapData appends a page, filterData replaces the list. A tap
 * passes the Customer to onItemClicked.
 */
class ContactsAdapter(private val onItemClicked: OnItemClicked) :
    BaseRecyclerAdapter<ContactViewHolder, Customer>() {

    /**
     * The instance's statuses, whose colours mark each row's status.
     */
    private var statuses: List<Status> = listOf()

    override fun getViewHolder(view: View, type: Int) = ContactViewHolder(view)

    override fun getLayout(viewType: Int) = R.layout.item_general_message_layout

    /**
     * Appends a page; contacts already listed (moved up by a live message) are not added twice.
     */
    override fun swapData(data: List<Customer>) {
        // The filter runs over the whole page before addAll, so each customer is checked only
        // against rows listed before this call. Two entries with the same id inside one page both
        // pass. Each check is a linear scan, so a page of 20 against 100 listed rows makes up to
        // 2000 id comparisons.
        mData.addAll(data.filter { customer -> mData.none { it.id == customer.id } })
        notifyDataSetChanged()
    }

    fun filterData(data: List<Customer>) {
        // Calls the base class's swapData directly, so the id filter in the override above is
        // skipped and the given list is used as is.
        super.swapData(data)
    }

    fun clearAdapter() {
        mData.clear()
        notifyDataSetChanged()
    }

    /**
     * There is no bounds check, so position must lie between 0 and itemCount - 1 or the list
     * lookup throws.
     */
    fun getCustomerByPosition(position: Int): Customer = mData[position]

    fun updateStatus(data: List<Status>) {
        statuses = data
        // Rebinds every row, because any row's status colour may change with the new list.
        notifyDataSetChanged()
    }

    /**
     * The message becomes its contact's last message and, unless sent by the agent, raises its
     * unread count; the list is then ordered newest first.
     */
    fun updateNewMessage(message: MessageSocket) {
        val contact = message.contact ?: return
        val index = mData.indexOfFirst { it.id == contact.id }
        // A listed contact is taken out so it can be reinserted at index 0. A contact not yet
        // listed is added from the socket's own contact object, so a new conversation appears
        // without a reload.
        val customer = if (index >= 0) mData.removeAt(index) else contact
        // When the socket message has no time, the previous last message's time is kept, so the
        // row neither loses its date nor jumps in the ordering.
        customer.lastMessage = ContactMessage(
            contact.id, message.instance?.id, message.body, message.caption, message.createdAt,
            message.fromMe, message.id, message.isQuotedMessage, null, message.messageId,
            message.time ?: customer.lastMessage?.time, message.type, message.status
        )
        // A fromMe of false or null counts as incoming, so a count of 2 becomes 3. Only an
        // explicit true leaves the count unchanged.
        if (message.fromMe != true) customer.count++
        mData.add(0, customer)
        // Kotlin's sortWith is stable, so when the comparator ties, the contact just inserted at
        // index 0 stays above the others.
        mData.sortWith(contactLastTimeComparator())
        notifyDataSetChanged()
    }

    fun updateContact(contact: Customer) {
        val index = mData.indexOfFirst { it.id == contact.id }
        // Contacts that are not listed are ignored rather than inserted.
        if (index >= 0) {
            mData[index] = contact
            notifyItemChanged(index)
        }
    }

    fun deleteContact(contact: Customer) {
        val index = mData.indexOfFirst { it.id == contact.id }
        if (index >= 0) {
            mData.removeAt(index)
            // Notifying one removal animates that row, and the rows below shift up by one
            // position.
            notifyItemRemoved(index)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Customer>, position: Int) {
        super.onBindViewHolder(holder, position)
        val customer = mData[position]
        val itemView = holder.itemView
        // The name is chosen in order: assignName, then savedAs, then remoteJid with its domain
        // suffix stripped, and finally an empty string.
        itemView.findViewById<TextView>(R.id.contact_name).text = customer.name?.assignName
            ?: customer.name?.savedAs ?: customer.remoteJid?.replace("@s.whatsapp.net", "") ?: ""
        val lastMessage = customer.lastMessage
        // Only the CHAT type shows the body. Every other type shows the media_message string
        // filled in with the raw type value.
        itemView.findViewById<TextView>(R.id.last_message).text =
            if (lastMessage == null) ""
            else if (ChatType.match(lastMessage.type) == ChatType.ChatType.CHAT) lastMessage.body ?: ""
            else itemView.context.getString(R.string.media_message, lastMessage.type)
        itemView.findViewById<TextView>(R.id.last_message_date).text =
            lastMessage?.time?.let { DateTimeUtils.convertTimeStampToStringHours(it) } ?: ""
        itemView.findViewById<TextView>(R.id.message_counter).apply {
            text = customer.count.toString()
            // With GONE, a zero count takes no space in the row.
            visibility = if (customer.count > 0) View.VISIBLE else View.GONE
        }
        // A status from updateStatus with the same id wins, and the customer's embedded status is
        // the fallback. With no colour the marker is transparent, and Color.parseColor throws on a
        // string it cannot parse.
        val color = (statuses.find { it.id == customer.status?.id } ?: customer.status)?.color
        itemView.findViewById<ImageView>(R.id.message_status).setBackgroundColor(
            color?.let { Color.parseColor(it) } ?: Color.TRANSPARENT
        )
        (holder as ContactViewHolder).itemContainer.setOnClickListener { onItemClicked.onClick(customer) }
    }
}
