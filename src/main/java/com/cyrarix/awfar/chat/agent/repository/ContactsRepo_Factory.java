/*
 * Builds ContactsRepo objects for Dagger from three providers: contacts calls, user calls and the
 * user shared preference. get reads each provider once and passes the three values to newInstance,
 * which calls the ContactsRepo constructor, so every get yields a separate repository. create only
 * wraps the constructor, and newInstance lets callers that already hold the dependencies skip the
 * providers.
 */
package com.cyrarix.awfar.chat.agent.repository;

import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference;
import com.cyrarix.awfar.chat.agent.network.calls.ContactsCalls;
import com.cyrarix.awfar.chat.agent.network.calls.UserCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsRepo_Factory implements Factory<ContactsRepo> {
  private final Provider<ContactsCalls> contactsCallsProvider;

  private final Provider<UserCalls> userCallsProvider;

  private final Provider<UserSharedPreference> userSharedPreferenceProvider;

  public ContactsRepo_Factory(Provider<ContactsCalls> contactsCallsProvider,
      Provider<UserCalls> userCallsProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    this.contactsCallsProvider = contactsCallsProvider;
    this.userCallsProvider = userCallsProvider;
    this.userSharedPreferenceProvider = userSharedPreferenceProvider;
  }

  @Override
  public ContactsRepo get() {
    // The argument order must match newInstance: contacts calls, then user calls, then
    // preferences.
    return newInstance(contactsCallsProvider.get(), userCallsProvider.get(), userSharedPreferenceProvider.get());
  }

  public static ContactsRepo_Factory create(Provider<ContactsCalls> contactsCallsProvider,
      Provider<UserCalls> userCallsProvider,
      Provider<UserSharedPreference> userSharedPreferenceProvider) {
    return new ContactsRepo_Factory(contactsCallsProvider, userCallsProvider, userSharedPreferenceProvider);
  }

  public static ContactsRepo newInstance(ContactsCalls contactsCalls, UserCalls userCalls,
      UserSharedPreference userSharedPreference) {
    return new ContactsRepo(contactsCalls, userCalls, userSharedPreference);
  }
}
