/*
 * Exception with a numeric code that toString prints beside the message.
 */
package com.fenletor.android.api.errors

class ApiError(
    private val code: Int,
    message: String
) : Exception(message) {

    override fun toString() = "ApiError: code: $code, message: $message.\n${super.toString()}"

}
