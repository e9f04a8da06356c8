/*
 * Declares one method that receives a ChatActivity for dependency injection.
 */
package com.cyrarix.awfar.chat.agent.ui.chat;

public interface ChatActivity_GeneratedInjector {
  void injectChatActivity(ChatActivity chatActivity);
}
