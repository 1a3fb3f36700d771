/*
 * Describes one firmware file with its URL and file name; Gson fills versionCode from the JSON key
 * software_version.
 */
package com.fenletor.android.mezzo.api.response.json

import com.google.gson.annotations.SerializedName

class FirmwareAttachment(
    val id: Int,
    val displayTitle: String,
    @SerializedName("software_version")
    val versionCode: String,
    val url: String,
    val fileName: String,
    val systemId: String,
    val createdAt: String
)
