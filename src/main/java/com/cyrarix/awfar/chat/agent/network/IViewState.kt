/*
 * Contract for a result holding its status, data and error details.
 */
package com.cyrarix.awfar.chat.agent.network

interface IViewState<T> {
    fun whichState(): CommonStates?
    fun fetchData(): T
    fun fetchError(): RetrofitException
    fun fetchErrorMessage(): String

}
