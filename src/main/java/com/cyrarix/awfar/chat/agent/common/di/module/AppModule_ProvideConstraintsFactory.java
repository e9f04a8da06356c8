/*
 * Connects AppModule.provideConstraints to the graph. It needs no other binding, so get() only
 * calls the static method with the held module.
 */
package com.cyrarix.awfar.chat.agent.common.di.module;

import androidx.work.Constraints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds new Constraints that require a connected network.
 */
public final class AppModule_ProvideConstraintsFactory implements Factory<Constraints> {
  private final AppModule module;

  public AppModule_ProvideConstraintsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Constraints get() {
    return provideConstraints(module);
  }

  public static AppModule_ProvideConstraintsFactory create(AppModule module) {
    return new AppModule_ProvideConstraintsFactory(module);
  }

  public static Constraints provideConstraints(AppModule instance) {
    // A null from provideConstraints fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConstraints());
  }
}
