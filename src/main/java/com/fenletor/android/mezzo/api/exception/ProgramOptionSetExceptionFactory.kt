package com.fenletor.android.mezzo.api.exception

object ProgramOptionSetExceptionFactory {

    /**
     * At or above this, e.g. exactly 30000 ms, create returns the timeout exception; 29999 ms
     * returns the failed one.
     */
    const val NATIVE_SET_TIMEOUT_THRESHOLD_MS = 30_000L

    /**
     * Picks timeout vs generic “set failed” exception for program option commands based on the
     * elapsed time of the request.
     */
    fun create(elapsedMillis: Long, message: String): CommandFailedException =
        if (elapsedMillis >= NATIVE_SET_TIMEOUT_THRESHOLD_MS) {
            ProgramOptionSetTimeoutException(message)
        } else {
            ProgramOptionSetFailedException(message)
        }
}
