/*
 * Compares customers newest-last-message first, nulls last. Casting throws ClassCastException for
 * non-Customer elements.
 */
package com.cyrarix.awfar.chat.agent.ui.instance

import com.cyrarix.awfar.chat.agent.common.model.db.message.Customer

class ContactLastTimeComparator2<T> : Comparator<T> {
    override fun compare(o1: T?, o2: T?) =
        compareValues((o2 as Customer).lastMessage?.time, (o1 as Customer)?.lastMessage?.time)

}
