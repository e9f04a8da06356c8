/*
 * Adapts KeyModule.provide into a Dagger Factory of String. create always returns one instance
 * from a nested holder class that loads on first use. provide throws rather than return null.
 */
package com.cyrarix.awfar.chat.agent.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InstanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InstanceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InstanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
