/*
 * Builds SocketWorker objects by combining the run-time Context and WorkerParameters with a
 * SocketController taken from an injected provider. The assisted factory calls get once per
 * worker, and newInstance holds the constructor call itself.
 */
package com.cyrarix.awfar.chat.agent.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.cyrarix.awfar.chat.agent.network.socket.SocketController;

import javax.inject.Provider;

public final class SocketWorker_Factory {
  private final Provider<SocketController> socketControllerProvider;

  public SocketWorker_Factory(Provider<SocketController> socketControllerProvider) {
    this.socketControllerProvider = socketControllerProvider;
  }

  public SocketWorker get(Context appContext, WorkerParameters workerParams) {
    // The provider is queried on each call, so each worker receives whatever instance that
    // binding's scope yields.
    return newInstance(appContext, workerParams, socketControllerProvider.get());
  }

  public static SocketWorker_Factory create(Provider<SocketController> socketControllerProvider) {
    return new SocketWorker_Factory(socketControllerProvider);
  }

  public static SocketWorker newInstance(Context appContext, WorkerParameters workerParams,
      SocketController socketController) {
    return new SocketWorker(appContext, workerParams, socketController);
  }
}
