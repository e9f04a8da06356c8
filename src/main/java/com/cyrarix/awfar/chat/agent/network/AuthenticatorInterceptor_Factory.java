/*
 * Supplies AuthenticatorInterceptor instances for injection: create wraps a Provider of
 * UserSharedPreference, and each get call pulls a preference object from it and passes it to
 * newInstance, which builds a new interceptor.
 */
package com.cyrarix.awfar.chat.agent.network;

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorInterceptor_Factory implements Factory<AuthenticatorInterceptor> {
  private final Provider<UserSharedPreference> userSharedPreferenceProvider;

  public AuthenticatorInterceptor_Factory(
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    this.userSharedPreferenceProvider = userSharedPreferenceProvider;
  }

  @Override
  public AuthenticatorInterceptor get() {
    return newInstance(userSharedPreferenceProvider.get());
  }

  public static AuthenticatorInterceptor_Factory create(
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    return new AuthenticatorInterceptor_Factory(userSharedPreferenceProvider);
  }

  /**
   * Lets a caller that already holds the preference object skip the Provider; get routes through
   * here as well.
   */
  public static AuthenticatorInterceptor newInstance(UserSharedPreference userSharedPreference) {
    return new AuthenticatorInterceptor(userSharedPreference);
  }
}
