/*
 * Produces SocketListener objects from four Providers, for Gson, Context, UserSharedPreference and
 * Socket, which the constructor stores and get reads on each call. get resolves them in that order
 * and forwards them to newInstance, which constructs a new listener each time, while create is a
 * static shortcut to the constructor.
 */
package com.cyrarix.awfar.chat.agent.network.socket;

import android.content.Context;

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference;
import com.google.gson.Gson;

import dagger.internal.Factory;

import io.socket.client.Socket;

import javax.inject.Provider;

public final class SocketListener_Factory implements Factory<SocketListener> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserSharedPreference> userSharedPreferenceProvider;

  private final Provider<Socket> socketProvider;

  public SocketListener_Factory(Provider<Gson> gsonProvider, Provider<Context> contextProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider,
      Provider<Socket> socketProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.userSharedPreferenceProvider = userSharedPreferenceProvider;
    this.socketProvider = socketProvider;
  }

  @Override
  public SocketListener get() {
    // Providers are asked left to right, so if one throws, the later ones are not queried and no
    // listener is built.
    return newInstance(gsonProvider.get(), contextProvider.get(), userSharedPreferenceProvider.get(), socketProvider.get());
  }

  public static SocketListener_Factory create(Provider<Gson> gsonProvider,
      Provider<Context> contextProvider, Provider<UserSharedPreference> userSharedPreferenceProvider,
      Provider<Socket> socketProvider) {
    return new SocketListener_Factory(gsonProvider, contextProvider, userSharedPreferenceProvider, socketProvider);
  }

  /**
   * Takes ready instances in the same order the SocketListener constructor expects.
   */
  public static SocketListener newInstance(Gson gson, Context context,
      UserSharedPreference userSharedPreference, Socket socket) {
    return new SocketListener(gson, context, userSharedPreference, socket);
  }
}
