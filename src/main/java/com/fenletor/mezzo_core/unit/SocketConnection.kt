/*
 * Carries hub packets over an OkHttp web socket. connect sends the unit token as a header and
 * blocks until the socket opens, fails or the read timeout passes. After that, each binary message
 * goes to the transit listener, and sendPacket queues packets back to the hub. If the socket
 * closes or fails after opening, the scheduler is cleared and the close listener is told. A socket
 * that never opens is torn down and connect returns false. This class only ever clears the
 * scheduler it is given.
 */
package com.fenletor.mezzo_core.unit

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The cloud transit socket of a remote hub connection: hub packets travel as binary web socket
 * messages.
 */
interface ISocketConnection {
    fun connect(url: String, token: String, transitListener: TransitListener, closeListener: CloseListener): Boolean

    fun sendPacket(packet: ByteArray): Boolean

    fun disconnect()

    interface TransitListener {
        fun onInputPacket(transit: ByteArray)
    }

    interface CloseListener {
        fun onClosed()
    }
}

/**
 * Always builds a new SocketConnection, although the return type allows null.
 */
fun createSocketConnection(
    readTimeoutSeconds: Long,
    pingPeriodSeconds: Long,
    scheduler: SocketConnection.IScheduler
): ISocketConnection? = SocketConnection(readTimeoutSeconds, pingPeriodSeconds, scheduler)

/**
 * Waits readTimeoutSeconds for the socket to open; once open, a dropped socket is found by its pings (every
 * pingPeriodSeconds), which fail it when no answer comes, so a hub that is quiet for a while keeps its connection.
 */
class SocketConnection(
    private val readTimeoutSeconds: Long,
    private val pingPeriodSeconds: Long,
    private val scheduler: IScheduler
) : ISocketConnection {

    // Supplied by the caller; SocketConnection calls clear when the socket closes or is
    // disconnected.
    interface IScheduler {
        fun schedule(function: () -> Unit, delay: Long)

        fun schedulePeriodic(function: () -> Unit, delay: Long, interval: Long)

        fun clear()
    }

    // Null before connect and after disconnect, and sendPacket returns false while it is null.
    private var webSocket: WebSocket? = null

    override fun connect(
        url: String,
        token: String,
        transitListener: ISocketConnection.TransitListener,
        closeListener: ISocketConnection.CloseListener
    ): Boolean {
        // Counted down on open, close or failure, whichever comes first, so the wait below ends
        // early in all three cases.
        val opened = CountDownLatch(1)
        // Set on open and reset on close; connect reads it after the wait to choose its result.
        var isOpen = false
        // A new client per connect; OkHttp pings at this interval and fails the socket when no
        // pong comes back, which reaches onFailure.
        val client = OkHttpClient.Builder().pingInterval(pingPeriodSeconds, TimeUnit.SECONDS).build()
        val request = Request.Builder().url(url).header("unit-token", token).build()
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                isOpen = true
                opened.countDown()
            }

            // Only binary frames are forwarded; text frames go to WebSocketListener's default
            // onMessage(String), which does nothing.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                transitListener.onInputPacket(bytes.toByteArray())
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = closed()

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = closed()

            // Close and failure both end here. countDown releases a connect that is still waiting.
            // The isOpen check means the scheduler is cleared and the listener told only for a
            // socket that had opened, and not for one that failed before opening.
            private fun closed() {
                opened.countDown()
                if (isOpen) {
                    // Reset first, so any later close or failure callback for this socket does
                    // nothing.
                    isOpen = false
                    scheduler.clear()
                    closeListener.onClosed()
                }
            }
        })
        // The await result is ignored and isOpen alone decides, so a timeout and an early failure
        // both end in false.
        opened.await(readTimeoutSeconds, TimeUnit.SECONDS)
        if (!isOpen) {
            // Clears the scheduler, closes a socket that may still be connecting and drops the
            // reference.
            disconnect()
            return false
        }
        return true
    }

    // WebSocket.send only queues the bytes; it returns false when the socket is closing or its
    // outgoing queue is full, and a null socket also gives false.
    override fun sendPacket(packet: ByteArray): Boolean = webSocket?.send(packet.toByteString()) ?: false

    // Repeat calls only clear the scheduler again, since webSocket is null by then.
    override fun disconnect() {
        scheduler.clear()
        // Starts a normal close; OkHttp then reports the end through onClosed or onFailure, so
        // disconnecting an open socket still reaches closeListener.onClosed.
        webSocket?.close(NORMAL_CLOSURE, null)
        webSocket = null
    }

    companion object {
        /**
         * The web socket status code for a normal closure.
         */
        private const val NORMAL_CLOSURE = 1000
    }
}
