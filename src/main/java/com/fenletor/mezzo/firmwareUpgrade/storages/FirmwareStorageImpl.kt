/*
 * Stores firmware files in the app's external files directory. Saving and deleting share
 * getFilePath, so a name maps to the same path in both. Downloads stream into a .part file that is
 * renamed only after the copy ends, and an existing file is returned without downloading.
 */
package com.fenletor.mezzo.firmwareUpgrade.storages

import android.content.Context
import co.touchlab.kermit.Logger
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FirmwareStorageImpl(
    context: Context
) : FirmwareStorage {

    private val externalStorage = context.getExternalFilesDir(null)

    override suspend fun saveFirmwareFile(
        downloadFileUrl: String,
        fileName: String
    ): String {
        val filePath = getFilePath(fileName)
        val file = File(filePath)
        // An existing regular file is reused as is, while a directory with that name is an error.
        if (file.exists()) {
            if (file.isFile) {
                Logger.d("Firmware file $fileName already exists")
                return filePath
            } else throw IllegalStateException("The file exists and is a directory")
        } else {
            // For "/ext" and "fw.bin" the temp path is "/ext/fw.bin.part", so an interrupted copy
            // leaves only this file and not the final one.
            val tempFile = File("$filePath.part")
            withContext(Dispatchers.IO) {
                URL(downloadFileUrl).openStream()
            }.use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            }
            if (!tempFile.renameTo(file)) throw IllegalStateException("Cannot move the firmware file $fileName")
            Logger.d("The firmware file $fileName download successfully")
            return filePath
        }
    }

    override fun deleteFirmwareFile(fileName: String) {
        // delete returns false for a missing file, and that outcome is only logged, never thrown.
        val result = File(getFilePath(fileName)).delete()
        Logger.d(
            if (result) {
                "Firmware file $fileName was deleted"
            } else {
                "Cannot delete the old firmware file: $fileName"
            }
        )
    }


    private fun getFilePath(
        fileName: String
    ) = externalStorage?.let {
        return@let it.absolutePath + File.separator + fileName
    } ?: throw IllegalStateException(Throwable("ExternalFilesDir is incorrect"))

}
