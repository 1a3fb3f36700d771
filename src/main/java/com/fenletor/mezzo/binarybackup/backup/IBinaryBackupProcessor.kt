package com.fenletor.mezzo.binarybackup.backup

import com.fenletor.mezzo.binarybackup.exceptions.BinaryBackupException
import com.fenletor.mezzo.sharedClient.exceptions.MezzoCoreException

/**
 * Interface to start Binary Backup process.
 */
interface IBinaryBackupProcessor {

    /**
     * Launch binary backup process.
     * This method will wait until the end of backup process and return result [BinaryBackupProcessorResult]
     */
    @Throws(BinaryBackupException::class, MezzoCoreException::class)
    fun run(): BinaryBackupProcessorResult
}
