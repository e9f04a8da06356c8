/*
 * Carries one nullable, mutable token string; null is allowed by its type.
 */
package com.cyrarix.awfar.chat.agent.network.request_models

data class RefreshTokenRequest (
    var refreshToken: String?
)
