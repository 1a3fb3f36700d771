/*
 * Stand-in for the hub's raw-socket side (which can't be had), as com.fenletor.mezzo.sharedClient
 * and binarybackup talk to it: a server on 127.0.0.1 on a port chosen when it starts, handed out as
 * the hub's port (StandInHub.port, in the HubDevice that the hub search finds). It answers the
 * backup and restore commands in the byte formats that sharedClient's parsers read, from
 * StandInHub's state: entering backup mode takes that state as the Z-Wave and EEPROM sections (of
 * fixed sizes, as the hub's memories), and the end of a restore puts the written sections back.
 */
package com.fenletor.stubs.hub

import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

object StandInHubSocket {
    private const val ZWAVE_SIZE = 4096
    private const val EEPROM_SIZE = 16384
    private val SIZES = intArrayOf(ZWAVE_SIZE, EEPROM_SIZE)
    private const val ACK_BACKUP = 0x52
    private const val ACK_RESTORE = 0xFC
    private const val NAK_RESTORE = 0x03
    private const val NAK_CRC = 0x01
    private const val NAK_OFFSET = 0x06

    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    val port: Int = server.localPort

    /** Sections read by backup requests, and sections written by restore packets. */
    private var backup: List<ByteArray>? = null
    private var restore: List<ByteArray>? = null

    init {
        thread(isDaemon = true, name = "stand-in hub socket") {
            while (true) {
                val socket = server.accept()
                thread(isDaemon = true) { runCatching { socket.use { serve(DataInputStream(it.getInputStream()), it.getOutputStream()) } } }
            }
        }
    }

    private fun serve(input: DataInputStream, output: OutputStream) {
        // An answer the app has stopped reading (it closes after its last packets) is dropped,
        // and what it sent before is still read.
        val send = { answer: ByteArray? -> runCatching { answer?.let(output::write) } }
        while (true) {
            when (val first = input.read()) {
                -1 -> return
                '8'.code -> send(command(input, first))
                'R'.code -> send(backupRead(input.next(first, 7)))
                'Q'.code -> input.next(first, 3).also { synchronized(this) { backup = null } }
                'W'.code -> send(restoreWrite(input))
                'Y'.code -> input.next(first, 3).also { finishRestore() }
            }
        }
    }

    /** A text command "83 address length code data checksum ?\r\n": enter backup or restore mode. */
    private fun command(input: DataInputStream, first: Int): ByteArray? {
        val line = buildString {
            append(first.toChar())
            do { val c = input.read().also { if (it < 0) return null }.toChar(); append(c) } while (c != '\n')
        }
        val report = synchronized(this) {
            when (line.trimEnd('\r', '\n', '?').dropLast(2).substring(8)) {
                "1D01" -> "1D02" + status(ZWAVE_SIZE - 1, EEPROM_SIZE - 1).also { backup = sections() }
                "1E01" -> "1E02" + status(ZWAVE_SIZE - 1, EEPROM_SIZE).also { restore = SIZES.map { ByteArray(it) } }
                else -> return null
            }
        }
        val body = "83" + line.substring(2, 4) + hex(report.length) + "68" + report
        return (body + hex(256 - body.sumOf { it.code }) + "\r\n").toByteArray(Charsets.ISO_8859_1)
    }

    /** Ready, 64 bytes a packet, and the two sizes as the hub reports them. */
    private fun status(zwave: Int, eeprom: Int) = "0140" + hex(zwave shr 8) + hex(zwave) + hex(eeprom shr 8) + hex(eeprom)

    private fun sections(): List<ByteArray> = StandInHub.backupSections().mapIndexed { i, json ->
        check(json.size <= SIZES[i]) { "hub state exceeds its section" }
        json.copyOf(SIZES[i])
    }

    /** 'R' section address(2) length crc(2): answered with the data, flagged at the section's end. */
    private fun backupRead(request: ByteArray): ByteArray? {
        if (crc(request, 5) != word(request, 5)) return null
        val section = synchronized(this) { (backup ?: sections().also { backup = it }) }.getOrNull(request[1] - 1) ?: return null
        val address = word(request, 2)
        val data = section.copyOfRange(address.coerceAtMost(section.size), (address + request[4]).coerceAtMost(section.size))
        val end = if (address + request[4] >= section.size) 1 else 0
        return packet(byteArrayOf(ACK_BACKUP.toByte(), request[1], end.toByte(), request[2], request[3], data.size.toByte()) + data)
    }

    /** 'W' section eof offset(2) length data crc(2): written into the restore section, answered with an ack or nak. */
    private fun restoreWrite(input: DataInputStream): ByteArray {
        val head = input.next('W'.code, 6)
        val data = ByteArray(head[5].toInt() and 0xFF).also(input::readFully)
        val crc = input.next(input.read(), 2)
        val offset = word(head, 3)
        val code = synchronized(this) {
            val section = (restore ?: SIZES.map { ByteArray(it) }.also { restore = it }).getOrNull(head[1] - 1)
            when {
                crc(head + data, head.size + data.size) != word(crc, 0) -> NAK_CRC
                section == null || offset + data.size > section.size -> NAK_OFFSET
                else -> null.also { data.copyInto(section, offset) }
            }
        }
        return if (code == null) packet(byteArrayOf(ACK_RESTORE.toByte(), head[1], head[3], head[4], head[5]))
        else packet(byteArrayOf(NAK_RESTORE.toByte(), head[1], head[3], head[4], code.toByte()))
    }

    /** "Y*,": the restore is complete; the hub takes the sections as its state (once). */
    private fun finishRestore() {
        val sections = synchronized(this) { restore.also { restore = null } } ?: return
        StandInHub.restoreSections(sections[0], sections[1])
    }

    private fun DataInputStream.next(first: Int, size: Int) = ByteArray(size).also { it[0] = first.toByte(); readFully(it, 1, size - 1) }

    private fun word(bytes: ByteArray, at: Int) = (bytes[at].toInt() and 0xFF shl 8) or (bytes[at + 1].toInt() and 0xFF)

    private fun hex(value: Int) = "%02X".format(value and 0xFF)

    private fun packet(body: ByteArray): ByteArray = crc(body, body.size).let { body + byteArrayOf((it shr 8).toByte(), it.toByte()) }

    /** CRC-16/CCITT-FALSE (polynomial 0x1021, start 0xFFFF), high byte first on the wire. */
    private fun crc(bytes: ByteArray, length: Int): Int {
        var crc = 0xFFFF
        for (i in 0 until length) {
            crc = crc xor ((bytes[i].toInt() and 0xFF) shl 8)
            repeat(8) { crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1 }
        }
        return crc and 0xFFFF
    }
}
