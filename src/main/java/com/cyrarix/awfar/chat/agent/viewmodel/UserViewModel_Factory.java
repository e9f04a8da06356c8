/*
 * Creates UserViewModel instances for Dagger from a UserRepo provider and a UserSharedPreference
 * provider. Both providers are stored at construction and resolved only inside get, which hands
 * them to newInstance.
 */
package com.cyrarix.awfar.chat.agent.viewmodel;

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference;
import com.cyrarix.awfar.chat.agent.repository.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<UserSharedPreference> userSharedPreferenceProvider;

  public UserViewModel_Factory(Provider<UserRepo> userRepoProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    this.userRepoProvider = userRepoProvider;
    this.userSharedPreferenceProvider = userSharedPreferenceProvider;
  }

  @Override
  public UserViewModel get() {
    // A fresh view model is built on each call. The factory keeps no instance, so sharing across
    // calls depends only on how the two providers are scoped.
    return newInstance(userRepoProvider.get(), userSharedPreferenceProvider.get());
  }

  public static UserViewModel_Factory create(Provider<UserRepo> userRepoProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    return new UserViewModel_Factory(userRepoProvider, userSharedPreferenceProvider);
  }

  public static UserViewModel newInstance(UserRepo userRepo,
      UserSharedPreference userSharedPreference) {
    return new UserViewModel(userRepo, userSharedPreference);
  }
}
