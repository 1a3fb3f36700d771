/*
 * Pairs a message with an integer code; ErrorBodyJson nests one as its error.
 */
package com.fenletor.android.mezzo.api.response.json.backendError

data class BackendError(
    val message: String,
    val code: Int
)
