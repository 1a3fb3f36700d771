/*
 * Saves a firmware file from a URL and deletes it by name.
 */
package com.fenletor.mezzo.firmwareUpgrade.storages

interface FirmwareStorage {
    suspend fun saveFirmwareFile(
        downloadFileUrl: String, fileName: String
    ): String

    fun deleteFirmwareFile(fileName: String)
}
