/*
 * Connects ApisModule.provideFilterCalls to the injection graph. Each get() reads a Retrofit from
 * retrofitProvider and passes it, with the held module, to the static provideFilterCalls.
 */
package com.cyrarix.awfar.chat.agent.common.di.module;

import com.cyrarix.awfar.chat.agent.network.calls.FilterCalls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Unscoped: every get() asks Retrofit for a new FilterCalls proxy.
 */
public final class ApisModule_ProvideFilterCallsFactory implements Factory<FilterCalls> {
  private final ApisModule module;

  /**
   * The provider is read only inside get(), so building this factory creates no Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApisModule_ProvideFilterCallsFactory(ApisModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilterCalls get() {
    return provideFilterCalls(module, retrofitProvider.get());
  }

  public static ApisModule_ProvideFilterCallsFactory create(ApisModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApisModule_ProvideFilterCallsFactory(module, retrofitProvider);
  }

  public static FilterCalls provideFilterCalls(ApisModule instance, Retrofit retrofit) {
    // A null FilterCalls from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterCalls(retrofit));
  }
}
