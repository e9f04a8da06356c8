/*
 * Builds NotificationOpenedHandler objects from a Context Provider and a UserSharedPreference
 * Provider kept in final fields. Each get call reads both providers, context first, and passes the
 * results to newInstance, which invokes the handler constructor, so every call returns a distinct
 * handler.
 */
package com.cyrarix.awfar.chat.agent.one_signal;

import android.content.Context;

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationOpenedHandler_Factory implements Factory<NotificationOpenedHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<UserSharedPreference> userSharedPreferenceProvider;

  public NotificationOpenedHandler_Factory(Provider<Context> contextProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.userSharedPreferenceProvider = userSharedPreferenceProvider;
  }

  @Override
  public NotificationOpenedHandler get() {
    // Whether handlers share the same context and preference objects depends on what the providers
    // return, since this class caches nothing.
    return newInstance(contextProvider.get(), userSharedPreferenceProvider.get());
  }

  public static NotificationOpenedHandler_Factory create(Provider<Context> contextProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    return new NotificationOpenedHandler_Factory(contextProvider, userSharedPreferenceProvider);
  }

  public static NotificationOpenedHandler newInstance(Context context,
      UserSharedPreference userSharedPreference) {
    return new NotificationOpenedHandler(context, userSharedPreference);
  }
}
