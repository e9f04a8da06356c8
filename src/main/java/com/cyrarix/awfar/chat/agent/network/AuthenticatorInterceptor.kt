/*
 * OkHttp Authenticator that handles 401 responses by refreshing the access token. It makes a
 * blocking refresh call through a separate Retrofit client, saves the new token in
 * UserSharedPreference and returns the failed request rebuilt with the new bearer token. Returning
 * null tells OkHttp to give the 401 to the caller.
 */
package com.cyrarix.awfar.chat.agent.network

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.common.utils.Constants
import com.cyrarix.awfar.chat.agent.network.calls.AuthApi
import com.cyrarix.awfar.chat.agent.network.request_models.RefreshTokenRequest
import com.cyrarix.awfar.chat.agent.network.response_models.RefreshTokenResponse

import javax.inject.Inject

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AuthenticatorInterceptor @Inject constructor(private var userSharedPreference: UserSharedPreference) : Authenticator {



    /**
     * This client is built on first use with Retrofit's own default OkHttpClient, so the refresh
     * call does not pass through this authenticator.
     */
    private val authApi: AuthApi by lazy {
        Retrofit.Builder().baseUrl(Constants.apiUrl("https://chat.store.example/api/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AuthApi::class.java)
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // A refresh is tried only when an access token is stored, but the request sends the stored
        // refresh token.
        if (userSharedPreference.accessToken != null) {
            val refreshCall: Call<RefreshTokenResponse> =
                authApi.refreshToken(RefreshTokenRequest(userSharedPreference.refreshToken))
            // execute() blocks on the thread OkHttp is running authenticate on; an IOException
            // from it leaves authenticate and fails the original call.
            val refreshResponse: retrofit2.Response<RefreshTokenResponse> = refreshCall.execute()
            // A refused refresh keeps the stored token and hands the 401 to the caller.
            if (refreshResponse.body()?.accessToken == null) return null
            userSharedPreference.accessToken = refreshResponse.body()?.accessToken
            // The retry carries the original request with JSON headers added and the new bearer
            // token in place of the old one.
            return response.request.newBuilder()
                .addHeader(
                    "Content-Type",
                    "application/json"
                )
                .addHeader("accept", "application/json")
                .header("Authorization", "Bearer " + refreshResponse.body()?.accessToken)
                .build()

        }
        // With no stored access token, there is no retry.
        return null
    }
}
