/*
 * Request status values; they implement CommonStates for IViewState.whichState.
 */
package com.cyrarix.awfar.chat.agent.network

enum class CommonStatus : CommonStates {
    SUCCESS,
    LOADING,
    ERROR
}
