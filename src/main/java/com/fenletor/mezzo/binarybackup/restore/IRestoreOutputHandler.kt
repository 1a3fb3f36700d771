/*
 * Receives restore milestones, progress for each file, fatal errors and completion from the
 * processor.
 */
package com.fenletor.mezzo.binarybackup.restore

interface IRestoreOutputHandler {
    fun notifySwitchedToRestoreMode()

    fun notifyZWaveFileProgress(progress: BinaryRestoreFileProgress)

    fun notifyMezzoFileProgress(progress: BinaryRestoreFileProgress)

    fun notifyFatalError(message: String)

    fun notifyFinished()
}
