/*
 * Decides which receive failures proceed folds into a client SocketException.
 */
package com.fenletor.mezzo.sharedClient.connection.socket.handlers

import com.fenletor.mezzo.sharedClient.exceptions.PortUnreachableException
import com.fenletor.mezzo.sharedClient.exceptions.SocketTimeoutException
import com.fenletor.mezzo.sharedClient.exceptions.SystemResourcesException
import com.fenletor.mezzo.sharedClient.exceptions.ThreadInterruptedException
import com.fenletor.mezzo.sharedClient.exceptions.io.IOException
import com.fenletor.mezzo.sharedClient.exceptions.io.SocketConnectionException

class SocketReceiveExceptionFilter : ExceptionFilter() {
    override fun expectedException(throwable: Throwable): Boolean {
        // A SocketTimeoutException is excluded from the IOException case, so it is not converted
        // on that ground and callers can still catch a timeout on its own and retry.
        // Port-unreachable, connection, argument, interrupt and resource failures are converted.
        return throwable is PortUnreachableException
                || (throwable is IOException && throwable !is SocketTimeoutException)
                || throwable is SocketConnectionException
                || throwable is IllegalArgumentException
                || throwable is ThreadInterruptedException
                || throwable is SystemResourcesException
    }
}
