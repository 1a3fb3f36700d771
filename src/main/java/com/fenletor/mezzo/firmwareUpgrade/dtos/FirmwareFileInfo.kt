/*
 * Value holding a firmware file's download URL, name and version label.
 */
package com.fenletor.mezzo.firmwareUpgrade.dtos

data class FirmwareFileInfo(
        val fileUrl: String,
        val fileName: String,
        val versionName: String,
)
