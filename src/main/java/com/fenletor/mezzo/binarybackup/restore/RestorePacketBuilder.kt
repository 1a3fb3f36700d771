/*
 * Encodes a restore data packet into the byte frame sent to the hub and caches each frame, so
 * resending the same packet reuses the bytes built the first time. The frame ends with a CRC
 * computed over every byte before it, including the header.
 */
package com.fenletor.mezzo.binarybackup.restore

import com.fenletor.mezzo.sharedClient.d8d16utils.calculateCrc
import com.fenletor.mezzo.sharedClient.message.response.binarycommands.model.Section

internal class RestorePacketBuilder(private val section: Section) {

    companion object {
        private const val eofTrue: Byte = 0xFF.toByte()
        private const val eofFalse: Byte = 0x00.toByte()
    }

    private val packetMap = HashMap<RestoreDataPacket, ByteArray>()

    fun getPacket(packet: RestoreDataPacket): ByteArray {
        return packetMap.getOrPut(packet) { buildPacket(packet) }
    }

    // Layout: command, section, EOF flag, offset (high, low), data length, data, CRC (high, low)
    private fun buildPacket(packet: RestoreDataPacket): ByteArray {
        val addressParts = decompose(packet.offset)
        val message = mutableListOf(
            0x57.toByte(),
            section.code.toByte(),
            packet.isFinal.toEOFStatus(),
            addressParts.first,
            addressParts.second,
            packet.data.size.toByte()
        )
        for (byte in packet.data) {
            message.add(byte)
        }
        val crc = decompose(calculateCrc(message.toByteArray(), message.size))
        message.add(crc.first)
        message.add(crc.second)
        return message.toByteArray()
    }

    /**
     * Splits the low 16 bits into big-endian bytes and drops any higher bits. For example, offset
     * 320 (0x0140) gives 0x01 then 0x40.
     */
    private fun decompose(int: Int) = Pair(
        ((int and 0xFF00) shr 8).toByte(),
        (int and 0xFF).toByte()
    )

    private fun Boolean.toEOFStatus(): Byte {
        return if (this) eofTrue else eofFalse
    }

}
