/*
 * Connects SocketModule.provideSocketInstance to the graph. get() resolves the IO.Options and the
 * UserSharedPreference from their providers and passes them, with the module, to the static
 * method.
 */
package com.cyrarix.awfar.chat.agent.common.di.module;

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.socket.client.IO;
import io.socket.client.Socket;

import javax.inject.Provider;

/**
 * The binding is a singleton; the component caches the socket, this factory does not.
 */
public final class SocketModule_ProvideSocketInstanceFactory implements Factory<Socket> {
  private final SocketModule module;

  /**
   * Both providers are read only inside get(), so building this factory creates no socket and no
   * options.
   */
  private final Provider<IO.Options> optionsProvider;

  private final Provider<UserSharedPreference> userSharedPreferenceProvider;

  public SocketModule_ProvideSocketInstanceFactory(SocketModule module,
      Provider<IO.Options> optionsProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    this.module = module;
    this.optionsProvider = optionsProvider;
    this.userSharedPreferenceProvider = userSharedPreferenceProvider;
  }

  @Override
  public Socket get() {
    // Options are fetched before the preferences, matching the module method's parameter order.
    return provideSocketInstance(module, optionsProvider.get(), userSharedPreferenceProvider.get());
  }

  public static SocketModule_ProvideSocketInstanceFactory create(SocketModule module,
      Provider<IO.Options> optionsProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    return new SocketModule_ProvideSocketInstanceFactory(module, optionsProvider, userSharedPreferenceProvider);
  }

  public static Socket provideSocketInstance(SocketModule instance, IO.Options options,
      UserSharedPreference userSharedPreference) {
    // A null socket from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSocketInstance(options, userSharedPreference));
  }
}
