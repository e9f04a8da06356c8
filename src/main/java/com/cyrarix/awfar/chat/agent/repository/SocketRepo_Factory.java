/*
 * Builds SocketRepo objects for Dagger from four providers: the socket controller, user calls, the
 * user shared preference and an Android Context. get reads each provider once and passes the
 * values to newInstance, which calls the SocketRepo constructor, so each get creates a new
 * repository. create wraps the constructor, and newInstance accepts dependencies that are already
 * built.
 */
package com.cyrarix.awfar.chat.agent.repository;

import android.content.Context;

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference;
import com.cyrarix.awfar.chat.agent.network.calls.UserCalls;
import com.cyrarix.awfar.chat.agent.network.socket.SocketController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocketRepo_Factory implements Factory<SocketRepo> {
  private final Provider<SocketController> socketControllerProvider;

  private final Provider<UserCalls> userCallsProvider;

  private final Provider<UserSharedPreference> userSharedPreferenceProvider;

  /**
   * This supplies the Android Context, and which kind of context it is depends on the binding that
   * feeds this provider.
   */
  private final Provider<Context> contextProvider;

  public SocketRepo_Factory(Provider<SocketController> socketControllerProvider,
      Provider<UserCalls> userCallsProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider,
      Provider<Context> contextProvider) {
    this.socketControllerProvider = socketControllerProvider;
    this.userCallsProvider = userCallsProvider;
    this.userSharedPreferenceProvider = userSharedPreferenceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SocketRepo get() {
    // The four providers are read in the order the SocketRepo constructor expects them:
    // controller, user calls, preferences, then context.
    return newInstance(socketControllerProvider.get(), userCallsProvider.get(), userSharedPreferenceProvider.get(), contextProvider.get());
  }

  public static SocketRepo_Factory create(
      Provider<SocketController> socketControllerProvider, Provider<UserCalls> userCallsProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider,
      Provider<Context> contextProvider) {
    return new SocketRepo_Factory(socketControllerProvider, userCallsProvider, userSharedPreferenceProvider, contextProvider);
  }

  public static SocketRepo newInstance(SocketController socketController, UserCalls userCalls,
      UserSharedPreference userSharedPreference, Context context) {
    return new SocketRepo(socketController, userCalls, userSharedPreference, context);
  }
}
