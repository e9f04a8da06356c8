/*
 * Declares the method a Dagger component implements to inject a FilterByStatusBottomSheet's
 * members.
 */
package com.cyrarix.awfar.chat.agent.ui.instance.dialog;

public interface FilterByStatusBottomSheet_GeneratedInjector {
  void injectFilterByStatusBottomSheet(FilterByStatusBottomSheet bottomSheet);
}
