/*
 * Declares one method that receives an EditableCustomerInfoBottomSheet for dependency injection.
 */
package com.cyrarix.awfar.chat.agent.ui.chat.fragment;

public interface EditableCustomerInfoBottomSheet_GeneratedInjector {
  void injectEditableCustomerInfoBottomSheet(
      EditableCustomerInfoBottomSheet editableCustomerInfoBottomSheet);
}
