/*
 * Declares one method that receives an InstanceActivity for dependency injection.
 */
package com.cyrarix.awfar.chat.agent.ui.instance;

public interface InstanceActivity_GeneratedInjector {
  void injectInstanceActivity(InstanceActivity instanceActivity);
}
