/*
 * Contract for running a request against a connection context and converting its response, in two
 * variants.
 */
package com.fenletor.android.mezzo.api.connection.router

interface ICommandSender {

    fun <T, R> makeRequest(contextFunc: (Long) -> T, converter: (T) -> R, activity: String, isForceDirect: Boolean): R
    fun <T, R> makeImmediateRequest(contextFunc: (Long) -> T, converter: (T) -> R, activity: String, isForceDirect: Boolean): R
}
