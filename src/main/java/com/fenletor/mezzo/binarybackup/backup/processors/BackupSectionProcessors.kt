/*
 * Set up the receivers for the Z-Wave and EEPROM sections of a backup. Each one allocates a zeroed
 * buffer of the section size and stores it in BackupProcessData, so the bytes are reachable there
 * once the processor has run. Each also maps the byte counts reported by the receiver to
 * fractional progress on backupData.state. The Z-Wave variant closes any existing hub connection
 * and opens its own with a 100 ms read timeout; the EEPROM variant reuses the connection already
 * held in backupData.
 */
package com.fenletor.mezzo.binarybackup.backup.processors

import com.fenletor.mezzo.binarybackup.backup.BackupPacketBuilder
import com.fenletor.mezzo.binarybackup.backup.BackupProcessData
import com.fenletor.mezzo.binarybackup.backup.State
import com.fenletor.mezzo.sharedClient.connection.RawSocketBinaryHubConnection
import com.fenletor.mezzo.sharedClient.connection.socket.IpPort
import com.fenletor.mezzo.sharedClient.message.response.binarycommands.model.Section

/**
 * Create a file receiver processor for Zwave Data
 */
internal fun createZwaveBackupProcessor(backupData: BackupProcessData): BackupFileReceiverProcessor {
    val zwaveBackup = ByteArray(backupData.zwaveDataSize).also {
        it.fill(0)
    }
    backupData.zwaveBackup = zwaveBackup
    backupData.hubConnection?.close()
    val hubConnection = openBinaryHubConnection(backupData.mezzoEndpoint)
    // Progress example: 64 of 256 bytes received sets State.BackupZwave(0.25).
    return BackupFileReceiverProcessor(
        size = backupData.zwaveDataSize,
        buffer = zwaveBackup,
        section = Section.Z_WAVE,
        connection = hubConnection,
        packetBuilder = BackupPacketBuilder(),
        progressListener = { progress ->
            backupData.state = State.BackupZwave(progress.toDouble().div(backupData.zwaveDataSize))
        },
        mezzoEndpoint = backupData.mezzoEndpoint,
    )
}

/**
 * Create a file receiver processor for Eprom Data
 */
internal fun createEepromBackupProcessor(backupData: BackupProcessData): BackupFileReceiverProcessor {
    val eepromBackup = ByteArray(backupData.eerpromDataSize).also {
        it.fill(0)
    }
    backupData.eepromBackup = eepromBackup
    // hubConnectionRequired is passed as it is; process still closes and replaces it before the
    // first request.
    return BackupFileReceiverProcessor(
        size = backupData.eerpromDataSize,
        buffer = eepromBackup,
        section = Section.EPROM,
        connection = backupData.hubConnectionRequired,
        packetBuilder = BackupPacketBuilder(),
        progressListener = { progress ->
            backupData.state = State.BackupEeprom(progress.toDouble().div(backupData.eerpromDataSize))
        },
        mezzoEndpoint = backupData.mezzoEndpoint,
    )
}

/**
 * Only the Z-Wave path uses this helper.
 */
private fun openBinaryHubConnection(mezzoEndpoint: IpPort): RawSocketBinaryHubConnection {
    val connection = RawSocketBinaryHubConnection(mezzoEndpoint)
    connection.setReadTimeout(BackupFileReceiverProcessor.defaultSocketReadTimeoutMillis)
    return connection
}
