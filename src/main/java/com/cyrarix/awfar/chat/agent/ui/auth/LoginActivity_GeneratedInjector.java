/*
 * Declares one method that receives a LoginActivity for dependency injection.
 */
package com.cyrarix.awfar.chat.agent.ui.auth;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
