/*
 * Builds TypedMessageViewModel instances for Dagger. Each get call pulls a ChatRepo from the
 * stored provider and passes it to newInstance, so every call yields a new view model.
 */
package com.cyrarix.awfar.chat.agent.ui.send_type_message;

import com.cyrarix.awfar.chat.agent.repository.ChatRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypedMessageViewModel_Factory implements Factory<TypedMessageViewModel> {
  private final Provider<ChatRepo> chatRepoProvider;

  public TypedMessageViewModel_Factory(Provider<ChatRepo> chatRepoProvider) {
    this.chatRepoProvider = chatRepoProvider;
  }

  @Override
  public TypedMessageViewModel get() {
    return newInstance(chatRepoProvider.get());
  }

  public static TypedMessageViewModel_Factory create(Provider<ChatRepo> chatRepoProvider) {
    return new TypedMessageViewModel_Factory(chatRepoProvider);
  }

  /**
   * Static path for callers that already hold a ChatRepo and want to skip the provider.
   */
  public static TypedMessageViewModel newInstance(ChatRepo chatRepo) {
    return new TypedMessageViewModel(chatRepo);
  }
}
