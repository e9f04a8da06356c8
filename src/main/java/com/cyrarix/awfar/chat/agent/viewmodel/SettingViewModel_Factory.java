/*
 * Creates SettingViewModel instances for Dagger from a SocketRepo provider and a
 * UserSharedPreference provider. The constructor only stores both providers. Each get resolves
 * them and passes the results to newInstance.
 */
package com.cyrarix.awfar.chat.agent.viewmodel;

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference;
import com.cyrarix.awfar.chat.agent.repository.SocketRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<SocketRepo> socketRepoProvider;

  private final Provider<UserSharedPreference> userSharedPreferenceProvider;

  public SettingViewModel_Factory(Provider<SocketRepo> socketRepoProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    this.socketRepoProvider = socketRepoProvider;
    this.userSharedPreferenceProvider = userSharedPreferenceProvider;
  }

  @Override
  public SettingViewModel get() {
    // Both providers are resolved again on every call, so each call returns a new view model. Any
    // sharing of the socket repository or preferences comes from the providers' scoping, not from
    // this factory.
    return newInstance(socketRepoProvider.get(), userSharedPreferenceProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<SocketRepo> socketRepoProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    return new SettingViewModel_Factory(socketRepoProvider, userSharedPreferenceProvider);
  }

  public static SettingViewModel newInstance(SocketRepo socketRepo,
      UserSharedPreference userSharedPreference) {
    return new SettingViewModel(socketRepo, userSharedPreference);
  }
}
