/*
 * Dagger module for app-wide helpers: a user API built from Retrofit, a Gson parser, the user
 * preference store and WorkManager constraints.
 */
package com.cyrarix.awfar.chat.agent.common.di.module

import android.app.Application
import androidx.work.Constraints
import androidx.work.NetworkType
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.network.calls.UserCalls
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class AppModule {
    @Provides
    fun provideUserCalls(retrofit: Retrofit): UserCalls {
        return retrofit.create(UserCalls::class.java)
    }

    /**
     * Unscoped, so each injection gets a new Gson with default settings.
     */
    @Provides
    fun providesGson(): Gson {
        return Gson()
    }

    @Provides
    fun providesUserSharedPreference(context: Application): UserSharedPreference {
        return UserSharedPreference(context)
    }

    /**
     * Work built with these constraints waits until a network connection is available.
     */
    @Provides
    fun provideConstraints(): Constraints {
        return Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
