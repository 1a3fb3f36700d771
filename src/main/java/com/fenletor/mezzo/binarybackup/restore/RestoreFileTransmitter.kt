/*
 * Drives the restore upload of one file for one section. Packets are taken from the head of the
 * container queue, encoded by RestorePacketBuilder and sent over the hub connection, and each send
 * is followed by a bounded wait for a reply. An ACK for a queued address reports progress and
 * removes that packet, so the loop moves on. A retryable NAK or an unanswered wait leaves the
 * packet at the head of the queue, and it is sent again. The isResponseReceived flag links the
 * response handler to the receive loop and is reset after every wait. Fatal NAK codes, unexpected
 * message types and stop() end the run with an exception.
 */
package com.fenletor.mezzo.binarybackup.restore

import co.touchlab.kermit.Logger
import com.fenletor.mezzo.binarybackup.exceptions.restore.AddressOutOfOrderException
import com.fenletor.mezzo.binarybackup.exceptions.restore.LengthException
import com.fenletor.mezzo.binarybackup.exceptions.restore.OffsetOversizeException
import com.fenletor.mezzo.binarybackup.exceptions.restore.RestoreCRCMismatchException
import com.fenletor.mezzo.binarybackup.exceptions.restore.RestoreModeException
import com.fenletor.mezzo.binarybackup.exceptions.restore.StoppedByAppException
import com.fenletor.mezzo.binarybackup.exceptions.restore.WriteNVMException
import com.fenletor.mezzo.sharedClient.connection.IHubConnection
import com.fenletor.mezzo.sharedClient.exceptions.SocketTimeoutException
import com.fenletor.mezzo.sharedClient.exceptions.parser.CRCException
import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException
import com.fenletor.mezzo.sharedClient.exceptions.parser.UnknownBinaryCommandException
import com.fenletor.mezzo.sharedClient.message.response.binarycommands.model.NakAppBackupRestoreMezzoData
import com.fenletor.mezzo.sharedClient.message.response.binarycommands.model.Section
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.Binary
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.HubMessage

internal class RestoreFileTransmitter(
    private val container: RestoreFileContainer,
    private val section: Section,
    private val hubConnection: IHubConnection,
    private val notify: ((BinaryRestoreFileProgress) -> Unit)
) {

    companion object {
        private const val commonMessageRetries = 1
        private const val finalMessageRetries = 100
    }

    private val logger = Logger.withTag("RestoreFileTransmitter")
    private val packetBuilder = RestorePacketBuilder(section)
    private val responseHandler = ResponseHandler()
    /**
     * Set by the handler when a reply settles the current packet; once set, the remaining receive
     * attempts skip reading.
     */
    private var isResponseReceived: Boolean = false
    private var isStopped: Boolean = false
    private var lastPacketSent: Int = 0

    fun stop() {
        // Checked only at the top of each sendFile iteration, so a packet that has already been
        // sent still gets its full receive wait before the run aborts.
        isStopped = true
    }

    @Throws(RestoreModeException::class)
    fun proceed() {
        sendFile()
    }

    // Waits for a matching response, up to 5 attempts; a socket timeout ends the wait early.
    @Throws(RestoreModeException::class)
    private fun receiveResponse() {
        var retryCount: Int = 0
        // Each pass counts as an attempt, including garbled replies and passes that skip reading
        // after a reply was handled, so at most five messages are read per packet.
        while (retryCount < 5) {
            try {
                try {
                    if (!isResponseReceived) {
                        val message = hubConnection.receiveMessage()
                        responseHandler.handle(message)
                    }
                } catch (e: CRCException) {
                    logger.d("CRC error occurred.")
                } catch (e: ParseException) {
                    logger.d("Parse error occurred.")
                } catch (e: UnknownBinaryCommandException) {
                    logger.d("Unknown binary command occurred!")
                }
                retryCount++
            } catch (e: SocketTimeoutException) {
                break
            }
        }
    }

    @Throws(RestoreModeException::class)
    private fun sendFile() {
        // The loop ends only through ACKs or exceptions: the head packet stays queued and is
        // resent on every iteration until an ACK removes it, with no cap on resends.
        while (container.hasNext()) {
            if (isStopped) throw RestoreModeException("The process of sending file is stopped")
            val next = container.getNext()
            if (next != null) sendPacket(next)
            receiveResponse()
            // Reset so that the wait for the next send starts reading again.
            isResponseReceived = false
        }
    }

    private fun sendPacket(packet: RestoreDataPacket) {
        val packetArray = packetBuilder.getPacket(packet)
        lastPacketSent = packet.offset
        // The final packet is written finalMessageRetries times back to back, with no replies read
        // in between; every other packet is written once.
        val retries = if (packet.isFinal) {
            finalMessageRetries
        } else {
            commonMessageRetries
        }
        for (tries in 0 until retries) {
            hubConnection.sendPacket(packetArray)
        }
    }

    inner class ResponseHandler {
        @Throws(RestoreModeException::class)
        fun handle(response: HubMessage) {
            when (response) {
                is Binary.Restore.Ack -> handleAck(response)
                is Binary.Restore.Nak -> handleNak(response)
                else -> {
                    logger.d("Unknown error occurred!")
                    throw RestoreModeException("Unknown error occurred!")
                }
            }
        }

        private fun handleAck(response: Binary.Restore.Ack) {
            if (!shouldBeHandled(response)) return
            // Progress is reported before removal because notifyDataSent finds the packet through
            // the queue and would get nothing afterwards.
            notifyDataSent(response)
            container.removeFromQueue(response.address)
            isResponseReceived = true
        }

        private fun notifyDataSent(response: Binary.Restore.Ack) {
            val packet = container.getPacketByAddress(response.address) ?: return
            // dataSent carries the bytes covered through the end of this packet, not a percentage.
            // For example, the ACK for offset 64 with 64 bytes reports 128 out of fileSize().
            notify(
                BinaryRestoreFileProgress(
                    dataSent = packet.offset + packet.data.size,
                    fileSize = container.fileSize()
                )
            )
        }

        @Throws(
            AddressOutOfOrderException::class,
            LengthException::class,
            OffsetOversizeException::class,
            RestoreCRCMismatchException::class,
            StoppedByAppException::class,
            WriteNVMException::class
        )
        private fun handleNak(response: Binary.Restore.Nak) {
            if (!shouldBeHandled(response)) return
            when (response.nak) {
                // Only logs and leaves the flag unset, so the receive loop keeps reading for this
                // packet.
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
            // Ends the wait early while the packet stays queued, so the next sendFile pass resends
            // it.
            isResponseReceived = true
            logger.d("CRC error occurred.")
        }

        @Throws(WriteNVMException::class)
        private fun handleWriteNvmError() {
            logger.d("Write nvm error occurred.")
            throw WriteNVMException()
        }

        @Throws(LengthException::class)
        private fun handleLengthError() {
            logger.d("Length error occured.")
            throw LengthException()
        }

        private fun handleTimeoutError() {
            // Handled like a packet CRC NAK: the wait ends and the unacknowledged packet is
            // resent.
            isResponseReceived = true
            logger.d("Timeout error received.")
        }

        @Throws(AddressOutOfOrderException::class)
        private fun handleAddressError() {
            logger.d("Address error occurred.")
            throw AddressOutOfOrderException()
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

        private fun shouldBeHandled(restore: Binary.Restore): Boolean {
            // Replies for another section, or for an offset that is no longer queued such as a
            // duplicate ACK, are ignored and leave the flag untouched.
            return restore.section == section && restore.address in container
        }
    }

}
