/*
 * Supplies InstanceViewModel instances to Dagger. The constructor only stores five providers, so
 * no dependency is created when the factory is built. Each get resolves all five and passes them
 * to newInstance, which invokes the view model constructor. create is a static alternative to
 * calling the constructor directly.
 */
package com.cyrarix.awfar.chat.agent.viewmodel;

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference;
import com.cyrarix.awfar.chat.agent.repository.ContactsRepo;
import com.cyrarix.awfar.chat.agent.repository.FilterRepo;
import com.cyrarix.awfar.chat.agent.repository.SocketRepo;
import com.cyrarix.awfar.chat.agent.repository.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstanceViewModel_Factory implements Factory<InstanceViewModel> {
  private final Provider<ContactsRepo> contactsRepoProvider;

  private final Provider<SocketRepo> socketRepoProvider;

  private final Provider<FilterRepo> filterRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<UserSharedPreference> userSharedPreferenceProvider;

  public InstanceViewModel_Factory(Provider<ContactsRepo> contactsRepoProvider,
      Provider<SocketRepo> socketRepoProvider, Provider<FilterRepo> filterRepoProvider,
      Provider<UserRepo> userRepoProvider, Provider<UserSharedPreference> userSharedPreferenceProvider) {
    this.contactsRepoProvider = contactsRepoProvider;
    this.socketRepoProvider = socketRepoProvider;
    this.filterRepoProvider = filterRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.userSharedPreferenceProvider = userSharedPreferenceProvider;
  }

  @Override
  public InstanceViewModel get() {
    // Dependencies are resolved on every call with no caching here. Repeated calls give new view
    // models, whose repositories are shared only if their providers are scoped to do so.
    return newInstance(contactsRepoProvider.get(), socketRepoProvider.get(), filterRepoProvider.get(), userRepoProvider.get(), userSharedPreferenceProvider.get());
  }

  public static InstanceViewModel_Factory create(Provider<ContactsRepo> contactsRepoProvider,
      Provider<SocketRepo> socketRepoProvider, Provider<FilterRepo> filterRepoProvider,
      Provider<UserRepo> userRepoProvider, Provider<UserSharedPreference> userSharedPreferenceProvider) {
    return new InstanceViewModel_Factory(contactsRepoProvider, socketRepoProvider, filterRepoProvider, userRepoProvider, userSharedPreferenceProvider);
  }

  /**
   * Parameter order follows the InstanceViewModel constructor, which is also the order get uses
   * when it resolves providers.
   */
  public static InstanceViewModel newInstance(ContactsRepo contactsRepo, SocketRepo socketRepo,
      FilterRepo filterRepo, UserRepo userRepo, UserSharedPreference userSharedPreference) {
    return new InstanceViewModel(contactsRepo, socketRepo, filterRepo, userRepo, userSharedPreference);
  }
}
