/*
 * Connects ApisModule.provideChatApiCalls to the injection graph. The component keeps one of these
 * factories, and each get() takes a Retrofit from retrofitProvider and passes it, with the module,
 * to the static provideChatApiCalls.
 */
package com.cyrarix.awfar.chat.agent.common.di.module;

import com.cyrarix.awfar.chat.agent.network.calls.ChatApiCalls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Unscoped: every get() asks Retrofit for a new ChatApiCalls proxy.
 */
public final class ApisModule_ProvideChatApiCallsFactory implements Factory<ChatApiCalls> {
  private final ApisModule module;

  /**
   * The provider is read on every get(), not at construction, so Retrofit is resolved lazily.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApisModule_ProvideChatApiCallsFactory(ApisModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatApiCalls get() {
    return provideChatApiCalls(module, retrofitProvider.get());
  }

  public static ApisModule_ProvideChatApiCallsFactory create(ApisModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApisModule_ProvideChatApiCallsFactory(module, retrofitProvider);
  }

  public static ChatApiCalls provideChatApiCalls(ApisModule instance, Retrofit retrofit) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChatApiCalls(retrofit));
  }
}
