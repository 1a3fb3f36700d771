/*
 * Holds the id and creation date returned after a binary backup is created, with no archive
 * content.
 */
package com.fenletor.android.mezzo.api.response.json

import com.google.gson.annotations.SerializedName
import java.util.Date

class CreateBinaryBackupJsonResponse : BaseJsonResponse() {

    @SerializedName(ID_FIELD_NAME)
    var id: Long = 0
        /**
         * A private setter keeps the value read-only to callers, while reflection-based JSON
         * parsing can still fill the field.
         */
        private set

    @SerializedName(CREATED_AT_FIELD_NAME)
    var createdAt: Date? = null
        private set

    companion object {
        private const val ID_FIELD_NAME = "id"
        private const val CREATED_AT_FIELD_NAME = "created_at"
    }
}
