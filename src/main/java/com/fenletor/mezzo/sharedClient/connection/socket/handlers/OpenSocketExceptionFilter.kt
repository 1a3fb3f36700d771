/*
 * Lists the failures expected while opening a connection, so proceed collapses them all into a
 * client SocketException that keeps the message. For example, a ConnectException raised by
 * BlockingSocket.openSocket is rethrown as a SocketException with the same text. A SocketException
 * is also re-created, which drops its stack trace. Throwables not listed, such as a
 * NullPointerException, pass through unchanged.
 */
package com.fenletor.mezzo.sharedClient.connection.socket.handlers

import com.fenletor.mezzo.sharedClient.exceptions.ConnectException
import com.fenletor.mezzo.sharedClient.exceptions.SocketTimeoutException
import com.fenletor.mezzo.sharedClient.exceptions.SystemResourcesException
import com.fenletor.mezzo.sharedClient.exceptions.ThreadInterruptedException
import com.fenletor.mezzo.sharedClient.exceptions.io.ConnectionRefusedException
import com.fenletor.mezzo.sharedClient.exceptions.io.IOException
import com.fenletor.mezzo.sharedClient.exceptions.io.NonBlockingSocketException
import com.fenletor.mezzo.sharedClient.exceptions.io.SocketConnectionException
import com.fenletor.mezzo.sharedClient.exceptions.io.SocketException

class OpenSocketExceptionFilter : ExceptionFilter() {
    override fun expectedException(throwable: Throwable): Boolean {
        return (throwable is ConnectException)
                || (throwable is SocketException)
                || (throwable is com.fenletor.mezzo.sharedClient.exceptions.SecurityException)
                || (throwable is IllegalArgumentException)
                || (throwable is SystemResourcesException)
                || (throwable is SocketConnectionException)
                || (throwable is NonBlockingSocketException)
                || (throwable is IOException)
                || (throwable is ConnectionRefusedException)
                || (throwable is ThreadInterruptedException)
                || (throwable is SocketTimeoutException)
    }
}
