package com.cyrarix.awfar.chat.agent.ui.instance;

import androidx.work.OneTimeWorkRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Follows the same pattern as the socket connection screen: sets socketOneTimeWorker on an
 * InstanceActivity.
 */
public final class InstanceActivity_MembersInjector implements MembersInjector<InstanceActivity> {
  private final Provider<OneTimeWorkRequest> socketOneTimeWorkerProvider;

  public InstanceActivity_MembersInjector(
      Provider<OneTimeWorkRequest> socketOneTimeWorkerProvider) {
    this.socketOneTimeWorkerProvider = socketOneTimeWorkerProvider;
  }

  public static MembersInjector<InstanceActivity> create(
      Provider<OneTimeWorkRequest> socketOneTimeWorkerProvider) {
    return new InstanceActivity_MembersInjector(socketOneTimeWorkerProvider);
  }

  @Override
  public void injectMembers(InstanceActivity instance) {
    // The provider is queried once per injection.
    injectSocketOneTimeWorker(instance, socketOneTimeWorkerProvider.get());
  }

  public static void injectSocketOneTimeWorker(InstanceActivity instance,
      OneTimeWorkRequest socketOneTimeWorker) {
    // Assigning the field from this class requires socketOneTimeWorker to be at least
    // package-visible.
    instance.socketOneTimeWorker = socketOneTimeWorker;
  }
}
