/*
 * Declares paired setters and getters for seven stored string settings, such as tokens, socket
 * URL, selected instance, contact and app language. Setters accept null, and getters may return
 * null.
 */
package com.cyrarix.awfar.chat.agent.common.shared_prefrances

interface SharedPreference {
    fun setAccessToken(token: String?)
    fun getAccessToken(): String?
    fun setRefreshToken(token: String?)
    fun getRefreshToken(): String?
    fun setSocketUrl(url: String?)
    fun getSocketUrl(): String?
    fun setSelectedInstance(instance: String?)
    fun getSelectedInstance(): String?
    fun setSelectedInstanceCompany(company: String?)
    fun getSelectedInstanceCompany(): String?
    fun setSelectedContact(contact: String?)
    fun getSelectedContact(): String?
    fun setAppLanguage(lang: String?)
    fun getAppLanguage(): String?
}
