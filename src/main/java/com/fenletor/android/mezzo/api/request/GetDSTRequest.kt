package com.fenletor.android.mezzo.api.request

import com.google.gson.annotations.SerializedName

/**
 * Asks for the daylight saving start and end of a time zone (an IANA id such as "Europe/London").
 */
data class GetDSTRequest(
    @SerializedName("time_zone") val timeZone: String
)
