/*
 * Handles logout and the app language for settings. logout runs SocketRepo.logout through execute
 * and publishes its IViewState on logoutObserver. The language is stored in UserSharedPreference,
 * and each change signals languageObserver with true.
 */
package com.cyrarix.awfar.chat.agent.viewmodel

import com.cyrarix.awfar.chat.agent.common.base.BaseViewModel
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.common.utils.Constants
import com.cyrarix.awfar.chat.agent.common.utils.common.SingleLiveEvent
import com.cyrarix.awfar.chat.agent.network.IViewState
import com.cyrarix.awfar.chat.agent.repository.SocketRepo
import javax.inject.Inject

class SettingViewModel @Inject constructor(
    private val socketRepo: SocketRepo,
    private val userSharedPreference: UserSharedPreference
) : BaseViewModel() {

    private val logoutLiveData: SingleLiveEvent<IViewState<HashMap<String, String>>> by lazy { SingleLiveEvent<IViewState<HashMap<String, String>>>() }
    val logoutObserver get() = logoutLiveData
    private val languageLiveData: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    val languageObserver get() = languageLiveData
    fun logout() {
        execute(socketRepo.logout(), logoutLiveData)
    }

    fun getCurrentLanguage(): String {
        // When no language has been stored yet, Constants.ENG_LANG is returned.
        return userSharedPreference.getAppLanguage() ?: Constants.ENG_LANG
    }

    fun updateAppLanguage(language: String) {
        // The language is saved before the event fires, so an observer that calls
        // getCurrentLanguage sees the new value.
        userSharedPreference.setAppLanguage(language)
        languageLiveData.value = true
    }
}
