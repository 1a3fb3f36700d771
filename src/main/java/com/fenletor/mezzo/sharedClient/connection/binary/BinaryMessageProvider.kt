/*
 * Parses one binary hub message per call from a ByteReader. getMessage reads a command byte, and
 * receiveMessage passes control to the parser for that command. The parser reads the remaining
 * fields, checks a trailing two-byte CRC and builds a Binary result. Bytes covered by the CRC are
 * read through getByteWithBuffering, which appends them to buffer, while the CRC bytes themselves
 * come from getByte and stay out of it. Every byte read is also appended as hex to message, which
 * is reset per call and logged once the frame is handled.
 */
package com.fenletor.mezzo.sharedClient.connection.binary

import co.touchlab.kermit.Logger
import com.fenletor.mezzo.sharedClient.connection.reader.ByteReader
import com.fenletor.mezzo.sharedClient.d8d16utils.calculateCrc
import com.fenletor.mezzo.sharedClient.d8d16utils.designate
import com.fenletor.mezzo.sharedClient.d8d16utils.toHex
import com.fenletor.mezzo.sharedClient.exceptions.parser.CRCException
import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException
import com.fenletor.mezzo.sharedClient.exceptions.parser.UnknownBinaryCommandException
import com.fenletor.mezzo.sharedClient.message.response.binarycommands.model.NakAppBackupRestoreMezzoData
import com.fenletor.mezzo.sharedClient.message.response.binarycommands.model.Section
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.Binary
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.CorruptedMessage
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.HubMessage

class BinaryMessageProvider(private val socketReader: ByteReader){

    /**
     * Holds the bytes of the current frame that the CRC covers, starting with the command byte; it
     * is emptied after each frame or failure so the next CRC starts fresh.
     */
    private val buffer = mutableListOf<Byte>()
    private var message = ""

    fun getMessage(): HubMessage {
        message = ""
        // The command byte is read outside the try, so a socket failure here reaches the caller
        // instead of becoming CorruptedMessage.
        val byte = getByteWithBuffering()
        return try {
            receiveMessage(byte)
        } catch (e: Throwable) {
            clearBuffer()
            Logger.e(TAG, e) { "Got ex while handle message" }
            CorruptedMessage
        }
    }

    private fun receiveMessage(cmd: Byte): HubMessage {
        try {
            return when(cmd) {
                CMD_ACK_APP_BACKUP_RESTORE_MEZZO_DATA -> receiveRestoreMezzoData(::buildAckAppRestoreMezzoData)
                CMD_NAK_APP_BACKUP_RESTORE_MEZZO_DATA -> receiveRestoreMezzoData(::buildNakAppRestoreMezzoData)
                CMD_ACK_BACKUP_MEZZO_DATA -> receiveAckBackupMezzoData()
                else -> throw UnknownBinaryCommandException()
            }
        } finally {
            // Runs on success and failure alike, so the buffer is emptied and the raw bytes of the
            // frame are logged even when parsing threw.
            buffer.clear()
            Logger.d(TAG) { "< $message" }
        }
    }

    /**
     * The CRC here spans five buffered bytes: command, section, two address bytes and the last
     * byte read, which buildMethod treats as either a data length or a NAK code.
     */
    private fun receiveRestoreMezzoData(buildMethod: (section: Byte, address: Int, binDataLength: Byte) -> HubMessage): HubMessage {
        val section = getByteWithBuffering()
        val address = buildInt(getByteWithBuffering(), getByteWithBuffering())
        val dataLength = getByteWithBuffering()
        val lowCrc = getByte()
        val highCrc = getByte()
        val expectedCrc = buildInt(lowCrc, highCrc)

        val currentCrc = calculateCrc(buffer.toByteArray(), buffer.size)
        if (currentCrc != expectedCrc) {
            throw CRCException("CRC don't match")
        }

        return buildMethod(section, address, dataLength)
    }

    private fun receiveAckBackupMezzoData(): HubMessage {
        val section = Section.getByCode(
            getByteWithBuffering()
                .designate()
        )

        val cubBlockSizeByte = getByteWithBuffering()
        // Any nonzero byte counts as true.
        val cubBlockSize = cubBlockSizeByte != 0.toByte()
        val tibLength =
            buildInt(getByteWithBuffering(), getByteWithBuffering())
        val dataLength = getByteWithBuffering()
        // Byte is signed, so a length byte of 0x80 or above reads as negative and is rejected;
        // accepted lengths are 0 to 127, and 0 yields an empty data array.
        if (dataLength < 0) {
            throw ParseException("data length = $dataLength, should be positive")
        }
        val data = ByteArray(dataLength.toInt())
        for (i in data.indices) {
            data[i] = getByteWithBuffering()
        }

        val lowCrc = getByte()
        val highCrc = getByte()
        val expectedCrc = buildInt(lowCrc, highCrc)
        checkCrc(expectedCrc)

        return Binary.Backup.Ack(
            section,
            tibLength,
            cubBlockSize,
            dataLength.toInt(),
            data
        )
    }

    /**
     * Computes the CRC over everything buffered since the command byte, then empties the buffer
     * before comparing, so it is clear whether or not the check throws.
     */
    private fun checkCrc(expectedCrc: Int) {
        val crc = calculateCrc(buffer.toByteArray(), buffer.size)
        buffer.clear()

        if (crc != expectedCrc) {
            throw CRCException("CRC don't match")
        }
    }

    /**
     * The first argument fills the upper eight bits: if designate gives 0x12 and 0x34, the result
     * is 0x1234. The CRC callers pass the first CRC byte received as that first argument.
     */
    private fun buildInt(msb: Byte, lsb: Byte) = (msb.designate() shl 8) or lsb.designate()

    private fun buildAckAppRestoreMezzoData(section: Byte, address: Int, binDataLength: Byte) =
        Binary.Restore.Ack(Section.getByCode(section.designate()), address, binDataLength.designate())

    private fun buildNakAppRestoreMezzoData(section: Byte, address: Int, nakCode: Byte) =
        Binary.Restore.Nak(
            Section.getByCode(section.designate()),
            address,
            NakAppBackupRestoreMezzoData.getByCode(nakCode.designate())
        )

    private fun clearBuffer() = buffer.clear()

    private fun getByte(): Byte {
        val byte = socketReader.getByte()
        message += "${byte.toHex()} "
        return byte
    }

    private fun getByteWithBuffering(): Byte {
        val byte = getByte()
        buffer.add(byte)
        return byte
    }

    companion object {
        private const val TAG = "BinaryMessageProvider"
        private const val CMD_ACK_APP_BACKUP_RESTORE_MEZZO_DATA: Byte = -4
        private const val CMD_NAK_APP_BACKUP_RESTORE_MEZZO_DATA: Byte = 3
        private const val CMD_ACK_BACKUP_MEZZO_DATA: Byte = 82
    }
}
