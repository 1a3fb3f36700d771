/*
 * Stages of a backup run; the two copy stages carry progress values.
 */
package com.fenletor.mezzo.binarybackup.backup

sealed class State {
    object Start : State()
    object ConnectionSetup : State()
    object EnableBackupMode : State()
    data class BackupEeprom(val progress: Double) : State()
    data class BackupZwave(val progress: Double) : State()
}
