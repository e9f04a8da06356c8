/*
 * Turns a swipe on a chat row into a reply request. getMovementFlags allows only an end-edge swipe
 * and no dragging. onSwiped rebinds the row and then reports its adapter position through
 * SwipeControllerActions.
 */
package com.cyrarix.awfar.chat.agent.ui.chat

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.awfar.chat.agent.ui.chat.list.MessageAdapter

/**
 * Lets a message row be swiped to the end edge to quote it. The row is not removed: it is
 * rebound at once, so it slides back into place, and the position goes to showReplyUI. Date rows
 * cannot be swiped.
 */
class MessageSwipeController(
    context: Context,
    private val swipeControllerActions: SwipeControllerActions
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Zero flags make date rows ignore every swipe and drag.
        if (viewHolder is MessageAdapter.DateMessageViewHolder) return 0
        return makeMovementFlags(0, ItemTouchHelper.END)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        // NO_POSITION means the row has no adapter position at that moment, so nothing is
        // reported.
        if (position == RecyclerView.NO_POSITION) return
        viewHolder.bindingAdapter?.notifyItemChanged(position)
        swipeControllerActions.showReplyUI(position)
    }
}
