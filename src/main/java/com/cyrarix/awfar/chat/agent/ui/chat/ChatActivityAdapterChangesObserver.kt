/*
 * Keeps the chat list on the newest message when items are added, but only if the user is already
 * looking at the bottom part of the list.
 */
package com.cyrarix.awfar.chat.agent.ui.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChatActivityAdapterChangesObserver(private val activity: ChatActivity):
    RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        activity.binding.chatRec.apply {
            // By this point itemCount already includes the inserted rows. For example, with 20
            // items and position 15 fully visible, 15 >= 15 holds, so after 500 ms the list
            // scrolls to 19.
            val lastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            // Follow new messages only when the list is already near the bottom
            if (lastVisibleItemPosition >= activity.messageAdapter.itemCount - 5) {
                this.postDelayed( { scrollToPosition(activity.messageAdapter.itemCount - 1) }, 500L)
            }
        }
    }
}
