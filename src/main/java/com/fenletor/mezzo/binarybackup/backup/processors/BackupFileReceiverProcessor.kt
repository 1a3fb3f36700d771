/*
 * Copies one memory section from the hub into a caller-supplied byte array by requesting it chunk
 * by chunk. process first replaces the connection and checks the buffer. It then walks addresses
 * from 0 to size, asking for at most dataPacketSize bytes each time. For each chunk a request is
 * sent, and replies are read until an Ack with the same address and length arrives; its bytes are
 * copied to the same offset in the buffer. Socket failures trigger reconnect, which swaps the
 * shared connection field, and several Nak codes abort with an exception.
 */
package com.fenletor.mezzo.binarybackup.backup.processors

import co.touchlab.kermit.Logger
import com.fenletor.mezzo.binarybackup.backup.BackupPacketBuilder
import com.fenletor.mezzo.binarybackup.backup.IBackupSubProcessor
import com.fenletor.mezzo.binarybackup.exceptions.restore.AddressOutOfOrderException
import com.fenletor.mezzo.binarybackup.exceptions.restore.LengthException
import com.fenletor.mezzo.binarybackup.exceptions.restore.OffsetOversizeException
import com.fenletor.mezzo.binarybackup.exceptions.restore.RestoreCRCMismatchException
import com.fenletor.mezzo.binarybackup.exceptions.restore.StoppedByAppException
import com.fenletor.mezzo.binarybackup.exceptions.restore.WriteNVMException
import com.fenletor.mezzo.sharedClient.connection.IHubConnection
import com.fenletor.mezzo.sharedClient.connection.RawSocketBinaryHubConnection
import com.fenletor.mezzo.sharedClient.connection.any
import com.fenletor.mezzo.sharedClient.connection.receiveMessage
import com.fenletor.mezzo.sharedClient.connection.socket.IpPort
import com.fenletor.mezzo.sharedClient.exceptions.SocketTimeoutException
import com.fenletor.mezzo.sharedClient.exceptions.io.SocketException
import com.fenletor.mezzo.sharedClient.exceptions.parser.IncorrectPacketException
import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException
import com.fenletor.mezzo.sharedClient.message.response.binarycommands.model.NakAppBackupRestoreMezzoData
import com.fenletor.mezzo.sharedClient.message.response.binarycommands.model.Section
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.Binary.Backup.Ack
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.Binary.Restore.Nak

/**
 * @property size represents the size of binary data which should be received.
 * @property buffer space for backup.
 * @property section Zwave or Eprom section being received.
 * @property connection used to send and receive packets to/from Mezzo Hub.
 * @property packetBuilder used to construct packets.
 * @property dataPacketSize size of binary data to be received in single response.
 */
internal class BackupFileReceiverProcessor(
    private val size: Int,
    private val buffer: ByteArray,
    private val section: Section,
    private var connection: IHubConnection,
    private val packetBuilder: BackupPacketBuilder,
    private val dataPacketSize: Int = defaultPacketDataSize,
    private val progressListener: (position: Int) -> Unit = {},
    private val mezzoEndpoint: IpPort,
) : IBackupSubProcessor {

    private val logger = Logger.withTag("BackupFileReceiverProcessor")

    // Retry limits are nested: up to 3 request/receive rounds per chunk, each with up to 15 send
    // attempts and up to 15 receive attempts.
    companion object {
        // Read timeout that createZwaveBackupProcessor applies to the connection it opens.
        const val defaultSocketReadTimeoutMillis = 100
        private const val defaultPacketDataSize = 64
        // Also passed as the first argument of each receiveMessage call.
        private const val receivePacketRetries = 15
        private const val sendReceivePacketRetries = 3
        private const val sendReceivePacketReconnectRetries = 3
        private const val sendPacketRetries = 15
    }

    // Reconnect comes first, so the connection handed to the constructor is closed and replaced
    // before any packet is sent.
    override fun process() {
        logger.d("Backup: receiving section $section")
        reconnect()
        checkBufferSize()
        receiveFile()
    }

    /**
     * Send request to Mezzo Hub.
     */
    private fun receiveFile() {
        // Reports 0 before the first chunk, so listeners see the start even when size is 0 and the
        // loop never runs.
        progressListener.invoke(0)
        var address = 0
        while (address < size) {
            // Example: size 150 with 64-byte chunks requests 64 bytes at 0, 64 at 64, then 22 at
            // 128, reporting progress of 64, 128 and 150.
            var requestingDataSize = dataPacketSize
            if (size - address < requestingDataSize) {
                requestingDataSize = size - address
            }
            requestAndReceiveBackupPacket(requestingDataSize, address)
            // Advances by the requested size, which the accepted Ack carried in full.
            address += requestingDataSize
            progressListener.invoke(address)
        }
    }

    // If waiting for the reply times out, the connection is rebuilt and the same chunk is
    // requested again, for up to 3 rounds before SocketTimeoutException escapes.
    private fun requestAndReceiveBackupPacket(requestingDataSize: Int, address: Int) {
        for (i in 0 until sendReceivePacketReconnectRetries) {
            try {
                requestBackupPacket(requestingDataSize, address)
                receiveBackupPacket(requestingDataSize, address)
                return
            } catch (e: SocketTimeoutException) {
                reconnect()
            }
        }
        throw SocketTimeoutException()
    }

    @Throws(SocketException::class)
    private fun requestBackupPacket(requestingDataSize: Int, address: Int) {
        // The length goes out as one byte, so chunk sizes must fit in a Byte; the default of 64
        // does.
        val cmd = BackupRequestDataCommand(
            section, address, requestingDataSize.toByte()
        )
        // Each failed send rebuilds the connection before the next try; after 15 failures the
        // chunk is abandoned with SocketException.
        for (i in 0 until sendPacketRetries) {
            try {
                connection.sendPacket(packetBuilder.getPacket(cmd))
                return
            } catch (e: SocketException) {
                reconnect()
            }
        }
        throw SocketException("Unable to send packet binary backup packet")
    }

    @Throws(
        AddressOutOfOrderException::class,
        LengthException::class,
        OffsetOversizeException::class,
        RestoreCRCMismatchException::class,
        StoppedByAppException::class,
        WriteNVMException::class,
        SocketTimeoutException::class
    )
    // Reads up to 15 messages, skipping timeouts, parse errors, unrelated messages and Acks for
    // the wrong chunk, which make handleAck throw IncorrectPacketException that is caught here. A
    // socket error also rebuilds the connection. Nak codes NONE_ERROR, PACKET_CRC_ERROR and
    // TIMEOUT_ERROR only log and keep waiting; the handlers for the other codes throw. Running out
    // of attempts raises SocketTimeoutException so the caller requests the chunk again.
    private fun receiveBackupPacket(requestingDataSize: Int, address: Int): Boolean {
        for (i in 0 until receivePacketRetries) {
            try {
                when (val hubMessage = connection.receiveMessage(receivePacketRetries, any(Ack::class, Nak::class))) {
                    is Ack -> return handleAck(hubMessage, requestingDataSize, address)
                    is Nak -> handleNak(hubMessage)
                    else -> logger.d("Received invalid message: $hubMessage")
                }
            } catch (e: SocketTimeoutException) {
                logger.d("receiveBackupPacket: $e")
            } catch (e: ParseException) {
                logger.d("receiveBackupPacket: $e")
            } catch (e: SocketException) {
                logger.d("receiveBackupPacket: $e")
                reconnect()
            } catch (e: IncorrectPacketException) {
                logger.d("receiveBackupPacket: $e")
            }
        }
        throw SocketTimeoutException()
    }

    private fun ensureReceivedRightPacket(response: Ack, expectedDataSize: Int, expectedAddress: Int): Boolean {
        // A reply matches when it is for the requested address and carries exactly the bytes that
        // were asked for. Shorter replies are rejected.
        return expectedDataSize == response.binaryDataLength && expectedAddress == response.address
    }

    // Writes at the offset the Ack names; handleAck has already matched address and length to the
    // request, so writes stay below size and inside the buffer.
    private fun copyDataToBuffer(response: Ack) {
        logger.d("Address : ${response.address} to ${response.address + response.binaryDataLength}")
        for (b in 0 until response.binaryDataLength) {
            buffer[response.address + b] = response.data[b]
        }
    }

    // The buffer may be larger than size; bytes past size are never written.
    private fun checkBufferSize() {
        if (buffer.size < size) {
            throw IllegalStateException("Buffer size should be equal or greater that size")
        }
    }

    // Returns true unless the matching Ack is flagged as end of file.
    @Throws(IncorrectPacketException::class)
    private fun handleAck(response: Ack, expectedDataSize: Int, expectedAddress: Int): Boolean {
        if (!ensureReceivedRightPacket(response, expectedDataSize, expectedAddress)) {
            throw IncorrectPacketException("Incorrect packet")
        } else {
            copyDataToBuffer(response)
            return !response.isEndOfFile
        }
    }

    @Throws(
        AddressOutOfOrderException::class,
        LengthException::class,
        OffsetOversizeException::class,
        RestoreCRCMismatchException::class,
        StoppedByAppException::class,
        WriteNVMException::class
    )
    private fun handleNak(response: Nak) {
        when (response.nak) {
            NakAppBackupRestoreMezzoData.NONE_ERROR -> handleNoneError()
            NakAppBackupRestoreMezzoData.PACKET_CRC_ERROR -> handleCrcError()
            NakAppBackupRestoreMezzoData.ADDRESS_ERROR -> handleAddressError()
            NakAppBackupRestoreMezzoData.LENGTH_ERROR -> handleLengthError()
            NakAppBackupRestoreMezzoData.TIMEOUT_ERROR -> handleTimeoutError()
            NakAppBackupRestoreMezzoData.WRITE_NVM_ERROR -> handleWriteNvmError()
            NakAppBackupRestoreMezzoData.OFFSET_OVER_SIZE_ERROR -> handleOffsetOversizeError()
            NakAppBackupRestoreMezzoData.STOPPED_BY_APP -> handleStoppedByAppError()
            NakAppBackupRestoreMezzoData.RESTORE_CRC_MISMATCH_ERROR -> handleRestoreCRCMismatchError()
        }
    }

    private fun handleNoneError() {
        logger.d("None error occurred.")
    }

    private fun handleCrcError() {
        logger.d("CRC error occurred.")
    }

    @Throws(AddressOutOfOrderException::class)
    private fun handleAddressError(): Nothing {
        logger.d("Address error occurred.")
        throw AddressOutOfOrderException()
    }

    @Throws(LengthException::class)
    private fun handleLengthError() {
        logger.d("Length error occurred.")
        throw LengthException()
    }

    private fun handleTimeoutError() {
        logger.d("Timeout error received.")
    }

    @Throws(WriteNVMException::class)
    private fun handleWriteNvmError() {
        logger.d("Write nvm error occurred.")
        throw WriteNVMException()
    }

    @Throws(OffsetOversizeException::class)
    private fun handleOffsetOversizeError() {
        logger.d("Offset oversize error occurred.")
        throw OffsetOversizeException()
    }

    @Throws(StoppedByAppException::class)
    private fun handleStoppedByAppError() {
        logger.d("Stopped by app error occurred.")
        throw StoppedByAppException()
    }

    @Throws(RestoreCRCMismatchException::class)
    private fun handleRestoreCRCMismatchError() {
        logger.d("Restore CRC mismatch error occurred.")
        throw RestoreCRCMismatchException()
    }

    // Tries up to 3 times to close the current connection and open a new one to mezzoEndpoint,
    // stopping at the first success. Errors, including those from close, are logged and not
    // rethrown, so the field keeps whatever connection it last held.
    private fun reconnect() {
        for (i in 0 until sendReceivePacketReconnectRetries) {
            try {
                logger.d("Reconnect (${i + 1}/$sendReceivePacketReconnectRetries)")
                connection.close()
                connection = RawSocketBinaryHubConnection(mezzoEndpoint)
                break
            } catch (e: Exception) {
                logger.d("Error, while retry", e)
            }
        }
    }
}
