/*
 * Maps a time zone lookup result; each field has an explicit SerializedName equal to its own name,
 * so renaming a property keeps its JSON key.
 */
package com.fenletor.android.mezzo.api.response.json

import com.google.gson.annotations.SerializedName

data class GoogleTimeZoneResponse(
        @SerializedName("dstOffset")
        val dstOffset: Int,
        @SerializedName("rawOffset")
        val rawOffset: Int,
        @SerializedName("status")
        val status: String,
        @SerializedName("timeZoneId")
        val timeZoneId: String,
        @SerializedName("timeZoneName")
        val timeZoneName: String
) :BaseJsonResponse()
