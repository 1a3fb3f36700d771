package com.fenletor.android.mezzo.api.request

/**
 * The path of the backup archive to upload.
 */
data class UploadBackupRequest(
    val filePath: String
)
