/*
 * Message payload with mutable fields; type defaults to "text", the optional ones to null.
 */
package com.cyrarix.awfar.chat.agent.network.request_models

data class TextMessageRequest(
    var body: String?,
    var type: String = "text",
    var mimetype: String? = null,
    var caption: String? = null,
    var messageId: String? = null
)
