/*
 * Declares an empty marker interface with no members, so implementing it adds no behaviour.
 */
package com.cyrarix.awfar.chat.agent.common.model

interface IModel
