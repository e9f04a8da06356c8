/*
 * Builds FilterRepo objects for Dagger from a filter calls provider and a user shared preference
 * provider. get pulls one value from each provider and passes them to newInstance, which runs the
 * FilterRepo constructor, so each call returns a new repository. create is a static wrapper around
 * the constructor.
 */
package com.cyrarix.awfar.chat.agent.repository;

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference;
import com.cyrarix.awfar.chat.agent.network.calls.FilterCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterRepo_Factory implements Factory<FilterRepo> {
  private final Provider<FilterCalls> filterCallsProvider;

  private final Provider<UserSharedPreference> userSharedPreferenceProvider;

  public FilterRepo_Factory(Provider<FilterCalls> filterCallsProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    this.filterCallsProvider = filterCallsProvider;
    this.userSharedPreferenceProvider = userSharedPreferenceProvider;
  }

  @Override
  public FilterRepo get() {
    return newInstance(filterCallsProvider.get(), userSharedPreferenceProvider.get());
  }

  public static FilterRepo_Factory create(Provider<FilterCalls> filterCallsProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    return new FilterRepo_Factory(filterCallsProvider, userSharedPreferenceProvider);
  }

  /**
   * This can be called directly with dependencies that are already built, which bypasses the
   * providers entirely.
   */
  public static FilterRepo newInstance(FilterCalls filterCalls,
      UserSharedPreference userSharedPreference) {
    return new FilterRepo(filterCalls, userSharedPreference);
  }
}
