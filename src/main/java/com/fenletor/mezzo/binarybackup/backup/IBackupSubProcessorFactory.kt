/*
 * Builds the four backup steps: enabling backup mode, copying EEPROM, copying Z-Wave data and
 * stopping backup mode, each sharing one BackupProcessData.
 */
package com.fenletor.mezzo.binarybackup.backup

internal interface IBackupSubProcessorFactory {
    fun createEnableBackupModeProcessor(backupData: BackupProcessData): IBackupSubProcessor
    fun createEepromBackupProcessor(backupData: BackupProcessData): IBackupSubProcessor
    fun createZwaveBackupProcessor(backupData: BackupProcessData): IBackupSubProcessor
    fun createStopBackupModeProcessor(backupData: BackupProcessData): IBackupSubProcessor
}
