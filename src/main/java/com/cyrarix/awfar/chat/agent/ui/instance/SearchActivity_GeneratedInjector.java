/*
 * Declares one method that receives a SearchActivity for dependency injection.
 */
package com.cyrarix.awfar.chat.agent.ui.instance;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
