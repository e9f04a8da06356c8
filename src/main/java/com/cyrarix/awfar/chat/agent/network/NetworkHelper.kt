package com.cyrarix.awfar.chat.agent.network

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handed to ResponseInterceptor with the application context; it offers no calls of its own.
 */
@Singleton
class NetworkHelper @Inject constructor(@ApplicationContext context: Context)
