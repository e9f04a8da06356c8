/*
 * Declares a class with no members, constructor parameters or behaviour.
 */
package com.cyrarix.awfar.chat.agent.network.socket

class SocketMessageHandler
