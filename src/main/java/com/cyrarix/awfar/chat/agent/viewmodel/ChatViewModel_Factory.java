/*
 * Supplies ChatViewModel instances to Dagger. The five providers are stored at construction and
 * nothing is resolved until get runs. get then resolves each provider and hands the results to
 * newInstance, which calls the view model constructor. create and the public constructor are two
 * equivalent ways to build the factory.
 */
package com.cyrarix.awfar.chat.agent.viewmodel;

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference;
import com.cyrarix.awfar.chat.agent.repository.ChatRepo;
import com.cyrarix.awfar.chat.agent.repository.ContactsRepo;
import com.cyrarix.awfar.chat.agent.repository.SocketRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<ContactsRepo> contactsRepoProvider;

  private final Provider<SocketRepo> socketRepoProvider;

  private final Provider<AudioController> audioControllerProvider;

  private final Provider<UserSharedPreference> userSharedPreferenceProvider;

  public ChatViewModel_Factory(Provider<ChatRepo> chatRepoProvider,
      Provider<ContactsRepo> contactsRepoProvider, Provider<SocketRepo> socketRepoProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    this.chatRepoProvider = chatRepoProvider;
    this.contactsRepoProvider = contactsRepoProvider;
    this.socketRepoProvider = socketRepoProvider;
    this.audioControllerProvider = audioControllerProvider;
    this.userSharedPreferenceProvider = userSharedPreferenceProvider;
  }

  @Override
  public ChatViewModel get() {
    // The factory caches nothing and resolves every provider again on each call. Whether two view
    // models share a repository therefore depends on each provider's own scoping.
    return newInstance(chatRepoProvider.get(), contactsRepoProvider.get(), socketRepoProvider.get(), audioControllerProvider.get(), userSharedPreferenceProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<ChatRepo> chatRepoProvider,
      Provider<ContactsRepo> contactsRepoProvider, Provider<SocketRepo> socketRepoProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    return new ChatViewModel_Factory(chatRepoProvider, contactsRepoProvider, socketRepoProvider, audioControllerProvider, userSharedPreferenceProvider);
  }

  /**
   * Parameter order mirrors the ChatViewModel constructor and matches the order in which get
   * supplies its values.
   */
  public static ChatViewModel newInstance(ChatRepo chatRepo, ContactsRepo contactsRepo,
      SocketRepo socketRepo, AudioController audioController,
      UserSharedPreference userSharedPreference) {
    return new ChatViewModel(chatRepo, contactsRepo, socketRepo, audioController, userSharedPreference);
  }
}
