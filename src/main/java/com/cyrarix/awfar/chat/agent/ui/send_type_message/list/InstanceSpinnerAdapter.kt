/*
 * Declares an empty InstanceSpinnerAdapter class that has no members and no behavior.
 */
package com.cyrarix.awfar.chat.agent.ui.send_type_message.list

class InstanceSpinnerAdapter
