/*
 * Supplies Dagger with a OneTimeWorkRequest for the socket worker by passing a Constraints from
 * its provider to the module's provideSocketWorker. The static method lets a caller that already
 * holds both build the request directly.
 */
package com.cyrarix.awfar.chat.agent.common.di.module;

import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new request tagged "socket_tag".
 */
public final class SocketModule_ProvideSocketWorkerFactory implements Factory<OneTimeWorkRequest> {
  private final SocketModule module;

  private final Provider<Constraints> constraintsProvider;

  public SocketModule_ProvideSocketWorkerFactory(SocketModule module,
      Provider<Constraints> constraintsProvider) {
    this.module = module;
    this.constraintsProvider = constraintsProvider;
  }

  @Override
  public OneTimeWorkRequest get() {
    // The constraints are pulled from their provider on every get(), so each request is built from
    // whatever that provider returns at that moment.
    return provideSocketWorker(module, constraintsProvider.get());
  }

  public static SocketModule_ProvideSocketWorkerFactory create(SocketModule module,
      Provider<Constraints> constraintsProvider) {
    return new SocketModule_ProvideSocketWorkerFactory(module, constraintsProvider);
  }

  public static OneTimeWorkRequest provideSocketWorker(SocketModule instance,
      Constraints constraints) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // Dagger is never handed a null request.
    return Preconditions.checkNotNullFromProvides(instance.provideSocketWorker(constraints));
  }
}
