/*
 * Turns the two kinds of call failure into one exception type. It carries a display message, an
 * optional HTTP code and a string resource, and keeps the original throwable as its cause.
 */
package com.cyrarix.awfar.chat.agent.network

import com.cyrarix.awfar.chat.agent.R
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

/**
 * A failed call as the UI shows it. message is the server's "error" text for an HTTP error, or the
 * cause's own message otherwise; messageResourceId is the string resource to show instead.
 */
class RetrofitException private constructor(
    message: String?,
    private val httpCode: Int?,
    val messageResourceId: Int,
    cause: Throwable
) : RuntimeException(message, cause) {

    /**
     * The HTTP status code, or null when no response came back.
     */
    fun getErrorCode(): Int? = httpCode

    companion object {
        /**
         * Keeps the status code, and the "error" text of the body when it is an ErrorBody, else the
         * status message.
         */
        fun httpError(exception: HttpException): RetrofitException {
            // runCatching absorbs a body that is not valid JSON, so a malformed error body falls
            // back to the status message instead of throwing. An OkHttp body can be read only
            // once, so it is consumed here.
            val errorBody = runCatching {
                Gson().fromJson(exception.response().errorBody()?.string(), ErrorBody::class.java)
            }.getOrNull()
            // HTTP errors always carry R.string.someting_wrong. Only unexpectedError lets the
            // caller choose the resource.
            return RetrofitException(
                errorBody?.error ?: exception.message(), exception.code(), R.string.someting_wrong, exception
            )
        }

        fun unexpectedError(exception: Throwable, messageResourceId: Int): RetrofitException =
            RetrofitException(exception.message, null, messageResourceId, exception)
    }
}
