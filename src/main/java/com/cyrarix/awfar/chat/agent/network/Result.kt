/*
 * Carries a call's outcome to the UI, which branches on whichState() and then reads the matching
 * payload. The private constructor and the three factories ensure that data is set only for
 * SUCCESS and error only for ERROR.
 */
package com.cyrarix.awfar.chat.agent.network

/**
 * One state of a call for the UI: LOADING, SUCCESS with its data, or ERROR with its exception.
 * fetchData gives null outside SUCCESS, and fetchError throws outside ERROR.
 */
class Result<T> private constructor(
    private val status: CommonStatus,
    private val data: T?,
    private val error: RetrofitException?
) : IViewState<T> {

    override fun whichState(): CommonStates = status

    @Suppress("UNCHECKED_CAST")
    override fun fetchData(): T = data as T

    override fun fetchError(): RetrofitException = error!!

    /**
     * The error's text, or "" outside ERROR.
     */
    override fun fetchErrorMessage(): String = error?.message.orEmpty()

    companion object {
        fun <T> loading(): Result<T> = Result(CommonStatus.LOADING, null, null)

        // data is not checked, so success(null) with a nullable T is still a SUCCESS whose
        // fetchData returns null.
        fun <T> success(data: T): Result<T> = Result(CommonStatus.SUCCESS, data, null)

        fun <T> error(error: RetrofitException): Result<T> = Result(CommonStatus.ERROR, null, error)
    }
}
