/*
 * Treats socket, argument and I/O failures from setting a read timeout as expected, so proceed
 * rethrows them as a client SocketException.
 */
package com.fenletor.mezzo.sharedClient.connection.socket.handlers

import com.fenletor.mezzo.sharedClient.exceptions.io.IOException
import com.fenletor.mezzo.sharedClient.exceptions.io.SocketException

class SetSocketTimeoutExceptionFilter: ExceptionFilter() {
    override fun expectedException(throwable: Throwable): Boolean {
        return (throwable is SocketException)
                || (throwable is IllegalArgumentException)
                || (throwable is IOException)
    }
}
