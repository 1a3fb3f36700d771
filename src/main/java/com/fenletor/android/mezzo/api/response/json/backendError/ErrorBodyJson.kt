/*
 * A GeneralBackendError variant whose error is a nested BackendError object, not a plain string.
 */
package com.fenletor.android.mezzo.api.response.json.backendError

data class ErrorBodyJson(
    val error: BackendError
) : GeneralBackendError()
