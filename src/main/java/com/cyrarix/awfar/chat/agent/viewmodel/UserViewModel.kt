/*
 * Exposes login and user-data requests to the UI as single-delivery view-state events, and keeps
 * session values in shared preferences. authenticateUser stores the returned tokens and socket URL
 * on success, then hands the call to execute with loginResponseLiveData. isLoggedIn and
 * hasSelectedInstance only read those stored values, so they reflect earlier logins and
 * selections.
 */
package com.cyrarix.awfar.chat.agent.viewmodel

import com.cyrarix.awfar.chat.agent.common.base.BaseApplication
import com.cyrarix.awfar.chat.agent.common.base.BaseViewModel
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.common.utils.common.SingleLiveEvent
import com.cyrarix.awfar.chat.agent.network.IViewState
import com.cyrarix.awfar.chat.agent.network.request_models.AuthRequest
import com.cyrarix.awfar.chat.agent.network.response_models.AuthResponse
import com.cyrarix.awfar.chat.agent.network.response_models.UserResponse
import com.cyrarix.awfar.chat.agent.repository.UserRepo

import javax.inject.Inject

class UserViewModel @Inject constructor(
    private val userRepo: UserRepo,
    private val userSharedPreference: UserSharedPreference
) : BaseViewModel() {
    // Authentication response
    private val loginResponseLiveData: SingleLiveEvent<IViewState<AuthResponse>> by lazy { SingleLiveEvent() }
    val loginStatus: SingleLiveEvent<IViewState<AuthResponse>>
        get() = loginResponseLiveData

    private val userResponseLiveData: SingleLiveEvent<IViewState<UserResponse>> by lazy { SingleLiveEvent() }
    val userDataLiveData: SingleLiveEvent<IViewState<UserResponse>>
        get() = userResponseLiveData
    /**
     *
     * API interaction
     */

    fun authenticateUser(authRequest: AuthRequest){
        // doOnSuccess runs before the value reaches subscribers, so the tokens are saved before
        // success is delivered to loginResponseLiveData; a response with a null user saves null
        // tokens.
        val single = userRepo.login(authRequest).doOnSuccess {
            userSharedPreference.accessToken = it.user?.accessToken
            userSharedPreference.refreshToken = it.user?.refreshToken
            userSharedPreference.socketUrl = it.socketUrl
        }
        execute(single, loginResponseLiveData)
    }

    fun isLoggedIn(): Boolean {
        // A login whose response carried no user stores a null token, so this still returns false
        // afterwards.
        return userSharedPreference.accessToken != null
    }
    fun hasSelectedInstance(): Boolean {
        return userSharedPreference.selectedInstance != null
    }
    fun getUserData() {
        execute(userRepo.getUserData(), userResponseLiveData)
    }

    fun setSelectedInstance(instance:String?){
        userSharedPreference.selectedInstance = instance
        // The company is looked up by id among BaseApplication.user's instances; with no user, a
        // null instance or no match, it is stored as null.
        userSharedPreference.selectedInstanceCompany =
            BaseApplication.user?.instances?.firstOrNull { it.id == instance }?.company
    }

}
