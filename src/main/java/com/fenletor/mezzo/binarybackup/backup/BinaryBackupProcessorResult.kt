/*
 * Pairs the zwave backup with the general backup built from EEPROM data.
 */
package com.fenletor.mezzo.binarybackup.backup

public class BinaryBackupProcessorResult(
    public val zwave: Backup,
    public val general: Backup
)
