/*
 * Lists the failures expected while sending (I/O, security, non-blocking socket, connection,
 * argument, interrupt and resource errors), and proceed turns each of them into a client
 * SocketException that keeps the message. Throwables not listed here are rethrown unchanged.
 */
package com.fenletor.mezzo.sharedClient.connection.socket.handlers

import com.fenletor.mezzo.sharedClient.exceptions.SystemResourcesException
import com.fenletor.mezzo.sharedClient.exceptions.ThreadInterruptedException
import com.fenletor.mezzo.sharedClient.exceptions.io.IOException
import com.fenletor.mezzo.sharedClient.exceptions.io.NonBlockingSocketException
import com.fenletor.mezzo.sharedClient.exceptions.io.SocketConnectionException

class SocketSendExceptionFilter : ExceptionFilter() {
    override fun expectedException(throwable: Throwable): Boolean {
        return throwable is IOException
                || throwable is com.fenletor.mezzo.sharedClient.exceptions.SecurityException
                || throwable is NonBlockingSocketException
                || throwable is SocketConnectionException
                || throwable is IllegalArgumentException
                || throwable is ThreadInterruptedException
                || throwable is SystemResourcesException
    }

}
