/*
 * Declares an empty class with no annotations, members or behaviour.
 */
package com.cyrarix.awfar.chat.agent.common.di.module

class OtherModules
