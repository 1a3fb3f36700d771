/*
 * Puts the hub into backup mode. It replaces any earlier hub connection with a new raw socket,
 * sends the enter-backup command and reads back the hub's backup status, retrying the whole
 * exchange when it times out. Progress is published through backupData.state, and the corrected
 * Z-Wave and EEPROM sizes are written back into the shared backupData.
 */
package com.fenletor.mezzo.binarybackup.backup.processors

import co.touchlab.kermit.Logger
import com.fenletor.mezzo.binarybackup.backup.BackupProcessData
import com.fenletor.mezzo.binarybackup.backup.IBackupSubProcessor
import com.fenletor.mezzo.binarybackup.backup.State
import com.fenletor.mezzo.binarybackup.exceptions.BinaryBackupStatusException
import com.fenletor.mezzo.sharedClient.connection.RawSocketHubConnection
import com.fenletor.mezzo.sharedClient.connection.SingleHubMessageFilter
import com.fenletor.mezzo.sharedClient.connection.receiveMessage
import com.fenletor.mezzo.sharedClient.exceptions.SocketTimeoutException
import com.fenletor.mezzo.sharedClient.message.request.ZWaveCommand
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ZWave

internal class EnableBackupModeProcessor(
    private var backupData: BackupProcessData
) : IBackupSubProcessor {

    private val logger = Logger.withTag("EnableBackupModeProcessor")

    override fun process() {
        logger.d("Backup: enable backup process")
        // The state is set before each phase, so an exception leaves it naming the phase that
        // failed.
        backupData.state = State.ConnectionSetup
        openConnection()
        backupData.state = State.EnableBackupMode
        enableBackupModeWithRetries()
    }

    private fun openConnection() {
        // Any earlier connection is closed before its reference is overwritten by the new one.
        backupData.closeConnectionIfExist()
        backupData.hubConnection = RawSocketHubConnection(
            address = backupData.mezzoEndpoint,
            userAddress = backupData.userAddress
        ).apply {
            // The 5000 ms read timeout is set before the connection is stored, so every receive
            // below already uses it.
            setReadTimeout(backupModeMessageReceiveTimeoutMillis)
        }
    }

    private fun enableBackupModeWithRetries() {
        // Only SocketTimeoutException triggers another attempt, so a not-ready status or any other
        // error escapes at once. After 5 timed-out attempts a new SocketTimeoutException is
        // thrown, which drops the last caught one.
        repeat(enableBackupModeRepeats) {
            try {
                enableBackupMode()
                return //success
            } catch (e: SocketTimeoutException) {
                //continue
            }
        }
        throw SocketTimeoutException()
    }

    private fun enableBackupMode() {
        backupData.hubConnectionRequired.sendCommand(
            ZWaveCommand.EnterBackupModeCommand(backupData.userAddress)
        )
        val mezzoBackupStatus = backupData.hubConnectionRequired.receiveMessage(
            repeats = backupModeMessageReceiveRepeats,
            predicate = SingleHubMessageFilter(ZWave.MezzoBackupStatus::class)
        )
        if (!mezzoBackupStatus.isReadyForRestore) {
            throw BinaryBackupStatusException("Mezzo is not ready for backup mode")
        }

        // The sizes are stored only after the ready check passes, so a failed attempt leaves them
        // unchanged.
        backupData.zwaveDataSize = mezzoBackupStatus.zWaveDataSize.correctBackupSize()
            .also { logger.d("Zwave backup size: $it") }
        backupData.eerpromDataSize = mezzoBackupStatus.eerpromDataSize.correctBackupSize()
            .also { logger.d("Eeprom backup size: $it") }
    }

    /**
     * Example: a reported size of 1023 becomes 1024.
     */
    private fun Int.correctBackupSize(): Int {
        // The reported size is one less than the actual file size
        return this + 1
    }

    companion object {
        private const val backupModeMessageReceiveRepeats = 5
        private const val backupModeMessageReceiveTimeoutMillis = 5000
        private const val enableBackupModeRepeats = 5
    }
}
