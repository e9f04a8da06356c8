/*
 * Assigns a Gson instance to the gson field of a ChatActivity. injectMembers reads the provider
 * once and delegates to injectGson, and create wraps the constructor.
 */
package com.cyrarix.awfar.chat.agent.ui.chat;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<Gson> gsonProvider;

  public ChatActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ChatActivity> create(Provider<Gson> gsonProvider) {
    return new ChatActivity_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(ChatActivity instance, Gson gson) {
    // This is a direct field write, so gson on ChatActivity cannot be private.
    instance.gson = gson;
  }
}
