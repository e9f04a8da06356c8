/*
 * Declares the one method a component uses to inject BaseApplication.
 */
package com.cyrarix.awfar.chat.agent.common.base;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
