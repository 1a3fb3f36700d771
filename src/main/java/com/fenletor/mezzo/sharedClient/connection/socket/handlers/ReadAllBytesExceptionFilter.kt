/*
 * Accepts the failures expected while reading a stream to its end (I/O, resource, security,
 * argument and interrupt errors), so that proceed rethrows them as a client SocketException and
 * lets anything else pass through.
 */
package com.fenletor.mezzo.sharedClient.connection.socket.handlers

import com.fenletor.mezzo.sharedClient.exceptions.SystemResourcesException
import com.fenletor.mezzo.sharedClient.exceptions.ThreadInterruptedException
import com.fenletor.mezzo.sharedClient.exceptions.io.IOException

class ReadAllBytesExceptionFilter: ExceptionFilter() {
    override fun expectedException(throwable: Throwable): Boolean {
        return (throwable is IOException)
                || (throwable is SystemResourcesException)
                || (throwable is com.fenletor.mezzo.sharedClient.exceptions.SecurityException)
                || (throwable is IllegalArgumentException)
                || (throwable is ThreadInterruptedException)
    }
}
