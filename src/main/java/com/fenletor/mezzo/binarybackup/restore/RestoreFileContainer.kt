/*
 * Reads a whole file into memory when constructed and splits its first expectedFileSize bytes into
 * a queue of data packets of at most 64 bytes each. A file shorter than expectedFileSize fails
 * construction. Bytes beyond that size stay in the buffer but are never queued. Callers take the
 * head of the queue with getNext, look packets up by byte offset, and remove a packet by offset
 * once it has been acknowledged. hasNext turns false when no packets are left.
 */
package com.fenletor.mezzo.binarybackup.restore

import com.fenletor.mezzo.binarybackup.exceptions.restore.UnexpectedFileSizeException
import com.fenletor.mezzo.sharedClient.connection.socket.handlers.ReadAllBytesExceptionFilter
import com.fenletor.mezzo.sharedClient.exceptions.io.SocketException
import com.fenletor.mezzo.sharedCore.utils.BinaryFileReader
import kotlin.math.min

class RestoreFileContainer(
    filepath: String,
    private val expectedFileSize: Int
) {
    companion object {
        private const val defaultPacketSize = 64
    }

    private var fileBuffer: ByteArray
    private val packets = mutableListOf<RestoreDataPacket>()
    private val reader = BinaryFileReader()
    private val readerFilter = ReadAllBytesExceptionFilter()

    init {
        fileBuffer = try {
            reader.readAllBytes(filepath)
        } catch (e: Throwable) {
            // Read failures that the filter recognises are rethrown as SocketException; any other
            // failure propagates unchanged.
            throw if (readerFilter.expectedException(e)) SocketException(e.message ?: "") else { e }
        }
        if (fileBuffer.size < expectedFileSize) {
            throw UnexpectedFileSizeException("Expected and real file sizes don't match: expected $expectedFileSize actual: ${fileBuffer.size}")
        }
        divideFile(fileBuffer.size)

    }

    fun getNext(): RestoreDataPacket? {
        return packets.firstOrNull()
    }

    /**
     * Reports the full length that was read, which can be larger than the sum of the queued
     * packets when the file exceeds expectedFileSize.
     */
    fun fileSize(): Int {
        return fileBuffer.size
    }

    /**
     * Returns null when no queued packet has that offset, and otherwise the result of the list
     * removal.
     */
    fun removeFromQueue(address: Int): Boolean? {
        val packet = getPacketByAddress(address)
        return if (packet != null) packets.remove(packet) else null
    }

    fun hasNext(): Boolean {
        return packets.isNotEmpty()
    }

    operator fun contains(address: Int): Boolean {
        return getPacketByAddress(address) != null
    }

    fun getPacketByAddress(address: Int): RestoreDataPacket? {
        return packets.firstOrNull { it.offset == address }
    }

    private fun divideFile(size: Int) {
        var currentSize = min(size, expectedFileSize)
        var offset = 0
        while (currentSize != 0) {
            val bufferSize = min(currentSize, defaultPacketSize)
            val buffer = ByteArray(bufferSize)
            for (i in 0 until bufferSize) {
                buffer[i] = fileBuffer[i + offset]
            }
            // Only the last chunk is marked final. With 150 bytes, packets start at offsets 0, 64
            // and 128 with sizes 64, 64 and 22. Only the third has currentSize (22) not above
            // bufferSize (22).
            val packet = RestoreDataPacket(buffer, currentSize <= bufferSize, offset)
            packets.add(packet)
            currentSize -= bufferSize
            offset += bufferSize
        }
    }


}
