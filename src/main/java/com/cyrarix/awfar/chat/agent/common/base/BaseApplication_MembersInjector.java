/*
 * Fills BaseApplication's workerFactory and userSharedPreference fields from two providers,
 * calling each provider once per injectMembers call. The static setters let a caller assign values
 * it already has. Direct field assignment requires both fields to be non-private.
 */
package com.cyrarix.awfar.chat.agent.common.base;

import androidx.hilt.work.HiltWorkerFactory;

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<UserSharedPreference> userSharedPreferenceProvider;

  public BaseApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.userSharedPreferenceProvider = userSharedPreferenceProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    return new BaseApplication_MembersInjector(workerFactoryProvider, userSharedPreferenceProvider);
  }

  /**
   * The worker factory is assigned before the preference; whether get() builds a new object or
   * returns a cached one depends on each binding's scope.
   */
  @Override
  public void injectMembers(BaseApplication instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectUserSharedPreference(instance, userSharedPreferenceProvider.get());
  }

  public static void injectWorkerFactory(BaseApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectUserSharedPreference(BaseApplication instance,
      UserSharedPreference userSharedPreference) {
    instance.userSharedPreference = userSharedPreference;
  }
}
