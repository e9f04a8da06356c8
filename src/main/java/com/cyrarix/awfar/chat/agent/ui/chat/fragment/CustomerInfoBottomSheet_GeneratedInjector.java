/*
 * Declares one method that receives a CustomerInfoBottomSheet for dependency injection.
 */
package com.cyrarix.awfar.chat.agent.ui.chat.fragment;

public interface CustomerInfoBottomSheet_GeneratedInjector {
  void injectCustomerInfoBottomSheet(CustomerInfoBottomSheet customerInfoBottomSheet);
}
