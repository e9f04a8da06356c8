/*
 * Positions passed in are adapter positions and never NO_POSITION, because MessageSwipeController
 * returns early on that value.
 */
package com.cyrarix.awfar.chat.agent.ui.chat

/**
 * Told by MessageSwipeController which message row was swiped, so it can be quoted.
 */
interface SwipeControllerActions {
    fun showReplyUI(position: Int)
}
