/*
 * Sealed outcome of a request attempt, matched by CoreRequester on RequestFailed and
 * RequestSuccess.
 */
package com.fenletor.android.mezzo.api.requester.basic

sealed class RequestResult<out T> {
}
