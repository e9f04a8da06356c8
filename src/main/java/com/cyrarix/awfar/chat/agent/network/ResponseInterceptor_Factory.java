/*
 * Builds ResponseInterceptor objects from two Providers held since construction: get asks the
 * NetworkHelper provider first, then the UserSharedPreference provider, and hands both to
 * newInstance, which calls the interceptor constructor, so each call returns a new object.
 */
package com.cyrarix.awfar.chat.agent.network;

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResponseInterceptor_Factory implements Factory<ResponseInterceptor> {
  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<UserSharedPreference> userSharedPreferenceProvider;

  public ResponseInterceptor_Factory(Provider<NetworkHelper> networkHelperProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    this.networkHelperProvider = networkHelperProvider;
    this.userSharedPreferenceProvider = userSharedPreferenceProvider;
  }

  @Override
  public ResponseInterceptor get() {
    // Arguments go in constructor order, network helper before preferences, and the two distinct
    // types keep them from being swapped without a compile error.
    return newInstance(networkHelperProvider.get(), userSharedPreferenceProvider.get());
  }

  public static ResponseInterceptor_Factory create(
      Provider<NetworkHelper> networkHelperProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    return new ResponseInterceptor_Factory(networkHelperProvider, userSharedPreferenceProvider);
  }

  public static ResponseInterceptor newInstance(NetworkHelper networkHelper,
      UserSharedPreference userSharedPreference) {
    return new ResponseInterceptor(networkHelper, userSharedPreference);
  }
}
