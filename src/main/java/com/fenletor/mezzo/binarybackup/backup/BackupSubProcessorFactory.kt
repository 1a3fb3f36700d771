/*
 * Supplies the four backup steps, each bound to the shared process data. Every call returns a new
 * processor, and the zwave and EEPROM processors come from factory functions in the processors
 * package.
 */
package com.fenletor.mezzo.binarybackup.backup

import com.fenletor.mezzo.binarybackup.backup.processors.EnableBackupModeProcessor
import com.fenletor.mezzo.binarybackup.backup.processors.StopBackupModeProcessor
import com.fenletor.mezzo.binarybackup.backup.processors.createEepromBackupProcessor as createEepromProcessor
import com.fenletor.mezzo.binarybackup.backup.processors.createZwaveBackupProcessor as createZwaveProcessor

internal class BackupSubProcessorFactory: IBackupSubProcessorFactory {
    override fun createEnableBackupModeProcessor(backupData: BackupProcessData): IBackupSubProcessor {
        return EnableBackupModeProcessor(backupData)
    }

    override fun createZwaveBackupProcessor(backupData: BackupProcessData): IBackupSubProcessor {
        return createZwaveProcessor(backupData)
    }

    override fun createEepromBackupProcessor(backupData: BackupProcessData): IBackupSubProcessor {
        return createEepromProcessor(backupData)
    }

    override fun createStopBackupModeProcessor(backupData: BackupProcessData): IBackupSubProcessor {
        // Each stop processor gets its own new packet builder, which holds no state.
        return StopBackupModeProcessor(backupData, BackupPacketBuilder())
    }
}
