package com.cyrarix.awfar.chat.agent.common.di.module;

import android.app.Application;

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() wraps the Application in a new UserSharedPreference.
 */
public final class AppModule_ProvidesShardFactory implements Factory<UserSharedPreference> {
  private final AppModule module;

  private final Provider<Application> contextProvider;

  public AppModule_ProvidesShardFactory(AppModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserSharedPreference get() {
    return providesShard(module, contextProvider.get());
  }

  public static AppModule_ProvidesShardFactory create(AppModule module,
      Provider<Application> contextProvider) {
    return new AppModule_ProvidesShardFactory(module, contextProvider);
  }

  public static UserSharedPreference providesShard(AppModule instance, Application context) {
    return Preconditions.checkNotNullFromProvides(instance.providesShard(context));
  }
}
