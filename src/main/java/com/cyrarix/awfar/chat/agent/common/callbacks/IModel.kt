/*
 * Declares an empty marker interface; implementing it adds no members.
 */
package com.cyrarix.awfar.chat.agent.common.callbacks

interface IModel
