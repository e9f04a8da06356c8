/*
 * Retrofit interface for the signed-in user's session and profile: login, logout, token update,
 * user fetch and update, and the online agents of an instance. Each call is a lazy RxJava Single.
 * Response types vary per call, from typed models to an untyped map.
 */
package com.cyrarix.awfar.chat.agent.network.calls

import com.cyrarix.awfar.chat.agent.common.model.Agent
import com.cyrarix.awfar.chat.agent.common.model.db.user.User
import com.cyrarix.awfar.chat.agent.network.request_models.AuthRequest
import com.cyrarix.awfar.chat.agent.network.request_models.UpdateTokenRequest
import com.cyrarix.awfar.chat.agent.network.request_models.UpdateUserDataRequest
import com.cyrarix.awfar.chat.agent.network.response_models.AuthResponse
import com.cyrarix.awfar.chat.agent.network.response_models.ResponseWrapper
import com.cyrarix.awfar.chat.agent.network.response_models.UserResponse

import io.reactivex.Single

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserCalls {

    @POST("auth/login")
    fun login(@Body authRequest: AuthRequest?): Single<AuthResponse>

    /**
     * The logout response is decoded as a map of string keys to string values rather than a model.
     */
    @POST("auth/logout")
    fun logout(): Single<HashMap<String, String>>

    /**
     * A path of "." resolves to the base URL's own directory. The Any return type leaves the body
     * untyped.
     */
    @POST(".")
    fun updateToken(@Body updateTokenRequest: UpdateTokenRequest?): Single<Any>

    @GET("user")
    fun getUser():Single<UserResponse>

    @POST("")
    fun updateUserData(@Body updateUserData: UpdateUserDataRequest?): Single<ResponseWrapper<User>>

    /**
     * Returns the agents of the given instance as Agent models.
     */
    @GET("user/onlineUser")
    fun getOnlineUser(@Query("instanceId")instanceId: String?):Single<List<Agent>>
}
