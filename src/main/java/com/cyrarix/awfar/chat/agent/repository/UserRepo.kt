/*
 * Exposes the user network calls as RxJava Singles: login, fetching the current user and updating
 * a token, each passed straight through.
 */
package com.cyrarix.awfar.chat.agent.repository

import com.cyrarix.awfar.chat.agent.common.base.BaseApplication
import com.cyrarix.awfar.chat.agent.common.base.BaseRepo
import com.cyrarix.awfar.chat.agent.network.calls.UserCalls
import com.cyrarix.awfar.chat.agent.network.request_models.AuthRequest
import com.cyrarix.awfar.chat.agent.network.request_models.UpdateTokenRequest
import com.cyrarix.awfar.chat.agent.network.response_models.AuthResponse
import com.cyrarix.awfar.chat.agent.network.response_models.UserResponse

import io.reactivex.Single

import javax.inject.Inject

class UserRepo @Inject constructor(
    private val userCalls: UserCalls
) : BaseRepo() {

    fun login(authRequest: AuthRequest): Single<AuthResponse> = userCalls.login(authRequest)

    /**
     * On success the fetched user is stored in BaseApplication.user before the response reaches
     * subscribers, so they can already read the global.
     */
    fun getUserData(): Single<UserResponse> =
        userCalls.getUser().doOnSuccess { BaseApplication.user = it.user }

    fun updateToken(updateTokenRequest: UpdateTokenRequest): Single<Any> =
        userCalls.updateToken(updateTokenRequest)
}
