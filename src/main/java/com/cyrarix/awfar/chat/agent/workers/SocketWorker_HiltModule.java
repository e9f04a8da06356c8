/*
 * Adds the SocketWorker assisted factory to a Hilt multibound map of worker factories, keyed by
 * the worker's fully qualified class name.
 */
package com.cyrarix.awfar.chat.agent.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SocketWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.cyrarix.awfar.chat.agent.workers.SocketWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SocketWorker_AssistedFactory factory);
}
