/*
 * Reads from a BlockingSocket either as characters, through Reader's read methods, or one byte at
 * a time, through ByteReader. Both paths receive into the same byteBuffer. Socket exceptions that
 * receiveFilter expects become SocketException, and any others are rethrown unchanged.
 */
package com.fenletor.mezzo.sharedClient.connection.reader

import com.fenletor.mezzo.sharedClient.connection.socket.BlockingSocket
import com.fenletor.mezzo.sharedClient.connection.socket.handlers.SocketReceiveExceptionFilter
import com.fenletor.mezzo.sharedClient.exceptions.io.SocketException

class SocketReader(private val socket: BlockingSocket) : Reader(), ByteReader {

    private val byteBuffer = ByteArray(bufferSize)
    private var charBuffer = CharArray(bufferSize)
    private val receiveFilter = SocketReceiveExceptionFilter()

    override fun close() {
        socket.close()
    }

    /**
     * Maps each received byte to a char from 0 to 255 by masking and copies the chars into buffer
     * from offset. A status of zero or below leaves buffer untouched and is returned as is.
     */
    override fun read(buffer: CharArray, offset: Int, length: Int): Int {
        val status = try {
            socket.receive(byteBuffer, length)
        } catch (ex: Throwable) {
            if (receiveFilter.expectedException(ex)) {
                throw SocketException(ex.message ?: "")
            } else {
                throw ex
            }
        }
        if (status > 0) {
            for (i in 0 until status.toInt()) {
                charBuffer[i] = (byteBuffer[i].toInt() and 0xFF).toChar()
            }
            insert(buffer, charBuffer, offset, status.toInt())
        }
        return status.toInt()
    }

    /**
     * Returns null whenever read reports a negative status.
     */
    fun readChar(): Char? {
        val char = read()
        if (char < 0) {
            return null
        }

        return char.toChar()
    }

    private fun insert(target: CharArray, another: CharArray, offset: Int, length: Int) {
        for (i in 0 until length) {
            target[i + offset] = another[i]
        }
    }

    override fun getByte(): Byte {
        val status = try {
            socket.receive(byteBuffer, 1)
        } catch (ex: Throwable) {
            if (receiveFilter.expectedException(ex)) {
                throw SocketException(ex.message ?: "")
            } else {
                throw ex
            }
        }
        // Zero or a negative status means no byte arrived, and this is raised as an error instead
        // of returning a value.
        if (status <= 0) {
            throw SocketException("Could not get byte from socket")
        }
        return byteBuffer[0]
    }

    companion object {
        const val bufferSize = 8192
    }
}
