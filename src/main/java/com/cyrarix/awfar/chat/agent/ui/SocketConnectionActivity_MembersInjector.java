package com.cyrarix.awfar.chat.agent.ui;

import androidx.work.OneTimeWorkRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the socketOnTimeWorker field of a SocketConnectionActivity from its provider.
 */
public final class SocketConnectionActivity_MembersInjector implements MembersInjector<SocketConnectionActivity> {
  private final Provider<OneTimeWorkRequest> socketOnTimeWorkerProvider;

  public SocketConnectionActivity_MembersInjector(
      Provider<OneTimeWorkRequest> socketOnTimeWorkerProvider) {
    this.socketOnTimeWorkerProvider = socketOnTimeWorkerProvider;
  }

  public static MembersInjector<SocketConnectionActivity> create(
      Provider<OneTimeWorkRequest> socketOnTimeWorkerProvider) {
    return new SocketConnectionActivity_MembersInjector(socketOnTimeWorkerProvider);
  }

  @Override
  public void injectMembers(SocketConnectionActivity instance) {
    // A value is fetched from the provider on each injection, so a re-created activity receives
    // whatever the provider returns at that time.
    injectSocketOnTimeWorker(instance, socketOnTimeWorkerProvider.get());
  }

  public static void injectSocketOnTimeWorker(SocketConnectionActivity instance,
      OneTimeWorkRequest socketOnTimeWorker) {
    // Writes the field directly, so socketOnTimeWorker must stay non-private.
    instance.socketOnTimeWorker = socketOnTimeWorker;
  }
}
