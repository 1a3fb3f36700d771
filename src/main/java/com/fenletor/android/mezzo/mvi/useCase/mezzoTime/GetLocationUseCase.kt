/*
 * Wraps two location lookups as suspend calls that run on the injected background dispatcher and
 * return thrown errors as Result.Failure. One reads coordinates from the geolocation socket
 * requester, copies them onto the current hub when there is one, and saves that hub. The other
 * turns coordinates into an address string through the Google API requester.
 */
package com.fenletor.android.mezzo.mvi.useCase.mezzoTime

import com.google.android.gms.maps.model.LatLng
import com.fenletor.android.mezzo.api.requester.geolocation.IGeolocationSocketRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IGoogleApiRequester
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sharedCore.utils.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetLocationUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val requester: IGeolocationSocketRequester,
    private val addressRequester: IGoogleApiRequester,
    private val hubProvider: HubProvider
) {

    suspend fun getLatLng(): Result<LatLng> = withContext(backgroundDispatcher) {
        try {
            val location = requester.getLocation()
            // When getHub() returns null the hub update is skipped, but the coordinates are still
            // returned as a success.
            hubProvider.getHub()?.apply {
                lat = location.lat
                lng = location.lng
                // updateDb is called only after both lat and lng are assigned.
                updateDb()
            }
            Result.Success(LatLng(location.lat, location.lng))
        } catch (e: Throwable) {
            // Cancellation must propagate instead of being reported as a failure
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
    }

    suspend fun getAddressByLatLng(latLng: LatLng): Result<String> = withContext(backgroundDispatcher) {
        try {
            val location = addressRequester.getLocationByLatLng(latLng.latitude, latLng.longitude)
            // Only the first address is used, and an empty list yields fixed fallback text rather
            // than a failure.
            val fullAddress = if (location.listAddresses.isNotEmpty()) {
                location.listAddresses.first().fullAddress
            } else {
                "Unknown location"
            }
            Result.Success(fullAddress)
        } catch (e: Throwable) {
            // Cancellation must propagate instead of being reported as a failure
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
    }

}
