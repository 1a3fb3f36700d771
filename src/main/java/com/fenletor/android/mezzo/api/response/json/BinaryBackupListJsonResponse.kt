/*
 * Maps the binary_backups key into a list of backup summaries that each hold an id and a creation
 * date, without archive content.
 */
package com.fenletor.android.mezzo.api.response.json

import com.google.gson.annotations.SerializedName
import java.util.Date

class BinaryBackupListJsonResponse : BaseJsonResponse() {

    @SerializedName("binary_backups")
    var list: ArrayList<BinaryBackup>? = null

    class BinaryBackup {
        @SerializedName("id")
        var id: Long = 0

        @SerializedName("created_at")
        lateinit var createdAt: Date
    }

}
