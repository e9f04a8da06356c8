/*
 * Implements the assisted factory by forwarding every create call to SocketWorker_Factory, which
 * supplies the SocketController dependency.
 */
package com.cyrarix.awfar.chat.agent.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SocketWorker_AssistedFactory_Impl implements SocketWorker_AssistedFactory {
  private final SocketWorker_Factory delegateFactory;

  SocketWorker_AssistedFactory_Impl(SocketWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SocketWorker create(Context context, WorkerParameters parameters) {
    // The run-time context and parameters pass straight through, and the delegate adds the
    // SocketController.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<SocketWorker_AssistedFactory> create(SocketWorker_Factory delegateFactory) {
    // InstanceFactory wraps a single instance, so every get on the returned provider yields this
    // same factory object.
    return InstanceFactory.create(new SocketWorker_AssistedFactory_Impl(delegateFactory));
  }
}
