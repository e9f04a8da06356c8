/*
 * Declares one method that receives a SelectInstanceActivity for dependency injection.
 */
package com.cyrarix.awfar.chat.agent.ui.instance;

public interface SelectInstanceActivity_GeneratedInjector {
  void injectSelectInstanceActivity(SelectInstanceActivity selectInstanceActivity);
}
