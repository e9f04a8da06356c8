/*
 * Connects AppModule.provideUserCalls to the injection graph. Each get() reads a Retrofit from
 * retrofitProvider and passes it, with the module, to the static provideUserCalls. BaseApplication
 * calls AppModule().provideUserCalls itself and does not go through this factory.
 */
package com.cyrarix.awfar.chat.agent.common.di.module;

import com.cyrarix.awfar.chat.agent.network.calls.UserCalls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Unscoped: every get() asks Retrofit for a new UserCalls proxy.
 */
public final class AppModule_ProvideUserCallsFactory implements Factory<UserCalls> {
  private final AppModule module;

  /**
   * The provider is read on every get(), so no Retrofit is built until a UserCalls is requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideUserCallsFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserCalls get() {
    return provideUserCalls(module, retrofitProvider.get());
  }

  public static AppModule_ProvideUserCallsFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideUserCallsFactory(module, retrofitProvider);
  }

  public static UserCalls provideUserCalls(AppModule instance, Retrofit retrofit) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserCalls(retrofit));
  }
}
