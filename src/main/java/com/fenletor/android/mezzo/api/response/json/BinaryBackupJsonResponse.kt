/*
 * Maps one binary backup record from JSON: its id, creation date and archive content; mutable
 * properties with defaults leave 0 or null when a key is absent.
 */
package com.fenletor.android.mezzo.api.response.json

import com.google.gson.annotations.SerializedName
import java.util.Date

class BinaryBackupJsonResponse : BaseJsonResponse() {

    @SerializedName(ID_FIELD_NAME)
    var id: Long = 0

    @SerializedName(CREATED_AT_FIELD_NAME)
    var createdAt: Date? = null

    /**
     * The archive arrives as a base64 string under the base64_backup key.
     */
    @SerializedName(BACKUP_ARCHIVE_FIELD_NAME)
    var backupArchive: String? = null

    /**
     * Key names live in constants so each annotation names its key in one place.
     */
    companion object {
        private const val ID_FIELD_NAME = "id"
        private const val BACKUP_ARCHIVE_FIELD_NAME = "base64_backup"
        private const val CREATED_AT_FIELD_NAME = "created_at"
    }

}
