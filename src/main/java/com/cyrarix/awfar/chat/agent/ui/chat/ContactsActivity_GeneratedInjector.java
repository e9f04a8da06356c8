/*
 * Declares one method that receives a ContactsActivity for dependency injection.
 */
package com.cyrarix.awfar.chat.agent.ui.chat;

public interface ContactsActivity_GeneratedInjector {
  void injectContactsActivity(ContactsActivity contactsActivity);
}
