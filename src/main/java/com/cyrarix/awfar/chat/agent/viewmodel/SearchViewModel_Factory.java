/*
 * Creates SearchViewModel instances for Dagger. Each get call resolves a ContactsRepo from the
 * stored provider and builds a new view model with it. The static newInstance performs the same
 * construction when a ContactsRepo is already available.
 */
package com.cyrarix.awfar.chat.agent.viewmodel;

import com.cyrarix.awfar.chat.agent.repository.ContactsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<ContactsRepo> contactsRepoProvider;

  public SearchViewModel_Factory(Provider<ContactsRepo> contactsRepoProvider) {
    this.contactsRepoProvider = contactsRepoProvider;
  }

  @Override
  public SearchViewModel get() {
    return newInstance(contactsRepoProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<ContactsRepo> contactsRepoProvider) {
    return new SearchViewModel_Factory(contactsRepoProvider);
  }

  public static SearchViewModel newInstance(ContactsRepo contactsRepo) {
    return new SearchViewModel(contactsRepo);
  }
}
