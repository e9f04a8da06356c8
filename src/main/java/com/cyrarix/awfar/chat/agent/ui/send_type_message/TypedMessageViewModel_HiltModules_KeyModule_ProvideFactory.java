/*
 * Exposes KeyModule.provide as a Dagger Factory of String. create always returns one shared
 * instance, kept in a nested holder class that loads on first use. provide throws if the module
 * method returns null.
 */
package com.cyrarix.awfar.chat.agent.ui.send_type_message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TypedMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TypedMessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TypedMessageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TypedMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TypedMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
