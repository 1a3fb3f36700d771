/*
 * One step of a backup run, executed by calling process.
 */
package com.fenletor.mezzo.binarybackup.backup

internal interface IBackupSubProcessor {
    fun process()
}
