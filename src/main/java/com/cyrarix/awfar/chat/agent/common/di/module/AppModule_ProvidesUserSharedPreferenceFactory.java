/*
 * Connects AppModule.providesUserSharedPreference to the graph. Each get() reads the Application
 * from contextProvider and passes it, with the held module, to the static method.
 */
package com.cyrarix.awfar.chat.agent.common.di.module;

import android.app.Application;

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() wraps the Application in a new UserSharedPreference.
 */
public final class AppModule_ProvidesUserSharedPreferenceFactory implements Factory<UserSharedPreference> {
  private final AppModule module;

  /**
   * The provider is read on every get(), not at construction, so the Application is resolved only
   * when a preference object is requested.
   */
  private final Provider<Application> contextProvider;

  public AppModule_ProvidesUserSharedPreferenceFactory(AppModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserSharedPreference get() {
    return providesUserSharedPreference(module, contextProvider.get());
  }

  public static AppModule_ProvidesUserSharedPreferenceFactory create(AppModule module,
      Provider<Application> contextProvider) {
    return new AppModule_ProvidesUserSharedPreferenceFactory(module, contextProvider);
  }

  public static UserSharedPreference providesUserSharedPreference(AppModule instance, Application context) {
    // A null from the module fails here with a NullPointerException, so injected preferences are
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.providesUserSharedPreference(context));
  }
}
