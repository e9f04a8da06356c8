/*
 * Pairs a required Customer with an integer state in one immutable value.
 */
package com.cyrarix.awfar.chat.agent.common.model

import com.cyrarix.awfar.chat.agent.common.model.db.message.Customer

data class UpdatedContact(
    val state: Int,
    val contact : Customer
)
