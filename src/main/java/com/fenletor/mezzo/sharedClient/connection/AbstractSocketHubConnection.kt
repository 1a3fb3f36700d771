/*
 * Holds a blocking socket to a hub address and wraps each socket operation so that exceptions its
 * matching filter expects become SocketException, while any other throwable is rethrown unchanged.
 * The socket is opened while the object is constructed, and its read timeout is then set to the
 * default. Subclasses read messages from the socket field. The last timeout applied is remembered
 * so that reconnect can close the old socket, open a new one and restore the timeout, trying up to
 * three times.
 */
package com.fenletor.mezzo.sharedClient.connection

import co.touchlab.kermit.Logger
import com.fenletor.mezzo.sharedClient.connection.socket.BlockingSocket
import com.fenletor.mezzo.sharedClient.connection.socket.IpPort
import com.fenletor.mezzo.sharedClient.connection.socket.handlers.CloseSocketExceptionFilter
import com.fenletor.mezzo.sharedClient.connection.socket.handlers.OpenSocketExceptionFilter
import com.fenletor.mezzo.sharedClient.connection.socket.handlers.SetSocketTimeoutExceptionFilter
import com.fenletor.mezzo.sharedClient.connection.socket.handlers.SocketSendExceptionFilter
import com.fenletor.mezzo.sharedClient.exceptions.io.SocketException

abstract class AbstractSocketHubConnection(private val address: IpPort) : IHubConnection {
    companion object {
        private const val sendReceivePacketReconnectRetries = 3
        /**
         * Read timeout set at construction: 1 * 1000 = 1000 milliseconds.
         */
        const val defaultReadTimeoutMillis = 1 * 1000
    }

    /**
     * Updated only after socket.setTimeout succeeds, so it holds the last timeout actually
     * applied; reconnect reapplies it to each new socket.
     */
    private var currentReadTimeout: Int = 0

    private val closeFilter = CloseSocketExceptionFilter()
    private val sendFilter = SocketSendExceptionFilter()
    private val openFilter = OpenSocketExceptionFilter()
    private val setTimeoutFilter = SetSocketTimeoutExceptionFilter()

    /**
     * Opened before init runs because property initializers run in declaration order, and a failed
     * open makes the constructor throw. Reconnect replaces it, so any reader built around the old
     * socket must be rebuilt afterwards.
     */
    internal var socket: BlockingSocket = openSocketConnection()

    init {
        setReadTimeout(defaultReadTimeoutMillis)
    }

    override fun close() {
        try {
            Logger.d { "close()" }
            socket.close()
        } catch (e: Throwable) {
            // Only exceptions the filter recognises become SocketException; their type is lost,
            // but their message is kept, or is empty if it was null.
            throw if (closeFilter.expectedException(e)) {
                SocketException(e.message ?: "")
            } else {
                e
            }
        }
    }

    override val readTimeout: Int
        get() = currentReadTimeout

    override fun sendPacket(packet: ByteArray) {
        try {
            Logger.d { "> ${packet.joinToString(" ")}" }
            socket.send(packet)
        } catch (e: Throwable) {
            throw if (sendFilter.expectedException(e)) {
                SocketException(e.message ?: "")
            } else {
                e
            }
        }
    }

    override fun reconnect() {
        // Each attempt closes, reopens and restores the timeout, and the first attempt that
        // completes returns. If all three throw, the errors are only logged and the method returns
        // normally.
        repeat(sendReceivePacketReconnectRetries) {
            try {
                Logger.d { "Reconnect (${it + 1}/$sendReceivePacketReconnectRetries)" }
                // If close throws, this attempt ends before a new socket is opened, so the next
                // attempt closes the same socket again.
                close()
                socket = openSocketConnection()
                setReadTimeout(currentReadTimeout)
                return
            } catch (e: Exception) {
                Logger.e(e) { "Error, while retry" }
            }
        }
    }

    private fun openSocketConnection(): BlockingSocket {
        try {
            Logger.d { "openSocketConnection()" }
            return BlockingSocket.openSocket(address)
        } catch (e: Throwable) {
            throw if (openFilter.expectedException(e)) {
                SocketException(e.message ?: "")
            } else {
                e
            }
        }
    }

    override fun setReadTimeout(time: Int) {
        try {
            socket.setTimeout(time)
            currentReadTimeout = time
        } catch (e: Throwable) {
            throw if (setTimeoutFilter.expectedException(e)) {
                SocketException(e.message ?: "")
            } else {
                e
            }
        }
    }
}
