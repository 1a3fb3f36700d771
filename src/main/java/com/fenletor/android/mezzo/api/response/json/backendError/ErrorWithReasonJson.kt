/*
 * A GeneralBackendError variant carrying an error string plus a reason string.
 */
package com.fenletor.android.mezzo.api.response.json.backendError

data class ErrorWithReasonJson(
    val error: String,
    val errorReason: String
) : GeneralBackendError()
