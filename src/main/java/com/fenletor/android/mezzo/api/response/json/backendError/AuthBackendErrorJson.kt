/*
 * Holds an error string and its description as one GeneralBackendError variant.
 */
package com.fenletor.android.mezzo.api.response.json.backendError

data class AuthBackendErrorJson(
    val error: String,
    val errorDescription: String
) : GeneralBackendError()
