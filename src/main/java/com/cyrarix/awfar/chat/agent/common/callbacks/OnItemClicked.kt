/*
 * Callback for a click that passes the clicked item as untyped and nullable.
 */
package com.cyrarix.awfar.chat.agent.common.callbacks

interface OnItemClicked {
    fun onClick(item: Any?)
}
