/*
 * Declares one method that receives a SpeedMessagesBottomSheet for dependency injection.
 */
package com.cyrarix.awfar.chat.agent.ui.chat.fragment;

public interface SpeedMessagesBottomSheet_GeneratedInjector {
  void injectSpeedMessagesBottomSheet(SpeedMessagesBottomSheet speedMessagesBottomSheet);
}
