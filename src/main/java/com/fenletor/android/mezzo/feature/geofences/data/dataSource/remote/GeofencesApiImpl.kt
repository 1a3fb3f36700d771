/*
 * Wraps each remote geofence call to GeofenceApiRequester in withContext on the injected
 * background dispatcher. The suspend functions can then be called from any coroutine context while
 * the requests run on that dispatcher instead of the caller's.
 */
package com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote

import com.fenletor.android.mezzo.api.request.geofence.PutGeofenceJsonRequest
import com.fenletor.android.mezzo.api.requester.requesters.GeofenceApiRequester
import com.fenletor.android.mezzo.feature.geofences.domain.model.GeofenceModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GeofencesApiImpl(
    private val requester: GeofenceApiRequester,
    private val backgroundDispatcher: CoroutineDispatcher
) : GeofencesApi {

    override suspend fun triggerGeoScene(isEnter: Boolean, geofenceNumber: Long) {
        withContext(backgroundDispatcher) {
            // isEnter picks which trigger goes out for the same geofence number: true sends the
            // enter trigger and false sends the exit trigger.
            if (isEnter) requester.sendEnterGeofenceTrigger(geofenceNumber)
            else requester.sendExitGeofenceTrigger(geofenceNumber)
        }
    }

    override suspend fun removeGeofence(number: Long) {
        withContext(backgroundDispatcher) {
            requester.removeGeofence(number)
        }
    }

    override suspend fun createOrUpdateGeofence(geofence: GeofenceModel) {
        withContext(backgroundDispatcher) {
            // checkNotNull throws IllegalStateException before any request when the model has no
            // number yet. The radius is sent as size, and id, address and status are not sent.
            requester.createOrUpdateGeofence(PutGeofenceJsonRequest(
                number = checkNotNull(geofence.number),
                name = geofence.name,
                latitude = geofence.lat,
                longitude = geofence.lng,
                size = geofence.radius
            ))
        }
    }

}
