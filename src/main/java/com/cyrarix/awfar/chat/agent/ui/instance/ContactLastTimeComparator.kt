/*
 * Orders customers by last message time, newest first; customers with no last message sort last.
 * Example: times 5 and 9 put 9 ahead.
 */
package com.cyrarix.awfar.chat.agent.ui.instance

import com.cyrarix.awfar.chat.agent.common.model.db.message.Customer

@Suppress("NOTHING_TO_INLINE")
inline fun <T> contactLastTimeComparator() = Comparator<T> { o1, o2 ->
    compareValues((o2 as Customer).lastMessage?.time, (o1 as Customer).lastMessage?.time)
}
