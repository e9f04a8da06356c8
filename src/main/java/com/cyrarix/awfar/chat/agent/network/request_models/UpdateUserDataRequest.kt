/*
 * Pairs a mutable integer id with a mutable string code.
 */
package com.cyrarix.awfar.chat.agent.network.request_models

data class UpdateUserDataRequest(var id: Int, var code: String)
