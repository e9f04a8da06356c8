/*
 * Connects SocketModule.provideSocketOptions to the graph. Each get() reads a UserSharedPreference
 * from its provider and passes it, with the held module, to the static method.
 */
package com.cyrarix.awfar.chat.agent.common.di.module;

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.socket.client.IO;

import javax.inject.Provider;

/**
 * The binding is a singleton; the component caches the options, this factory does not.
 */
public final class SocketModule_ProvideSocketOptionsFactory implements Factory<IO.Options> {
  private final SocketModule module;

  /**
   * The provider is read only inside get(), so the preferences are resolved only when options are
   * built.
   */
  private final Provider<UserSharedPreference> userSharedPreferenceProvider;

  public SocketModule_ProvideSocketOptionsFactory(SocketModule module,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    this.module = module;
    this.userSharedPreferenceProvider = userSharedPreferenceProvider;
  }

  @Override
  public IO.Options get() {
    return provideSocketOptions(module, userSharedPreferenceProvider.get());
  }

  public static SocketModule_ProvideSocketOptionsFactory create(SocketModule module,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    return new SocketModule_ProvideSocketOptionsFactory(module, userSharedPreferenceProvider);
  }

  public static IO.Options provideSocketOptions(SocketModule instance,
      UserSharedPreference userSharedPreference) {
    // A null IO.Options from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSocketOptions(userSharedPreference));
  }
}
