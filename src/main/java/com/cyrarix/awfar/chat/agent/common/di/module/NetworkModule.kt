/*
 * Builds the single HTTP stack: one OkHttpClient with shared timeouts, a response interceptor and
 * an authenticator, wrapped by one Retrofit instance. That Retrofit instance turns API interfaces
 * into RxJava 2 calls with Gson parsing. Dagger resolves the client before Retrofit, and Retrofit
 * before AuthApi, so each is created once per component.
 */
package com.cyrarix.awfar.chat.agent.common.di.module

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference
import com.cyrarix.awfar.chat.agent.common.utils.Constants
import com.cyrarix.awfar.chat.agent.network.AuthenticatorInterceptor
import com.cyrarix.awfar.chat.agent.network.NetworkHelper
import com.cyrarix.awfar.chat.agent.network.ResponseInterceptor
import com.cyrarix.awfar.chat.agent.network.calls.AuthApi
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {
    @Provides
    @Singleton
    fun provideRetrofitInstance(okHttpClient: OkHttpClient) = Retrofit.Builder()
        .baseUrl(Constants.apiUrl("https://chat.example/api/"))
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    @Singleton
    fun provideOKHTTPInstance(
        networkHelper: NetworkHelper,
        userSharedPreference: UserSharedPreference,
        authenticator: AuthenticatorInterceptor
    ): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            // The same REQUEST_TIMEOUT, in seconds, limits connecting, reading and writing.
            connectTimeout(Constants.REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
            readTimeout(Constants.REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
            writeTimeout(Constants.REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
            // The interceptor sees every request and response. OkHttp calls the authenticator only
            // when a response demands authentication, such as a 401.
            addInterceptor(
                ResponseInterceptor(
                    networkHelper,
                    userSharedPreference
                )
            ).authenticator(authenticator)
        }.build()
    }

    @Provides
    @Singleton
    fun provideAuth(retrofit: Retrofit): AuthApi {
        return retrofit.create(AuthApi::class.java)
    }


}
