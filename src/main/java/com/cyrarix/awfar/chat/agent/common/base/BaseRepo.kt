package com.cyrarix.awfar.chat.agent.common.base

/**
 * Common parent of the repositories; it adds no members.
 */
open class BaseRepo
