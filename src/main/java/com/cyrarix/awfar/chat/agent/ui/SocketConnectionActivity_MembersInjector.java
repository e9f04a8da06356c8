/*
 * Sets the socketOneTimeWorker field on a SocketConnectionActivity to a OneTimeWorkRequest.
 * injectMembers reads the stored provider once per call and delegates to the static
 * injectSocketOneTimeWorker, which can also be called with a request that already exists. create
 * is a static alias for the constructor.
 */
package com.cyrarix.awfar.chat.agent.ui;

import androidx.work.OneTimeWorkRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the socketOneTimeWorker field of a SocketConnectionActivity from its provider.
 */
public final class SocketConnectionActivity_MembersInjector implements MembersInjector<SocketConnectionActivity> {
  /**
   * This is read again on every injectMembers call, so each injected activity gets whatever
   * request the provider returns at that moment.
   */
  private final Provider<OneTimeWorkRequest> socketOneTimeWorkerProvider;

  public SocketConnectionActivity_MembersInjector(
      Provider<OneTimeWorkRequest> socketOneTimeWorkerProvider) {
    this.socketOneTimeWorkerProvider = socketOneTimeWorkerProvider;
  }

  public static MembersInjector<SocketConnectionActivity> create(
      Provider<OneTimeWorkRequest> socketOneTimeWorkerProvider) {
    return new SocketConnectionActivity_MembersInjector(socketOneTimeWorkerProvider);
  }

  @Override
  public void injectMembers(SocketConnectionActivity instance) {
    injectSocketOneTimeWorker(instance, socketOneTimeWorkerProvider.get());
  }

  public static void injectSocketOneTimeWorker(SocketConnectionActivity instance,
      OneTimeWorkRequest socketOneTimeWorker) {
    // Writes the field directly, so socketOneTimeWorker must stay non-private.
    instance.socketOneTimeWorker = socketOneTimeWorker;
  }
}
