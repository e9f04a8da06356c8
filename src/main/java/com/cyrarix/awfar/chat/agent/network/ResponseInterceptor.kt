/*
 * Adds authorization to outgoing HTTP calls by copying each request with one extra header before
 * passing it down the OkHttp chain.
 */
package com.cyrarix.awfar.chat.agent.network

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the stored access token on every request as "Authorization: Bearer <token>"; nothing else
 * adds it. A request made while no token is stored goes out without the header.
 */
class ResponseInterceptor @Inject constructor(
    private val networkHelper: NetworkHelper,
    private val userSharedPreference: UserSharedPreference
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // header() replaces rather than appends, so any Authorization value already set on the
        // request is overwritten by the stored token.
        userSharedPreference.accessToken?.let { request.header("Authorization", "Bearer $it") }
        return chain.proceed(request.build())
    }
}
