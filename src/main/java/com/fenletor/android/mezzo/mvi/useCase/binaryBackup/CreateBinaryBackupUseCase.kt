/*
 * Runs the binary backup processor against the hub's stored address and passes its progress to
 * onProgress. It then writes both returned buffers as two fixed-name entries of a zip in the cache
 * directory and uploads that file. The restore use case looks for exactly these entry names.
 */
package com.fenletor.android.mezzo.mvi.useCase.binaryBackup

import android.content.Context
import com.fenletor.android.mezzo.api.connection.ClientProvider
import com.fenletor.android.mezzo.api.request.UploadBackupRequest
import com.fenletor.android.mezzo.api.requester.requesters.BinaryBackupApiRequester
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.binarybackup.backup.IBackupOutputHandler
import com.fenletor.mezzo.binarybackup.di.BinaryBackupProcessorFactory
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Reads the Z-Wave and hub backups over the raw hub socket, packs them into one zip archive and
 * uploads it to the cloud, then refreshes the backup list.
 */
class CreateBinaryBackupUseCase(
    private val context: Context,
    private val hubProvider: HubProvider,
    private val clientProvider: ClientProvider,
) {
    private val refreshBinaryBackupsUseCase = RefreshBinaryBackupsUseCase()

    fun createBinaryBackup(onProgress: (Double) -> Unit) {
        // The raw socket reaches the hub only on the local network.
        check(clientProvider.isDirect) { "Backup needs a direct connection to the hub" }
        val hub = hubProvider.requireHub()
        val processor = BinaryBackupProcessorFactory.createBinaryBackupProcessor(
            outputHandler = object : IBackupOutputHandler {
                override fun notifyBackupProgress(progress: Double) = onProgress(progress)
            },
            userAddress = requireNotNull(hub.unitUser) { "No hub user" }.number.toInt(),
            ip = requireNotNull(hub.ip) { "No hub address" },
            port = requireNotNull(hub.port) { "No hub port" }
        )
        val result = processor.run()

        val archive = File(context.cacheDir, BACKUP_ARCHIVE_NAME)
        try {
            ZipOutputStream(archive.outputStream()).use { zip ->
                zip.putNextEntry(ZipEntry(ZWAVE_FILE_NAME))
                // Only the first size bytes are written, so the data array may be longer than the
                // backup it holds.
                zip.write(result.zwave.data, 0, result.zwave.size)
                zip.closeEntry()
                zip.putNextEntry(ZipEntry(MEZZO_FILE_NAME))
                zip.write(result.general.data, 0, result.general.size)
                zip.closeEntry()
            }
            // The upload reads the archive by path, so it must run after use has closed the zip
            // stream.
            BinaryBackupApiRequester.uploadBinaryBackup(UploadBackupRequest(archive.absolutePath))
        } finally {
            // The archive is deleted whether the upload succeeds or throws; the refresh below runs
            // only when it succeeds.
            archive.delete()
        }
        refreshBinaryBackupsUseCase.refreshBackups()
    }

    companion object {
        const val BACKUP_ARCHIVE_NAME = "backup.zip"
        const val ZWAVE_FILE_NAME = "zwave.bin"
        const val MEZZO_FILE_NAME = "mezzo.bin"
    }
}
