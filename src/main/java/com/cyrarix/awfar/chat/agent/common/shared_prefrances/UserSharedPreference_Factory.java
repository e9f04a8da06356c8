/*
 * Supplies UserSharedPreference objects for Dagger: get() pulls a Context from the stored provider
 * and hands it to newInstance, which calls the constructor, so each get() call builds a new
 * instance rather than reusing one.
 */
package com.cyrarix.awfar.chat.agent.common.shared_prefrances;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSharedPreference_Factory implements Factory<UserSharedPreference> {
  private final Provider<Context> contextProvider;

  public UserSharedPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserSharedPreference get() {
    return newInstance(contextProvider.get());
  }

  public static UserSharedPreference_Factory create(Provider<Context> contextProvider) {
    return new UserSharedPreference_Factory(contextProvider);
  }

  public static UserSharedPreference newInstance(Context context) {
    return new UserSharedPreference(context);
  }
}
