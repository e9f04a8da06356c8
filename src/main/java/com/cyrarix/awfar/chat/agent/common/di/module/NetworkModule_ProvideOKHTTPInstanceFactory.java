/*
 * Connects NetworkModule.provideOKHTTPInstance to the graph. Each get() pulls a NetworkHelper, a
 * UserSharedPreference and an AuthenticatorInterceptor from their providers, in that order, and
 * passes them with the module to the static method. Callers that already hold the three objects
 * can call the static method themselves.
 */
package com.cyrarix.awfar.chat.agent.common.di.module;

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference;
import com.cyrarix.awfar.chat.agent.network.AuthenticatorInterceptor;
import com.cyrarix.awfar.chat.agent.network.NetworkHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The binding is a singleton; the component caches what provideOKHTTPInstance returns, this
 * factory does not.
 */
public final class NetworkModule_ProvideOKHTTPInstanceFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * There is one provider per argument, and each is read only inside get(), so none of the
   * dependencies is built until a client is needed.
   */
  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserSharedPreference> userSharedPreferenceProvider;

  private final Provider<AuthenticatorInterceptor> authenticatorProvider;

  public NetworkModule_ProvideOKHTTPInstanceFactory(NetworkModule module,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider,
      Provider<AuthenticatorInterceptor> authenticatorProvider) {
    this.module = module;
    this.networkHelperProvider = networkHelperProvider;
    this.userSharedPreferenceProvider = userSharedPreferenceProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Dependencies are fetched in parameter order. If one provider throws, the later ones are
    // never asked and no client is built.
    return provideOKHTTPInstance(module, networkHelperProvider.get(), userSharedPreferenceProvider.get(), authenticatorProvider.get());
  }

  public static NetworkModule_ProvideOKHTTPInstanceFactory create(NetworkModule module,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider,
      Provider<AuthenticatorInterceptor> authenticatorProvider) {
    return new NetworkModule_ProvideOKHTTPInstanceFactory(module, networkHelperProvider, userSharedPreferenceProvider, authenticatorProvider);
  }

  public static OkHttpClient provideOKHTTPInstance(NetworkModule instance,
      NetworkHelper networkHelper, UserSharedPreference userSharedPreference,
      AuthenticatorInterceptor authenticator) {
    // A null client from the module fails here with a NullPointerException, so no null
    // OkHttpClient enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideOKHTTPInstance(networkHelper, userSharedPreference, authenticator));
  }
}
