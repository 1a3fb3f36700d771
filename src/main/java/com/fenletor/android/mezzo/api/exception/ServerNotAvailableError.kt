/*
 * API error with a fixed try-again-later message and code 503, exposed as ERROR_CODE.
 */
package com.fenletor.android.mezzo.api.exception

class ServerNotAvailableError : MezzoApiError("Server is not available. Please try again later", ERROR_CODE) {

    companion object {
        const val ERROR_CODE = 503
    }

}
