/*
 * Declares the method a Dagger component implements to inject a TypedMessageActivity's members.
 */
package com.cyrarix.awfar.chat.agent.ui.send_type_message;

public interface TypedMessageActivity_GeneratedInjector {
  void injectTypedMessageActivity(TypedMessageActivity activity);
}
