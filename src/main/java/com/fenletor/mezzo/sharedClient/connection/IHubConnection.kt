/*
 * Defines the operations of a connection to a hub and gives commands a default packet framing.
 * sendCommand frames a Command with buildPacket and hands the bytes to sendPacket; implementations
 * supply sending, receiving, reconnecting, the timeout and closing.
 */
package com.fenletor.mezzo.sharedClient.connection

import com.fenletor.mezzo.sharedClient.d8d16utils.checksum
import com.fenletor.mezzo.sharedClient.d8d16utils.toByteArray
import com.fenletor.mezzo.sharedClient.d8d16utils.toHex
import com.fenletor.mezzo.sharedClient.message.request.Command
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.HubMessage

interface IHubConnection {
    val readTimeout: Int
    val userAddress: Int

    fun sendCommand(command: Command) {
        val packet: ByteArray = buildPacket(command)
        sendPacket(packet)
    }

    fun sendPacket(packet: ByteArray)

    fun receiveMessage(): HubMessage

    fun reconnect()

    fun setReadTimeout(time: Int)

    fun close()

    // Packet: "83", address, data length, command code, data, checksum, "?\r\n"
    fun buildPacket(command: Command): ByteArray {
        val packet: StringBuilder = StringBuilder(Command.commandStart)
        // toByte keeps only the low eight bits, so an address above 255 wraps.
        packet.append(command.userAddress.toByte().toHex())
        // Length is the character count of data, also cut to its low eight bits, so data longer
        // than 255 characters gets a wrapped length.
        val dataLength: String = command.data.length.toByte().toHex()
        packet.append(dataLength)
        packet.append(command.command.code)
        packet.append(command.data)
        val packetBytes: ByteArray = packet.toString().toByteArray()
        // The checksum covers everything appended so far, from the start marker through the data,
        // but not the checksum itself or the finish marker.
        val checksum: Byte = checksum(packetBytes, 0, packetBytes.size)
        val checksumHex: String = checksum.toHex()
        packet.append(checksumHex).append(Command.commandFinish)
        return packet.toString().toByteArray()
    }
}
