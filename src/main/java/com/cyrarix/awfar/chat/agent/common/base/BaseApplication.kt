/*
 * Process entry point. Once super.onCreate has injected workerFactory and userSharedPreference,
 * onCreate builds a OneSignalController by hand and runs its setup. getWorkManagerConfiguration
 * gives WorkManager the injected worker factory. The companion's user is process-wide state that
 * every screen shares.
 */
package com.cyrarix.awfar.chat.agent.common.base

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration

import com.cyrarix.awfar.chat.agent.common.di.module.AppModule
import com.cyrarix.awfar.chat.agent.common.di.module.NetworkModule
import com.cyrarix.awfar.chat.agent.common.model.db.user.User
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.network.AuthenticatorInterceptor
import com.cyrarix.awfar.chat.agent.network.NetworkHelper
import com.cyrarix.awfar.chat.agent.one_signal.NotificationOpenedHandler
import com.cyrarix.awfar.chat.agent.one_signal.OneSignalController
import com.cyrarix.awfar.chat.agent.one_signal.ShowInForegroundHandler
import com.cyrarix.awfar.chat.agent.repository.UserRepo

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

/**
 * The Hilt root. WorkManager takes its configuration from here (the manifest removes the default
 * initializer), so SocketWorker is created by the injected HiltWorkerFactory.
 */
@HiltAndroidApp
class BaseApplication : Hilt_BaseApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var userSharedPreference: UserSharedPreference

    override fun onCreate() {
        // super.onCreate() injects the fields above.
        super.onCreate()
        // This must follow super.onCreate(), because oneSignalController reads
        // userSharedPreference, which is unset before injection.
        oneSignalController().setupOneSignal()
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    /**
     * The component exposes no OneSignalController, so it is built here from the same modules.
     */
    private fun oneSignalController(): OneSignalController {
        // These calls go to new module objects rather than through the component, so the
        // component's singleton caching does not cover the client and Retrofit made here.
        val networkModule = NetworkModule()
        val okHttpClient = networkModule.provideOKHTTPInstance(
            NetworkHelper(this),
            userSharedPreference,
            AuthenticatorInterceptor(userSharedPreference)
        )
        val userCalls = AppModule().provideUserCalls(networkModule.provideRetrofitInstance(okHttpClient))
        return OneSignalController(
            this,
            ShowInForegroundHandler(),
            NotificationOpenedHandler(this, userSharedPreference),
            UserRepo(userCalls)
        )
    }

    companion object {
        /**
         * The logged-in user, set by UserRepo.getUserData.
         */
        var user: User? = null
    }
}
