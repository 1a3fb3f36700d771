/*
 * Pairs the progress of both restore files.
 */
package com.fenletor.mezzo.binarybackup.restore

data class BinaryRestoreProgress(val zWaveFileProgress: BinaryRestoreFileProgress,
                                 val mezzoFileProgress: BinaryRestoreFileProgress)
