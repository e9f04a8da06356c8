/*
 * Declares the method a Dagger component implements to inject a SyncMessagesBottomSheet's members.
 */
package com.cyrarix.awfar.chat.agent.ui.instance.dialog;

public interface SyncMessagesBottomSheet_GeneratedInjector {
  void injectSyncMessagesBottomSheet(SyncMessagesBottomSheet bottomSheet);
}
