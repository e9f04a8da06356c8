/*
 * Declares the assisted factory contract that builds each SocketWorker from a context and worker
 * parameters.
 */
package com.cyrarix.awfar.chat.agent.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SocketWorker_AssistedFactory extends WorkerAssistedFactory<SocketWorker> {
}
