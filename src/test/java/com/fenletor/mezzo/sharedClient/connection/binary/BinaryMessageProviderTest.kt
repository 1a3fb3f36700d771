/*
 * Checks how BinaryMessageProvider turns a byte stream into backup and restore messages. provider
 * serves a fixed packet through a ByteReader. withCrc appends a CRC over the whole packet, high
 * byte first, the same framing the fake peer in BackupFileReceiverProcessorTest uses. A bad CRC
 * and an unknown command byte both give the CorruptedMessage object.
 */
package com.fenletor.mezzo.sharedClient.connection.binary

import com.fenletor.mezzo.sharedClient.connection.reader.ByteReader
import com.fenletor.mezzo.sharedClient.d8d16utils.calculateCrc
import com.fenletor.mezzo.sharedClient.message.response.binarycommands.model.NakAppBackupRestoreMezzoData
import com.fenletor.mezzo.sharedClient.message.response.binarycommands.model.Section
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.Binary
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.CorruptedMessage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import co.touchlab.kermit.CommonWriter
import co.touchlab.kermit.Logger
import org.junit.Before
import org.junit.Test

class BinaryMessageProviderTest {

    // android.util.Log has no natives outside a device: log to stdout.
    @Before
    fun plainLog() = Logger.setLogWriters(CommonWriter())

    private fun provider(vararg bytes: Byte): BinaryMessageProvider {
        val iterator = bytes.iterator()
        return BinaryMessageProvider(object : ByteReader {
            // iterator.next throws once the bytes run out, so every packet must hold everything
            // the provider reads.
            override fun getByte() = iterator.next()
        })
    }

    private fun withCrc(vararg bytes: Byte): ByteArray {
        val crc = calculateCrc(bytes, bytes.size)
        return bytes + byteArrayOf((crc shr 8).toByte(), crc.toByte())
    }

    @Test
    fun backupAckIsReadWithItsData() {
        // After 82 come section 2, end flag 1, address bytes 0x01 0x40 (320), length 3 and the
        // three data bytes.
        val message = provider(*withCrc(82, 2, 1, 0x01, 0x40, 3, 7, 8, 9)).getMessage() as Binary.Backup.Ack
        assertEquals(Section.EPROM, message.section)
        assertEquals(0x140, message.address)
        assertEquals(true, message.isEndOfFile)
        assertArrayEquals(byteArrayOf(7, 8, 9), message.data)
    }

    @Test
    fun restoreNakCarriesItsCode() {
        // 0 and 64 form address 64 as in the ack, and the byte 8 after them comes back as
        // RESTORE_CRC_MISMATCH_ERROR.
        val message = provider(*withCrc(3, 1, 0, 64, 8)).getMessage() as Binary.Restore.Nak
        assertEquals(64, message.address)
        assertSame(NakAppBackupRestoreMezzoData.RESTORE_CRC_MISMATCH_ERROR, message.nak)
    }

    @Test
    fun badCrcOrUnknownCommandGivesCorruptedMessage() {
        val packet = withCrc(82, 2, 0, 0, 0, 1, 5)
        // Bumping the last CRC byte breaks the checksum and changes nothing else.
        packet[packet.size - 1] = (packet.last() + 1).toByte()
        assertSame(CorruptedMessage, provider(*packet).getMessage())
        assertSame(CorruptedMessage, provider(*withCrc(99, 1, 0, 0, 0)).getMessage())
    }
}
