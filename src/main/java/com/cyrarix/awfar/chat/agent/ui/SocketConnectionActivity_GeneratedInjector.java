/*
 * Declares one method that receives a SocketConnectionActivity for dependency injection.
 */
package com.cyrarix.awfar.chat.agent.ui;

public interface SocketConnectionActivity_GeneratedInjector {
  void injectSocketConnectionActivity(SocketConnectionActivity socketConnectionActivity);
}
