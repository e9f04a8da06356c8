package com.cyrarix.awfar.chat.agent.common.di.module;

import androidx.work.Constraints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds new Constraints that require a connected network.
 */
public final class AppModule_ProvideConstrainsFactory implements Factory<Constraints> {
  private final AppModule module;

  public AppModule_ProvideConstrainsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Constraints get() {
    return provideConstrains(module);
  }

  public static AppModule_ProvideConstrainsFactory create(AppModule module) {
    return new AppModule_ProvideConstrainsFactory(module);
  }

  public static Constraints provideConstrains(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConstrains());
  }
}
