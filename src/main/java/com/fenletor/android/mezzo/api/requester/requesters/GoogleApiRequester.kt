/*
 * Each lookup makes one call through makeRequest with the app's maps key, then checks the status
 * string in the answer. Any status the method does not accept throws MezzoApiError, so a refused
 * lookup fails the same way a request error does.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import com.fenletor.android.mezzo.BuildConfig
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.exception.MezzoApiError
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClient
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IGoogleApiRequester
import com.fenletor.android.mezzo.api.requester.service.GoogleMapsApi
import com.fenletor.android.mezzo.api.response.json.GeocodeResponseModel
import com.fenletor.android.mezzo.configuration.onCloudHost
import java.time.ZoneOffset

/**
 * Addresses and time zones of places from the maps web service, with the app's maps key.
 */
object GoogleApiRequester : BaseRestApiRequester<GoogleMapsApi>(), IGoogleApiRequester {

    override val cloudUrl: String = onCloudHost("https://maps.googleapis.com/")

    override val service: GoogleMapsApi = RestClient(cloudUrl).createService(GoogleMapsApi::class.java)

    /** The offset in force now (raw offset plus daylight saving). */
    override fun getTimeZoneByLatLng(lat: Double, lng: Double): ZoneOffset {
        // The timestamp is the current time in whole seconds, so 12,345,678 ms is sent as "12345";
        // it lets the service pick the daylight saving offset in force now.
        val response = makeRequest(
            service.getTimeZoneByLatLng("$lat,$lng", (System.currentTimeMillis() / 1000).toString(), BuildConfig.GOOGLE_MAPS_API_KEY),
            UserActivityType.CLOUD_GET_LOCATION_LAT
        )
        if (response.status != STATUS_OK) throw MezzoApiError("Time zone lookup failed: ${response.status}")
        // For rawOffset 3600 and dstOffset 3600 this gives +02:00. ZoneOffset.ofTotalSeconds
        // throws DateTimeException for a sum outside ±18 hours.
        return ZoneOffset.ofTotalSeconds(response.rawOffset + response.dstOffset)
    }

    override fun getLocationByAddress(address: String): GeocodeResponseModel =
        checked(makeRequest(service.getAddressesByName(address, BuildConfig.GOOGLE_MAPS_API_KEY), UserActivityType.CLOUD_GET_LOCATION_ADDRESS))

    override fun getLocationByLatLng(lat: Double, lng: Double): GeocodeResponseModel =
        checked(makeRequest(service.getAddressesByLatLng("$lat,$lng", BuildConfig.GOOGLE_MAPS_API_KEY), UserActivityType.CLOUD_GET_LOCATION_LAT))

    /** ZERO_RESULTS is an answer (no places); other statuses are refusals. */
    private fun checked(response: GeocodeResponseModel): GeocodeResponseModel {
        // Unlike getTimeZoneByLatLng, which accepts only OK, this lets ZERO_RESULTS through to the
        // caller.
        if (response.status != STATUS_OK && response.status != "ZERO_RESULTS") {
            throw MezzoApiError("Address lookup failed: ${response.status}")
        }
        return response
    }

    private const val STATUS_OK = "OK"
}
