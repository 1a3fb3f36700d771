/*
 * Runs a complete binary backup against one endpoint: it enables backup mode, copies the zwave
 * data, copies the EEPROM data, stops backup mode, and then packages both buffers into a result.
 * All steps share one process data object, and its state changes become progress reports for the
 * optional output handler. Each step runs through a wrapper that closes the connection on failure
 * and rethrows, so a failing step skips every step after it.
 */
package com.fenletor.mezzo.binarybackup.backup

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.fenletor.mezzo.binarybackup.exceptions.BinaryBackupException
import com.fenletor.mezzo.binarybackup.exceptions.InternalErrorException
import com.fenletor.mezzo.sharedClient.connection.socket.IpPort
import com.fenletor.mezzo.sharedClient.exceptions.MezzoCoreException

/**
 * Processor should be used for backups of binary data of the mezzo.
 */
internal class BinaryBackupProcessor(
    userAddress: Int,
    private val mezzoEndpoint: IpPort,
    private val outputHandler: IBackupOutputHandler?,
    private val backupSubProcessorFactory: IBackupSubProcessorFactory
) : IBinaryBackupProcessor {

    private val logger = Logger.withTag("BinaryBackupProcessor")
    /**
     * This is initialized after logger and the constructor properties, so the bound listener can
     * use them. The initial Start state bypasses the setter and is never reported.
     */
    private val backupData: BackupProcessData = BackupProcessData(
        state = State.Start,
        userAddress = userAddress,
        mezzoEndpoint = mezzoEndpoint,
        stateChangedListener = this::onStateChanged
    )

    /**
     * Backups the mezzo binary data.
     * This operation is lengthy ==> should be launched on non main thread.
     */
    public override fun run(): BinaryBackupProcessorResult {
        // Checking the severity first avoids reading the endpoint when debug output is off.
        if (logger.config.minSeverity.compareTo(Severity.Debug) <= 0) {
            val mezzoIp = mezzoEndpoint.ip
            val mezzoPort = mezzoEndpoint.port
            logger.d{"Starting backup of mezzo ($mezzoIp:$mezzoPort)"}
        }

        // The order matters because later steps read what earlier ones stored in backupData. An
        // exception here means none of the following steps run, including stopping backup mode.
        startBackupProcess()
        backupZwave()
        backupEeprom()
        stopBackupMode()
        return buildResult()
    }

    private fun startBackupProcess() {
        run {
            backupSubProcessorFactory.createEnableBackupModeProcessor(backupData).process()
        }
    }

    private fun backupZwave() {
        run {
            backupSubProcessorFactory.createZwaveBackupProcessor(backupData).process()
        }
    }

    private fun backupEeprom() {
        run {
            backupSubProcessorFactory.createEepromBackupProcessor(backupData).process()
        }
    }

    private fun stopBackupMode() {
        run {
            backupSubProcessorFactory.createStopBackupModeProcessor(backupData).process()
        }
    }

    /**
     * Splits overall progress into halves: zwave progress p maps to 0.5 * p, and EEPROM progress
     * maps to 0.5 + 0.5 * p. For example, EEPROM at 0.6 reports 0.8.
     */
    private fun onStateChanged(state: State) {
        when (state) {
            is State.BackupZwave -> outputHandler?.notifyBackupProgress(percentOneSection * state.progress)
            is State.BackupEeprom -> outputHandler?.notifyBackupProgress(progressZwaveSection + percentOneSection * state.progress)

            else -> {
                if (logger.config.minSeverity.compareTo(Severity.Debug) <= 0) {
                    logger.d { "received state: $state" }

                }
            }
        }
    }

    /**
     * Throws InternalErrorException if either buffer was never filled. The EEPROM backup becomes
     * the result's general entry.
     */
    private fun buildResult(): BinaryBackupProcessorResult {
        return BinaryBackupProcessorResult(
            Backup(
                backupData.zwaveDataSize,
                backupData.zwaveBackup ?: throw InternalErrorException("zwave backup should be not null")
            ),
            Backup(
                backupData.eerpromDataSize,
                backupData.eepromBackup ?: throw InternalErrorException("Eeprom backup should be not null")
            )
        )
    }

    /**
     * Core errors are rethrown unchanged. Any other Throwable is replaced by a
     * BinaryBackupException that carries its message, cause and class. A failure while closing is
     * only logged, so it cannot hide the original error.
     */
    private fun run(code: () -> Unit) {
        try {
            code()
        } catch (e: MezzoCoreException) {
            try {
                backupData.hubConnection?.close()
            } catch (e: Throwable) {
                if (logger.config.minSeverity.compareTo(Severity.Debug) <= 0) {
                    logger.d { "Unable to close socket" }
                }
            }
            throw e
        } catch (e: Throwable) {
            val exception = BinaryBackupException(
                "Unknown error. Message: ${e.message}, cause: ${e.cause}, error class: ${e::class}"
            )

            try {
                backupData.hubConnection?.close()
            } catch (e: Throwable) {
                if (logger.config.minSeverity.compareTo(Severity.Debug) <= 0) {
                    logger.d { "Unable to close socket" }
                }
            }

            throw exception
        }
    }

    companion object {
        private const val percentOneSection = 0.5
        private const val progressZwaveSection = 0.5
    }
}
