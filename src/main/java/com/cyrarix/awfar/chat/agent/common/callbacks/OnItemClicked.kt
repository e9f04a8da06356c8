package com.cyrarix.awfar.chat.agent.common.callbacks

interface OnItemClicked<T> {
    fun <T> onClick(item: T)
}
