/*
 * Declares the method a Dagger component implements to inject a FilterByBottomSheet's members.
 */
package com.cyrarix.awfar.chat.agent.ui.instance.dialog;

public interface FilterByBottomSheet_GeneratedInjector {
  void injectFilterByBottomSheet(FilterByBottomSheet bottomSheet);
}
