/*
 * Sends a chosen map position to the hub and returns it together with the time zone offset found
 * for it. The offset lookup runs first, then the socket request. The cached hub gets the new
 * coordinates only if the hub confirms the location. The time-location call runs only for an
 * activated hub. Any thrown error other than cancellation ends in a Failure, while steps already
 * done are not undone.
 */
package com.fenletor.android.mezzo.mvi.useCase.mezzoTime

import com.google.android.gms.maps.model.LatLng
import com.fenletor.android.mezzo.api.request.SetLocationRequest
import com.fenletor.android.mezzo.api.request.SetTimeLocationRequest
import com.fenletor.android.mezzo.api.requester.geolocation.IGeolocationSocketRequester
import com.fenletor.android.mezzo.api.requester.requesters.UnitDeviceApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IGoogleApiRequester
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sharedCore.utils.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.time.ZoneOffset
import java.util.concurrent.CancellationException

class SetLocationUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val requester: IGeolocationSocketRequester,
    private val googleApiRequester: IGoogleApiRequester,
    private val hubProvider: HubProvider
) {
    suspend fun setLocation(latLng: LatLng, isAutomatic: Boolean): Result<SetLocationResult> = withContext(backgroundDispatcher) {
        try {
            val offset = googleApiRequester
                .getTimeZoneByLatLng(latLng.latitude, latLng.longitude)
            val response = requester.setLocation(
                SetLocationRequest(latLng.latitude, latLng.longitude)
            )
            if (response.isLocationSet){
                // With no cached hub there is nothing to update; updateDb persists the changed
                // coordinates.
                hubProvider.getHub()?.let {
                    it.lat = latLng.latitude
                    it.lng = latLng.longitude
                    it.updateDb()
                }
            }
            if(hubProvider.isHubActivated)
                UnitDeviceApiRequester.setTimeLocation(SetTimeLocationRequest(isAutomatic, latLng.latitude, latLng.longitude))
            Result.Success(SetLocationResult(latLng, offset))
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
    }

    /**
     * This is a plain class, so two results with equal fields are not equal to each other.
     */
    class SetLocationResult(
        val latLng: LatLng,
        val offset: ZoneOffset
    )
}
