/*
 * Declares a Retrofit endpoint that posts a refresh request to auth/refresh_token and returns an
 * unexecuted Call, which the caller must execute or enqueue.
 */
package com.cyrarix.awfar.chat.agent.network.calls

import com.cyrarix.awfar.chat.agent.network.request_models.RefreshTokenRequest
import com.cyrarix.awfar.chat.agent.network.response_models.RefreshTokenResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    @POST("auth/refresh_token")
    fun refreshToken(@Body request: RefreshTokenRequest?): Call<RefreshTokenResponse>
}
