package com.cyrarix.awfar.chat.agent.common.model

/**
 * One phone number of a device contact; a contact with two numbers gives two of these.
 */
data class Contact(
    val name: String,
    val phone: String
)
