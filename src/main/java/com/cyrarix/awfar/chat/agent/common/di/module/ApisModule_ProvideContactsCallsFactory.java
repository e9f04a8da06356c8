/*
 * Connects ApisModule.provideContactsCalls to the injection graph. Each get() reads a Retrofit
 * from retrofitProvider and passes it, with the held module, to the static provideContactsCalls.
 */
package com.cyrarix.awfar.chat.agent.common.di.module;

import com.cyrarix.awfar.chat.agent.network.calls.ContactsCalls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Unscoped: every get() asks Retrofit for a new ContactsCalls proxy.
 */
public final class ApisModule_ProvideContactsCallsFactory implements Factory<ContactsCalls> {
  private final ApisModule module;

  /**
   * The provider is read only inside get(), so building this factory creates no Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApisModule_ProvideContactsCallsFactory(ApisModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactsCalls get() {
    return provideContactsCalls(module, retrofitProvider.get());
  }

  public static ApisModule_ProvideContactsCallsFactory create(ApisModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApisModule_ProvideContactsCallsFactory(module, retrofitProvider);
  }

  public static ContactsCalls provideContactsCalls(ApisModule instance, Retrofit retrofit) {
    // A null ContactsCalls from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContactsCalls(retrofit));
  }
}
