/*
 * Checks that BackupFileReceiverProcessor reads a whole section from a hub over a real loopback
 * socket, in chunks, and reports its progress. A fake hub peer starts on daemon threads when the
 * test object is built. It reads fixed seven-byte requests, records each (address, length) pair in
 * the shared requests list and replies with the matching slice of the section array. The test then
 * compares the filled buffer, the recorded requests and the progress reports, and @After closes
 * the server socket, which ends the accept loop.
 */
package com.fenletor.mezzo.binarybackup.backup.processors

import com.fenletor.mezzo.binarybackup.backup.BackupPacketBuilder
import com.fenletor.mezzo.sharedClient.connection.RawSocketBinaryHubConnection
import com.fenletor.mezzo.sharedClient.connection.socket.IpPort
import com.fenletor.mezzo.sharedClient.d8d16utils.calculateCrc
import com.fenletor.mezzo.sharedClient.message.response.binarycommands.model.Section
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import co.touchlab.kermit.CommonWriter
import co.touchlab.kermit.Logger
import org.junit.Before
import org.junit.Test
import java.io.DataInputStream
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

class BackupFileReceiverProcessorTest {

    // android.util.Log has no natives outside a device: log to stdout.
    @Before
    fun plainLog() = Logger.setLogWriters(CommonWriter())

    /**
     * Every byte is distinct, since 7 and 256 share no factor, so a chunk written at the wrong
     * offset fails the buffer comparison.
     */
    private val section = ByteArray(150) { (it * 7).toByte() }
    /**
     * The peer's connection thread writes this list and the test thread reads it, so both sides
     * lock on it.
     */
    private val requests = mutableListOf<Pair<Int, Int>>()

    /** A minimal hub peer: answers each 'R' request (section, address, length, CRC) with an Ack of that slice. */
    private val server = ServerSocket(0, 5, InetAddress.getLoopbackAddress())
    private val peer = thread(isDaemon = true) {
        while (!server.isClosed) {
            // Once @After closes the server, accept throws; runCatching turns that into null and
            // the loop ends.
            val socket = runCatching { server.accept() }.getOrNull() ?: break
            thread(isDaemon = true) {
                socket.use {
                    val input = DataInputStream(it.getInputStream())
                    while (true) {
                        val packet = ByteArray(7)
                        // readFully fails when the processor closes its side, which ends this
                        // connection's thread.
                        if (runCatching { input.readFully(packet) }.isFailure) break
                        check(packet[0] == 'R'.code.toByte())
                        // The CRC covers the first five bytes and arrives high byte first.
                        // Kotlin's infix shl and or bind tighter than ==, so the whole right side
                        // is the received value.
                        check(calculateCrc(packet, 5) == ((packet[5].toInt() and 0xFF) shl 8) or (packet[6].toInt() and 0xFF))
                        val address = ((packet[2].toInt() and 0xFF) shl 8) or (packet[3].toInt() and 0xFF)
                        // This is read as a signed byte, so this peer handles lengths up to 127;
                        // the test's chunks are at most 64.
                        val length = packet[4].toInt()
                        synchronized(requests) { requests += address to length }
                        // Only the last chunk, 128 + 22 = 150, gets the end flag.
                        val isEnd: Byte = if (address + length >= section.size) 1 else 0
                        // The reply is 82, the echoed section byte, the end flag, the echoed
                        // address and length, then the slice and a CRC over all of it, high byte
                        // first.
                        val ack = byteArrayOf(82, packet[1], isEnd, packet[2], packet[3], packet[4]) +
                            section.copyOfRange(address, address + length)
                        val crc = calculateCrc(ack, ack.size)
                        it.getOutputStream().write(ack + byteArrayOf((crc shr 8).toByte(), crc.toByte()))
                    }
                }
            }
        }
    }

    @After
    fun stop() = server.close()

    @Test
    fun sectionIsReadBackInChunks() {
        val endpoint = IpPort(server.inetAddress.hostAddress, server.localPort)
        val buffer = ByteArray(section.size)
        val progress = mutableListOf<Int>()
        BackupFileReceiverProcessor(
            size = section.size,
            buffer = buffer,
            section = Section.EPROM,
            connection = RawSocketBinaryHubConnection(endpoint),
            packetBuilder = BackupPacketBuilder(),
            progressListener = { progress += it },
            mezzoEndpoint = endpoint,
        ).process()

        assertArrayEquals(section, buffer)
        assertEquals(listOf(0 to 64, 64 to 64, 128 to 22), synchronized(requests) { requests.toList() })
        // There are four reports for three chunks: the starting offset 0, then each running total
        // up to the full 150.
        assertEquals(listOf(0, 64, 128, 150), progress)
    }
}
