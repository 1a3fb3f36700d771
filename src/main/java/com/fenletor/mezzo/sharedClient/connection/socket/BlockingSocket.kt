/*
 * Wraps a connected java.net.Socket so callers send byte packets and read into buffers with
 * blocking calls, and each caught JDK failure becomes one of the client's own exceptions. The
 * private constructor leaves openSocket in the companion as the only way to build an instance.
 * setTimeout limits how long receive blocks, and close releases the socket.
 */
package com.fenletor.mezzo.sharedClient.connection.socket

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.ConnectException
import java.net.Socket
import java.net.SocketException
import java.net.SocketTimeoutException
import javax.net.SocketFactory

class BlockingSocket private constructor(private val jvmSocket: Socket) {

    private val inputStream: InputStream

    private val outputStream: OutputStream

    /**
     * Both streams are fetched once here, so send and receive reuse them; a failure aborts
     * construction with the client IOException.
     */
    init {
        inputStream = try {
            jvmSocket.getInputStream()
        } catch (e: IOException) {
            throw com.fenletor.mezzo.sharedClient.exceptions.io.IOException()
        }
        outputStream = try {
            jvmSocket.getOutputStream()
        } catch (e: IOException) {
            throw com.fenletor.mezzo.sharedClient.exceptions.io.IOException()
        }
    }

    fun send(packet: ByteArray) {
        try {
            outputStream.write(packet)
        } catch (e: IOException) {
            throw com.fenletor.mezzo.sharedClient.exceptions.io.IOException()
        }
    }

    fun close() {
        try {
            jvmSocket.close()
        } catch (e: IOException) {
            throw com.fenletor.mezzo.sharedClient.exceptions.io.IOException()
        }
    }

    /**
     * Reads at most length bytes into the start of buffer and returns the count, or -1 at end of
     * stream. length must not exceed buffer.size. The call blocks until data arrives or the
     * setTimeout limit passes.
     */
    fun receive(buffer: ByteArray, length: Int): Long {
        val read = try {
            inputStream.read(buffer, 0, length)
        } catch (e: SocketTimeoutException) {
            throw com.fenletor.mezzo.sharedClient.exceptions.SocketTimeoutException(
                "Timeout reading from socket\n" + e.message
            )
        } catch (e: IOException) {
            throw com.fenletor.mezzo.sharedClient.exceptions.io.IOException()
        }
        return read.toLong()
    }

    /**
     * Sets SO_TIMEOUT for later receive calls; 0 means wait forever, and a negative value makes
     * the JDK throw IllegalArgumentException, which is not caught here.
     */
    fun setTimeout(millis: Int) {
        try {
            jvmSocket.soTimeout = millis
        } catch (e: SocketException) {
            throw com.fenletor.mezzo.sharedClient.exceptions.io.SocketException()
        }
    }

    companion object {

        fun openSocket(endpoint: IpPort): BlockingSocket {
            try {
                val socket: Socket = SocketFactory.getDefault().createSocket(endpoint.ip, endpoint.port)
                return BlockingSocket(socket)
            } catch (e: ConnectException) {
                throw com.fenletor.mezzo.sharedClient.exceptions.ConnectException(e.message ?: "")
            } catch (e: SocketException) {
                throw com.fenletor.mezzo.sharedClient.exceptions.io.SocketException(e.message ?: "")
            }
        }
    }

}
