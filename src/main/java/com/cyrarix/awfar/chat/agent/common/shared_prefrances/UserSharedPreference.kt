package com.cyrarix.awfar.chat.agent.common.shared_prefrances

import android.content.Context
import com.cyrarix.awfar.chat.agent.common.utils.Constants
import javax.inject.Inject

/**
 * All values live in the one private file named by Constants.SHARED_KEY, each under its own key.
 * Reopening the file on every call is cheap because the platform caches the instance per name.
 */
class UserSharedPreference @Inject constructor(private val context: Context) : SharedPreference {

    //function to set value for auth token
    override fun setAccessToken(token: String?) {
        // apply() writes to disk in the background. A following get sees the new value at once,
        // but a process death before the write can lose it. Passing null removes the key.
        context.getSharedPreferences(Constants.SHARED_KEY, Context.MODE_PRIVATE)
            .edit()
            .putString(Constants.ACCESS_TOKEN, token)
            .apply()
    }

    //function to get saved auth token
    override fun getAccessToken(): String? {
        // Returns null until a token is saved, or after null has been set.
        return context.getSharedPreferences(Constants.SHARED_KEY, Context.MODE_PRIVATE)
            .getString(Constants.ACCESS_TOKEN, null)
    }

    //function to set value for refresh token
    override fun setRefreshToken(token: String?) {
        context.getSharedPreferences(Constants.SHARED_KEY, Context.MODE_PRIVATE)
            .edit()
            .putString(Constants.REFRESH_TOKEN, token)
            .apply()
    }

    //function to get saved refresh token
    override fun getRefreshToken(): String? {
        return context.getSharedPreferences(Constants.SHARED_KEY, Context.MODE_PRIVATE)
            .getString(Constants.REFRESH_TOKEN, null)
    }

    //function to set socket url
    override fun setSocketUrl(url: String?) {
        context.getSharedPreferences(Constants.SHARED_KEY, Context.MODE_PRIVATE)
            .edit()
            .putString(Constants.SOCKET_URL, url)
            .apply()
    }

    //function to get socket url
    override fun getSocketUrl(): String? {
        return context.getSharedPreferences(Constants.SHARED_KEY, Context.MODE_PRIVATE)
            .getString(Constants.SOCKET_URL, null)
    }

    //function to save selected instance
    override fun setSelectedInstance(instance: String?) {
        context.getSharedPreferences(Constants.SHARED_KEY, Context.MODE_PRIVATE)
            .edit()
            .putString(Constants.INSTANCE, instance)
            .apply()
    }

    //function to get selected instance
    override fun getSelectedInstance(): String? {
        return context.getSharedPreferences(Constants.SHARED_KEY, Context.MODE_PRIVATE)
            .getString(Constants.INSTANCE, null)
    }

    /**
     * Saved under a key separate from the instance, so the instance and its company only stay in
     * step when both setters are called.
     */
    override fun setSelectedInstanceCompany(company: String?) {
        context.getSharedPreferences(Constants.SHARED_KEY, Context.MODE_PRIVATE)
            .edit()
            .putString(Constants.COMPANY, company)
            .apply()
    }

    //function to get selected instance company
    override fun getSelectedInstanceCompany(): String? {
        return context.getSharedPreferences(Constants.SHARED_KEY, Context.MODE_PRIVATE)
            .getString(Constants.COMPANY, null)
    }

    //function to save last selected customer
    override fun setSelectedContact(contact: String?) {
        // Overwrites the previous value; only the last selected contact is kept.
        context.getSharedPreferences(Constants.SHARED_KEY, Context.MODE_PRIVATE)
            .edit()
            .putString(Constants.CONTACT, contact)
            .apply()
    }

    //function to get last selected customer
    override fun getSelectedContact(): String? {
        return context.getSharedPreferences(Constants.SHARED_KEY, Context.MODE_PRIVATE)
            .getString(Constants.CONTACT, null)
    }

    /**
     * Callers pick the fallback language when the getter returns null.
     */
    override fun setAppLanguage(lang: String?) {
        context.getSharedPreferences(Constants.SHARED_KEY, Context.MODE_PRIVATE)
            .edit()
            .putString(Constants.APP_LANGUAGE, lang)
            .apply()
    }

    override fun getAppLanguage(): String? {
        return context.getSharedPreferences(
            Constants.SHARED_KEY,
            Context.MODE_PRIVATE
        )
            .getString(Constants.APP_LANGUAGE, null)
    }

    /*
     * Property forms of the getters and setters above, for callers that read and assign the values
     * as properties. Their JVM names are the bare property names, so they do not clash with the
     * getX/setX functions.
     */
    var accessToken: String?
        @JvmName("accessToken") get() = getAccessToken()
        @JvmName("accessToken") set(value) = setAccessToken(value)
    var refreshToken: String?
        @JvmName("refreshToken") get() = getRefreshToken()
        @JvmName("refreshToken") set(value) = setRefreshToken(value)
    var socketUrl: String?
        @JvmName("socketUrl") get() = getSocketUrl()
        @JvmName("socketUrl") set(value) = setSocketUrl(value)
    var selectedInstance: String?
        @JvmName("selectedInstance") get() = getSelectedInstance()
        @JvmName("selectedInstance") set(value) = setSelectedInstance(value)
    var selectedInstanceCompany: String?
        @JvmName("selectedInstanceCompany") get() = getSelectedInstanceCompany()
        @JvmName("selectedInstanceCompany") set(value) = setSelectedInstanceCompany(value)
    var selectedContact: String?
        @JvmName("selectedContact") get() = getSelectedContact()
        @JvmName("selectedContact") set(value) = setSelectedContact(value)
}
