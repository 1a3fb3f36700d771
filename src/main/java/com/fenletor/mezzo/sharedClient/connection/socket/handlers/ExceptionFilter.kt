/*
 * Runs a socket action through proceed, and rethrows any Throwable that the subclass's
 * expectedException accepts as a client SocketException.
 */
package com.fenletor.mezzo.sharedClient.connection.socket.handlers

import com.fenletor.mezzo.sharedClient.exceptions.io.SocketException

abstract class ExceptionFilter {

    fun <T> proceed(block: () -> T): T {
        return try {
            block()
        } catch (e: Throwable) {
            // Only the message is kept, and a null message becomes empty; the original exception
            // is not attached as a cause, and unaccepted throwables are rethrown unchanged.
            val throwable = if (expectedException(e)) SocketException(e.message ?: "") else e
            throw throwable
        }
    }

    abstract fun expectedException(throwable: Throwable): Boolean
}
