/*
 * Declares the method a Dagger component implements to inject a SplashActivity's members.
 */
package com.cyrarix.awfar.chat.agent.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity activity);
}
