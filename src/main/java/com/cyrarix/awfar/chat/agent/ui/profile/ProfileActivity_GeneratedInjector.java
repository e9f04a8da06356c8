/*
 * Declares the method a Dagger component implements to inject a ProfileActivity's members.
 */
package com.cyrarix.awfar.chat.agent.ui.profile;

public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity activity);
}
