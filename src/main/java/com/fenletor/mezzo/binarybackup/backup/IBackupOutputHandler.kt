package com.fenletor.mezzo.binarybackup.backup

/**
 * Receives backup progress updates as a Double.
 */
internal interface IBackupOutputHandler {
    fun notifyBackupProgress(progress: Double)
}
