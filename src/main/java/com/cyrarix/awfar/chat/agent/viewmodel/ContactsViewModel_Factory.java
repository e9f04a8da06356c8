/*
 * Creates ContactsViewModel instances for Dagger. Each get call resolves a Context from the stored
 * provider and constructs a fresh view model. The static newInstance does the same construction
 * from a Context the caller already holds.
 */
package com.cyrarix.awfar.chat.agent.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  private final Provider<Context> contextProvider;

  public ContactsViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactsViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static ContactsViewModel_Factory create(Provider<Context> contextProvider) {
    return new ContactsViewModel_Factory(contextProvider);
  }

  public static ContactsViewModel newInstance(Context context) {
    return new ContactsViewModel(context);
  }
}
