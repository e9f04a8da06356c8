/*
 * Constructs OneSignalController objects from four Providers, for Context,
 * ShowInForegroundHandler, NotificationOpenedHandler and UserRepo. The constructor only stores
 * them, and nothing is resolved until get, which queries each provider in that order and forwards
 * the results to newInstance for a new controller per call. create is a static alias for the
 * constructor, and newInstance lets a caller pass ready objects directly.
 */
package com.cyrarix.awfar.chat.agent.one_signal;

import android.content.Context;

import com.cyrarix.awfar.chat.agent.repository.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneSignalController_Factory implements Factory<OneSignalController> {
  private final Provider<Context> contextProvider;

  /**
   * Holds the ShowInForegroundHandler provider, the second constructor argument, under a shorter
   * field name.
   */
  private final Provider<ShowInForegroundHandler> foregroundHandlerProvider;

  private final Provider<NotificationOpenedHandler> notificationOpenedHandlerProvider;

  private final Provider<UserRepo> userRepoProvider;

  public OneSignalController_Factory(Provider<Context> contextProvider,
      Provider<ShowInForegroundHandler> foregroundHandlerProvider,
      Provider<NotificationOpenedHandler> notificationOpenedHandlerProvider,
      Provider<UserRepo> userRepoProvider) {
    this.contextProvider = contextProvider;
    this.foregroundHandlerProvider = foregroundHandlerProvider;
    this.notificationOpenedHandlerProvider = notificationOpenedHandlerProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public OneSignalController get() {
    // If any provider throws, the remaining providers are not read and no controller is created.
    return newInstance(contextProvider.get(), foregroundHandlerProvider.get(), notificationOpenedHandlerProvider.get(), userRepoProvider.get());
  }

  public static OneSignalController_Factory create(Provider<Context> contextProvider,
      Provider<ShowInForegroundHandler> foregroundHandlerProvider,
      Provider<NotificationOpenedHandler> notificationOpenedHandlerProvider,
      Provider<UserRepo> userRepoProvider) {
    return new OneSignalController_Factory(contextProvider, foregroundHandlerProvider, notificationOpenedHandlerProvider, userRepoProvider);
  }

  public static OneSignalController newInstance(Context context,
      ShowInForegroundHandler foregroundHandler, NotificationOpenedHandler notificationOpenedHandler,
      UserRepo userRepo) {
    return new OneSignalController(context, foregroundHandler, notificationOpenedHandler, userRepo);
  }
}
