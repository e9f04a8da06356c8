/*
 * Builds ChatRepo objects for Dagger from two providers, one for the chat API calls and one for
 * the user shared preference. get reads each provider once per call and hands both values to
 * newInstance, which runs the ChatRepo constructor. create is a static alias for the constructor.
 */
package com.cyrarix.awfar.chat.agent.repository;

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference;
import com.cyrarix.awfar.chat.agent.network.calls.ChatApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepo_Factory implements Factory<ChatRepo> {
  private final Provider<ChatApiCalls> chatCallsProvider;

  private final Provider<UserSharedPreference> userSharedPreferenceProvider;

  public ChatRepo_Factory(Provider<ChatApiCalls> chatCallsProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    this.chatCallsProvider = chatCallsProvider;
    this.userSharedPreferenceProvider = userSharedPreferenceProvider;
  }

  @Override
  public ChatRepo get() {
    // The providers are read in constructor order, chat calls before preferences, and newInstance
    // always uses new, so each get returns a separate ChatRepo.
    return newInstance(chatCallsProvider.get(), userSharedPreferenceProvider.get());
  }

  public static ChatRepo_Factory create(Provider<ChatApiCalls> chatCallsProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    return new ChatRepo_Factory(chatCallsProvider, userSharedPreferenceProvider);
  }

  public static ChatRepo newInstance(ChatApiCalls chatCalls,
      UserSharedPreference userSharedPreference) {
    return new ChatRepo(chatCalls, userSharedPreference);
  }
}
