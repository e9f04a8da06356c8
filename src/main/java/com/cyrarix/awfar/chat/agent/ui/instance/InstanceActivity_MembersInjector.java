package com.cyrarix.awfar.chat.agent.ui.instance;

import androidx.work.OneTimeWorkRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Follows the same pattern as the socket connection screen: sets socketOnTimeWorker on an
 * InstanceActivity.
 */
public final class InstanceActivity_MembersInjector implements MembersInjector<InstanceActivity> {
  private final Provider<OneTimeWorkRequest> socketOnTimeWorkerProvider;

  public InstanceActivity_MembersInjector(
      Provider<OneTimeWorkRequest> socketOnTimeWorkerProvider) {
    this.socketOnTimeWorkerProvider = socketOnTimeWorkerProvider;
  }

  public static MembersInjector<InstanceActivity> create(
      Provider<OneTimeWorkRequest> socketOnTimeWorkerProvider) {
    return new InstanceActivity_MembersInjector(socketOnTimeWorkerProvider);
  }

  @Override
  public void injectMembers(InstanceActivity instance) {
    // The provider is queried once per injection.
    injectSocketOnTimeWorker(instance, socketOnTimeWorkerProvider.get());
  }

  public static void injectSocketOnTimeWorker(InstanceActivity instance,
      OneTimeWorkRequest socketOnTimeWorker) {
    // Assigning the field from this class requires socketOnTimeWorker to be at least
    // package-visible.
    instance.socketOnTimeWorker = socketOnTimeWorker;
  }
}
