/*
 * Builds backup and restore processors from plain connection values. It wraps ip and port into a
 * single IpPort endpoint, so callers never touch the concrete processor classes.
 */
package com.fenletor.mezzo.binarybackup.di

import com.fenletor.mezzo.binarybackup.backup.BackupSubProcessorFactory
import com.fenletor.mezzo.binarybackup.backup.BinaryBackupProcessor
import com.fenletor.mezzo.binarybackup.backup.IBackupOutputHandler
import com.fenletor.mezzo.binarybackup.backup.IBinaryBackupProcessor
import com.fenletor.mezzo.binarybackup.restore.BinaryRestoreProcessor
import com.fenletor.mezzo.binarybackup.restore.IBinaryRestoreProcessor
import com.fenletor.mezzo.binarybackup.restore.IRestoreOutputHandler
import com.fenletor.mezzo.sharedClient.connection.socket.IpPort

object BinaryBackupProcessorFactory {
    /**
     * The output handler may be null here, and each call gets its own new
     * BackupSubProcessorFactory.
     */
    fun createBinaryBackupProcessor(
        outputHandler: IBackupOutputHandler?,
        userAddress: Int,
        ip: String,
        port: Int
    ): IBinaryBackupProcessor {
        return BinaryBackupProcessor(
            userAddress = userAddress,
            mezzoEndpoint = IpPort(ip, port),
            outputHandler = outputHandler,
            backupSubProcessorFactory = BackupSubProcessorFactory(),
        )
    }

    /**
     * Unlike backup, restore needs a non-null handler, and the two file paths are passed through
     * unchanged.
     */
    fun createBinaryRestoreProcessor(
        outputHandler: IRestoreOutputHandler,
        userAddress: Int,
        zWaveFilePath: String,
        mezzoFilePath: String,
        ip: String,
        port: Int
    ): IBinaryRestoreProcessor {
        return BinaryRestoreProcessor(
            mezzoEndpoint = IpPort(ip, port),
            outputHandler = outputHandler,
            zWaveFilePath = zWaveFilePath,
            mezzoFilePath = mezzoFilePath,
            userAddress = userAddress
        )
    }
}
