/*
 * Gson fills these nested classes from the geocoding JSON by their serialized names, and
 * listAddresses turns the results into UserAddress values for the rest of the app.
 */
package com.fenletor.android.mezzo.api.response.json

import com.google.gson.annotations.SerializedName
import com.fenletor.android.mezzo.model.utils.UserAddress

/**
 * The geocoding service's answer: its status and the places found, best match first.
 */
class GeocodeResponseModel(
    @SerializedName("status") val status: String?,
    @SerializedName("results") val results: List<Result>?
) : BaseJsonResponse() {

    /**
     * The order of the results is kept, and a null results list gives an empty list. Each entry
     * takes its latitude and longitude from geometry.location, and a null formatted address is
     * passed as an empty string.
     */
    val listAddresses: List<UserAddress>
        get() = results.orEmpty().map {
            UserAddress(it.geometry.location.lat, it.geometry.location.lng, it.formattedAddress.orEmpty())
        }

    class Result(
        @SerializedName("formatted_address") val formattedAddress: String?,
        @SerializedName("geometry") val geometry: Geometry
    )

    class Geometry(@SerializedName("location") val location: Location)

    class Location(
        @SerializedName("lat") val lat: Double,
        @SerializedName("lng") val lng: Double
    )
}
