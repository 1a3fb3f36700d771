/*
 * Builds the byte packets sent during backup. Each packet is a one-letter command byte, then the
 * command's fields, then a two-byte checksum, with every two-byte value written high byte first.
 */
package com.fenletor.mezzo.binarybackup.backup

import com.fenletor.mezzo.binarybackup.backup.processors.BackupRequestDataCommand
import com.fenletor.mezzo.binarybackup.backup.processors.StopBackupModeCommand
import com.fenletor.mezzo.sharedClient.d8d16utils.calculateCrc

internal class BackupPacketBuilder {


    /**
     * The read request is 'R', a section byte, the two-byte address and the data length, followed
     * by the checksum.
     */
    public fun getPacket(command: BackupRequestDataCommand): ByteArray {
        val address = decompose(command.address)
        val packet = mutableListOf<Byte>()
        packet.add('R'.code.toByte())
        packet.add(command.section.code.toByte())
        packet.add(address)
        packet.add(command.binaryDataLength)
        return calcAndAppendCrc(packet).toByteArray()
    }

    public fun getPacket(command: StopBackupModeCommand): ByteArray {
        val packet = mutableListOf<Byte>()
        packet.add('Q'.code.toByte())
        return calcAndAppendCrc(packet).toByteArray()
    }

    private fun calcAndAppendCrc(packet: MutableList<Byte>): MutableList<Byte> {
        // The checksum covers every byte already in the packet, so it must be appended after all
        // other fields.
        val crc = decompose(calculateCrc(packet.toByteArray(), packet.size))
        packet.add(crc)
        return packet
    }

    private fun MutableList<Byte>.add(value: Pair<Byte, Byte>) {
        add(value.first)
        add(value.second)
    }

    /**
     * Splits the low 16 bits into (high, low), so 0x1234 gives (0x12, 0x34); any bits above 0xFFFF
     * are dropped.
     */
    private fun decompose(value: Int): Pair<Byte, Byte> {
        val firstByte : Byte = (((value and 0xFF00) shr 8).toByte())
        val secondByte : Byte = value.toByte()
        return Pair(firstByte, secondByte);
    }

}
