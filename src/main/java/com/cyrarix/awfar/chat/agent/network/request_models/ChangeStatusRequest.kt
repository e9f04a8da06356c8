/*
 * Request body pairing a contact id with a status string, both nullable.
 */
package com.cyrarix.awfar.chat.agent.network.request_models

data class ChangeStatusRequest(
    var contactId: String?,
    var status: String?
)
