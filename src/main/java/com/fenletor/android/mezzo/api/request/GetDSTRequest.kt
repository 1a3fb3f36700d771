package com.fenletor.android.mezzo.api.request

import com.google.gson.annotations.SerializedName

/**
 * Asks for the time zone and daylight saving start, end and shift of a place.
 */
data class GetDSTRequest(
    @SerializedName("latitude") val lat: Double,
    @SerializedName("longitude") val lng: Double
)
