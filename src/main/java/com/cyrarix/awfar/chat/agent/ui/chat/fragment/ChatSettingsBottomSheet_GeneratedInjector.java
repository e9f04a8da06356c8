/*
 * Declares one method that receives a ChatSettingsBottomSheet for dependency injection.
 */
package com.cyrarix.awfar.chat.agent.ui.chat.fragment;

public interface ChatSettingsBottomSheet_GeneratedInjector {
  void injectChatSettingsBottomSheet(ChatSettingsBottomSheet chatSettingsBottomSheet);
}
