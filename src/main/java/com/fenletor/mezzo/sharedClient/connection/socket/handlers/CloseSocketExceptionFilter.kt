/*
 * Marks failures that can come from closing a socket (IOException, SocketException and
 * ThreadInterruptedException) so that proceed rethrows them as SocketException.
 */
package com.fenletor.mezzo.sharedClient.connection.socket.handlers

import com.fenletor.mezzo.sharedClient.exceptions.ThreadInterruptedException
import com.fenletor.mezzo.sharedClient.exceptions.io.IOException
import com.fenletor.mezzo.sharedClient.exceptions.io.SocketException

class CloseSocketExceptionFilter : ExceptionFilter() {

    override fun expectedException(throwable: Throwable): Boolean {
        return throwable is IOException
                || throwable is SocketException
                || throwable is ThreadInterruptedException
    }
}
