/*
 * Decodes the Base64 archive of the requested backup and writes its two known entries to cache
 * files named like those entries. It then hands their paths to the restore processor, which
 * reports to the given output handler. Entries with any other name are skipped.
 */
package com.fenletor.android.mezzo.mvi.useCase.binaryBackup

import android.content.Context
import android.util.Base64
import com.fenletor.android.mezzo.api.requester.requesters.BinaryBackupApiRequester
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.binarybackup.di.BinaryBackupProcessorFactory
import com.fenletor.mezzo.binarybackup.restore.IRestoreOutputHandler
import java.io.File
import java.util.zip.ZipInputStream

/**
 * Downloads a cloud backup, unpacks its Z-Wave and hub files and sends them to the hub over the
 * raw hub socket: first the Z-Wave file, then the hub file.
 */
class RestoreFromBackupUseCase(
    private val context: Context,
    private val hubProvider: HubProvider,
) {

    enum class BinaryRestoreStep { FIRST, SECOND }

    fun startRestore(backupId: Int, outputHandler: IRestoreOutputHandler) {
        val hub = hubProvider.requireHub()
        val archive = Base64.decode(BinaryBackupApiRequester.getBinaryBackup(backupId).backupArchive, Base64.DEFAULT)
        val zWaveFile = File(context.cacheDir, CreateBinaryBackupUseCase.ZWAVE_FILE_NAME)
        val mezzoFile = File(context.cacheDir, CreateBinaryBackupUseCase.MEZZO_FILE_NAME)
        try {
            ZipInputStream(archive.inputStream()).use { zip ->
                generateSequence { zip.nextEntry }.forEach { entry ->
                    when (entry.name) {
                        CreateBinaryBackupUseCase.ZWAVE_FILE_NAME -> zWaveFile.writeBytes(zip.readBytes())
                        CreateBinaryBackupUseCase.MEZZO_FILE_NAME -> mezzoFile.writeBytes(zip.readBytes())
                    }
                }
            }
            // An archive missing either entry fails here, before anything is sent to the hub.
            check(zWaveFile.exists() && mezzoFile.exists()) { "Backup file is corrupted." }
            BinaryBackupProcessorFactory.createBinaryRestoreProcessor(
                outputHandler = outputHandler,
                userAddress = requireNotNull(hub.unitUser) { "No hub user" }.number.toInt(),
                zWaveFilePath = zWaveFile.absolutePath,
                mezzoFilePath = mezzoFile.absolutePath,
                ip = requireNotNull(hub.ip) { "No hub address" },
                port = requireNotNull(hub.port) { "No hub port" }
            ).run()
        } finally {
            // Both cache files are deleted whether the restore ends or throws, which frees their
            // fixed names for the next run.
            zWaveFile.delete()
            mezzoFile.delete()
        }
    }
}
