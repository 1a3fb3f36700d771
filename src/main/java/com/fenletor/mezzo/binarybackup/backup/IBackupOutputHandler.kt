/*
 * Receives backup progress values reported while a backup runs.
 */
package com.fenletor.mezzo.binarybackup.backup

interface IBackupOutputHandler {
    fun notifyBackupProgress(progress: Double)
}
