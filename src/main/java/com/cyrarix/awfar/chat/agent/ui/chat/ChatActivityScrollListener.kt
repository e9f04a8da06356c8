/*
 * On each scroll of the chat list, this asks the view model for older messages when the top is
 * reached and updates a floating date label from the last fully visible message. The activity's
 * lastTime caches the date shown, so the label is rewritten only when that date changes.
 */
package com.cyrarix.awfar.chat.agent.ui.chat

import android.text.format.DateUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrarix.awfar.chat.agent.R

class ChatActivityScrollListener(private val activity: ChatActivity) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (recyclerView.layoutManager as LinearLayoutManager).apply {
                        // This is RecyclerView.NO_POSITION (-1) when no item is fully visible,
                        // which is why the >= 0 check below comes before getItem.
                        val lastVisibleItemPosition =findLastCompletelyVisibleItemPosition()
                        // Scrolled up to the first message: load older ones
                        if (findLastCompletelyVisibleItemPosition() != activity.messageAdapter.itemCount - 1 && findFirstCompletelyVisibleItemPosition() == 0) {
                            // This runs only while item 0 is fully visible and the last item is
                            // not. A list short enough to show every message therefore never asks
                            // for more.
                            activity.viewModel.syncContactMessage()
                        }
                        // Show the date of the last fully visible message
                        if (lastVisibleItemPosition >= 0 && activity.lastTime != activity.messageAdapter.getItem(lastVisibleItemPosition).time)
                            activity.messageAdapter.getItem(lastVisibleItemPosition).time?.let {
                            activity.lastTime = it
                            activity.binding.showDate.visibility = View.VISIBLE
                            // time is in seconds, hence the * 1000 for DateUtils. Today shows a
                            // fixed string, and other days show a relative span.
                            activity.binding.showDate.text =
                                if (DateUtils.isToday(it * 1000)) activity.getString(R.string.today) else DateUtils.getRelativeTimeSpanString(
                                    activity,
                                    it * 1000,
                                    false
                                )
                        }
            }
        }
    }
