/*
 * Dagger module that turns the shared Retrofit instance into three API call interfaces, with
 * Retrofit generating each implementation.
 */
package com.cyrarix.awfar.chat.agent.common.di.module

import com.cyrarix.awfar.chat.agent.network.calls.ChatApiCalls
import com.cyrarix.awfar.chat.agent.network.calls.ContactsCalls
import com.cyrarix.awfar.chat.agent.network.calls.FilterCalls
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ApisModule {
    /**
     * These providers are unscoped, so every injection calls retrofit.create again and gets a
     * fresh proxy. All of the proxies share the one Retrofit client.
     */
    @Provides
    fun provideChatApiCalls(retrofit: Retrofit): ChatApiCalls {
        return retrofit.create(ChatApiCalls::class.java)
    }

    @Provides
    fun provideContactsCalls(retrofit: Retrofit): ContactsCalls {
        return retrofit.create(ContactsCalls::class.java)
    }

    @Provides
    fun provideFilterCalls(retrofit: Retrofit): FilterCalls {
        return retrofit.create(FilterCalls::class.java)
    }
}
