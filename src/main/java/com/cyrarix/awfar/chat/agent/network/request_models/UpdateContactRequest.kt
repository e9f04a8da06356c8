/*
 * Contact model with eight required non-null String fields, including tags and repeatOrder, and
 * implementing Serializable.
 */
package com.cyrarix.awfar.chat.agent.network.request_models

import java.io.Serializable

data class UpdateContactRequest(
    val name: String,
    val address: String,
    val email: String,
    val location: String,
    val comment: String,
    val phone: String,
    val repeatOrder: String,
    val tags: String
) : Serializable
