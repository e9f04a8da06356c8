/*
 * Adds a block flag to the inherited ids. Data class equality compares only block.
 */
package com.cyrarix.awfar.chat.agent.network.request_models

data class BlockRequest(var block: Boolean) : BaseRequest()
