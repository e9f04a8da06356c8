/*
 * Marker type shared by statuses that IViewState.whichState can return.
 */
package com.cyrarix.awfar.chat.agent.network

interface CommonStates
