package com.cyrarix.awfar.chat.agent.viewmodel;

import com.cyrarix.awfar.chat.agent.repository.ContactsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new SearchViewModel from the ContactsRepo provider.
 */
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

  /**
   * The parameter ContactsRepo shares its type's name. Inside this method the name refers to the
   * argument, not the class.
   */
  public static SearchViewModel newInstance(ContactsRepo ContactsRepo) {
    return new SearchViewModel(ContactsRepo);
  }
}
