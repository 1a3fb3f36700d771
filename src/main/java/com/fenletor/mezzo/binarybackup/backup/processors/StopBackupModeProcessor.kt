/*
 * Ends a backup session by sending the stop-backup packet over the current hub connection and then
 * closing that connection. Sending is best effort: a MezzoCoreException is swallowed, so the
 * connection is still closed afterwards.
 */
package com.fenletor.mezzo.binarybackup.backup.processors

import co.touchlab.kermit.Logger
import com.fenletor.mezzo.binarybackup.backup.BackupPacketBuilder
import com.fenletor.mezzo.binarybackup.backup.BackupProcessData
import com.fenletor.mezzo.binarybackup.backup.IBackupSubProcessor
import com.fenletor.mezzo.sharedClient.exceptions.MezzoCoreException

internal class StopBackupModeProcessor(
    private val backupProcessData: BackupProcessData,
    private val packetBuilder: BackupPacketBuilder
) : IBackupSubProcessor {

    private val logger = Logger.withTag("StopBackupModeProcessor")

    override fun process() {
        logger.d("stop backup process")
        sendStopCommand()
        disconnect()
    }

    private fun sendStopCommand() {
        try {
            backupProcessData.hubConnectionRequired
                .sendPacket(packetBuilder.getPacket(StopBackupModeCommand()))
        } catch (ignored: MezzoCoreException) {
            //do nothing, end work silently
        }
    }

    /**
     * Does nothing when no connection was ever opened.
     */
    private fun disconnect() {
        backupProcessData.hubConnection?.close()
    }
}
