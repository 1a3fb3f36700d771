/*
 * Restores a hub from two backup files over a socket connection. proceedBinaryRestore runs the
 * steps in a fixed order. It asks for restore mode and reads the expected sizes from the status
 * report, then loads both files. Next it replaces the text connection with a binary one, transmits
 * the Z-Wave file and then the Mezzo file, and repeats a closing packet. The state field and the
 * current transmitter are shared with stop and are read and changed only under synchronized(this),
 * so stop can be called while run is blocked in a transfer.
 */
package com.fenletor.mezzo.binarybackup.restore

import co.touchlab.kermit.Logger
import com.fenletor.mezzo.binarybackup.exceptions.restore.RestoreModeException
import com.fenletor.mezzo.binarybackup.exceptions.restore.RestoreStatusException
import com.fenletor.mezzo.binarybackup.exceptions.restore.RestoreStatusReportTimeoutException
import com.fenletor.mezzo.binarybackup.exceptions.restore.UnexpectedFileSizeException
import com.fenletor.mezzo.sharedClient.connection.IHubConnection
import com.fenletor.mezzo.sharedClient.connection.RawSocketBinaryHubConnection
import com.fenletor.mezzo.sharedClient.connection.RawSocketHubConnection
import com.fenletor.mezzo.sharedClient.connection.socket.IpPort
import com.fenletor.mezzo.sharedClient.exceptions.SocketTimeoutException
import com.fenletor.mezzo.sharedClient.exceptions.io.IOException
import com.fenletor.mezzo.sharedClient.exceptions.io.SocketException
import com.fenletor.mezzo.sharedClient.exceptions.parser.IllegalUserAddressException
import com.fenletor.mezzo.sharedClient.exceptions.parser.ParseException
import com.fenletor.mezzo.sharedClient.message.request.ZWaveCommand
import com.fenletor.mezzo.sharedClient.message.response.binarycommands.model.Section
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ZWave
import java.util.concurrent.CancellationException

class BinaryRestoreProcessor(
    private val outputHandler: IRestoreOutputHandler,
    private val zWaveFilePath: String,
    private val mezzoFilePath: String,
    private val mezzoEndpoint: IpPort,
    private val userAddress: Int
) : IBinaryRestoreProcessor {
    private val logger = Logger.withTag("BinaryRestoreProcessor")
    /**
     * STOPPED is set by stop and checked before each file send begins.
     */
    enum class RestoreState {
        SENDING_Z_WAVE_FILE,
        SENDING_MEZZO_FILE,
        NONE,
        STOPPED
    }
    /**
     * These stay zero until switchToBinaryRestoreMode copies them from a ready status report, and
     * readFiles must not run before then.
     */
    private var expectedZWaveFileSize: Int = 0
    private var expectedMezzoFileSize: Int = 0

    /**
     * Starts as the user-addressed text connection and is later replaced by the binary one; the
     * finally block closes whichever is current.
     */
    private lateinit var hubConnection: IHubConnection

    private var state = RestoreState.NONE

    /**
     * Each transmitter is assigned under the lock before state names it, so stop only touches an
     * initialized transmitter.
     */
    private lateinit var zWaveFileTransmitter: RestoreFileTransmitter
    private lateinit var mezzoFileTransmitter: RestoreFileTransmitter

    private lateinit var zWaveFileContainer: RestoreFileContainer
    private lateinit var mezzoFileContainer: RestoreFileContainer

    /**
     * Blocks until the restore ends; listed failures go to notifyFatalError, while the
     * CancellationException thrown after stop leaves run uncaught.
     */
    override fun run() {
        proceedBinaryRestore()
    }

    /**
     * Setting STOPPED even from NONE makes a later sendZWaveFile or sendMezzoFile throw instead of
     * starting; a second call only reassigns STOPPED.
     */
    override fun stop() {
        synchronized(this) {
            when (state) {
                RestoreState.SENDING_Z_WAVE_FILE -> zWaveFileTransmitter.stop()
                RestoreState.SENDING_MEZZO_FILE -> mezzoFileTransmitter.stop()
                else -> {
                    // Nothing to stop on this state
                }
            }
            state = RestoreState.STOPPED
        }
    }

    /**
     * Sizes must be known before readFiles, and the binary connection must exist before the
     * transmitters capture hubConnection.
     */
    private fun proceedBinaryRestore() {
        try {
            hubConnection = RawSocketHubConnection(mezzoEndpoint, userAddress)
            switchToBinaryRestoreMode() // enter restore mode and get data sizes
            outputHandler.notifySwitchedToRestoreMode()
            readFiles()
            switchToBinaryConnection() // reopen the socket
            sendZWaveFile() // send z-wave file
            sendMezzoFile() // send mezzo file
            sendRestoreSuccess() // send Y*,
            outputHandler.notifyFinished()
        } catch (e: SocketException) {
            stopAndNotify("connection error")
        } catch (e: IllegalStateException) {
            stopAndNotify("unknown error")
        } catch (e: RestoreModeException) {
            stopAndNotify("protocol error")
        } catch (e: IOException) {
            stopAndNotify("file system error")
        } catch (e: UnexpectedFileSizeException) {
            stopAndNotify("backup file corruption")
        } finally {
            // The check covers a failure inside the RawSocketHubConnection constructor, before any
            // connection was assigned.
            if (::hubConnection.isInitialized) {
                hubConnection.close()
            }
        }
    }

    private fun stopAndNotify(reason: String) {
        // Stopping first halts any running transmitter and marks the state before the error is
        // reported.
        stop()
        outputHandler.notifyFatalError("Restore failed due to $reason")
    }

    private fun readFiles() {
        // The Z-Wave container is sized one above the reported size, so a report of 1000 gives
        // 1001, while the Mezzo container uses the exact size.
        zWaveFileContainer = RestoreFileContainer(zWaveFilePath, expectedZWaveFileSize + 1)
        mezzoFileContainer = RestoreFileContainer(mezzoFilePath, expectedMezzoFileSize)
    }

    private fun switchToBinaryConnection() {
        // The old connection is closed first; the binary connection takes no user address and uses
        // the short read timeout.
        hubConnection.close()
        hubConnection =
            RawSocketBinaryHubConnection(mezzoEndpoint)
        hubConnection.setReadTimeout(binaryReadTimeout)
    }

    private fun switchToBinaryRestoreMode() {
        val restoreStatus = receiveRestoreStatusReport()
        // The sizes are stored only when the hub reports it is ready.
        if (!restoreStatus.isReadyForRestore) {
            throw RestoreStatusException("Hub is not ready for restore mode!")
        }
        expectedZWaveFileSize = restoreStatus.zWaveDataSize
        expectedMezzoFileSize = restoreStatus.eerpromDataSize
    }

    private fun receiveRestoreStatusReport(): ZWave.MezzoRestoreStatus {
        // Each of up to 25 attempts resends the enter command and reads one message. A timeout,
        // parse error, address error, NotImplementedError or other message type uses up that
        // attempt, and after the last one the timeout exception is thrown.
        repeat(restoreStatusReportAttempts) {
            try {
                // This is the connection's address, which shadows the constructor parameter.
                val userAddress = hubConnection.userAddress
                hubConnection.sendCommand(
                    ZWaveCommand.EnterRestoreModeCommand(
                        userAddress
                    )
                )
                val zWaveMessage = hubConnection.receiveMessage()
                if (zWaveMessage is ZWave.MezzoRestoreStatus) {
                    return zWaveMessage
                }
            } catch (e: SocketTimeoutException) {
                logger.d("Waiting for restore status report is timed out...")
            } catch (e: ParseException) {
                logger.d("Unable to parse the received message")
            } catch (e: IllegalUserAddressException) {
                logger.d("Received the unexpected message")
            } catch (e: NotImplementedError) {
                logger.d("Received the unexpected message")
            }
        }
        throw RestoreStatusReportTimeoutException("Restore status report await is timed out.")
    }

    private fun sendZWaveFile() {
        // The check and the state change share one lock, so a concurrent stop either cancels
        // before the send or sees SENDING and stops this transmitter.
        synchronized(this) {
            if (state == RestoreState.STOPPED) {
                throw CancellationException("")
            }

            val callbackType = Section.Z_WAVE
            zWaveFileTransmitter = RestoreFileTransmitter(zWaveFileContainer,
                callbackType,
                hubConnection,
                outputHandler::notifyZWaveFileProgress
            )
            state = RestoreState.SENDING_Z_WAVE_FILE
        }
        // The transfer runs outside the lock so stop can get the lock while it is in progress.
        zWaveFileTransmitter.proceed()
    }

    private fun sendMezzoFile() {
        synchronized(this) {
            if (state == RestoreState.STOPPED) {
                throw CancellationException("")
            }
            val callbackType = Section.EPROM
            mezzoFileTransmitter = RestoreFileTransmitter(mezzoFileContainer,
                callbackType,
                hubConnection,
                outputHandler::notifyMezzoFileProgress
            )
            state = RestoreState.SENDING_MEZZO_FILE
        }
        mezzoFileTransmitter.proceed()
    }

    private fun sendRestoreSuccess() {
        // send Y*,
        repeat(restoreSuccessAttempts) {
            hubConnection.sendPacket(restoreSuccessPacket)
        }
    }

    companion object {
        private const val binaryReadTimeout = 100
        private const val restoreStatusReportAttempts = 25
        private const val restoreSuccessAttempts = 250
        private val restoreSuccessPacket = byteArrayOf(
            89, // Y
            42,
            44
        )
    }
}
