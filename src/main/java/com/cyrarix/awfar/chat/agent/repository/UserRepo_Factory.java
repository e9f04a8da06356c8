/*
 * Builds UserRepo objects for Dagger from a single UserCalls provider. get reads the provider once
 * and passes the value to newInstance, which calls the UserRepo constructor, and create wraps the
 * constructor.
 */
package com.cyrarix.awfar.chat.agent.repository;

import com.cyrarix.awfar.chat.agent.network.calls.UserCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepo_Factory implements Factory<UserRepo> {
  private final Provider<UserCalls> userCallsProvider;

  public UserRepo_Factory(Provider<UserCalls> userCallsProvider) {
    this.userCallsProvider = userCallsProvider;
  }

  @Override
  public UserRepo get() {
    return newInstance(userCallsProvider.get());
  }

  public static UserRepo_Factory create(Provider<UserCalls> userCallsProvider) {
    return new UserRepo_Factory(userCallsProvider);
  }

  public static UserRepo newInstance(UserCalls userCalls) {
    return new UserRepo(userCalls);
  }
}
