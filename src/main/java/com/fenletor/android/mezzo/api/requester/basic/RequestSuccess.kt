/*
 * Success outcome holding the parsed value, or the Int code for status-only requests.
 */
package com.fenletor.android.mezzo.api.requester.basic

data class RequestSuccess<out T>(val value: T) : RequestResult<T>()
