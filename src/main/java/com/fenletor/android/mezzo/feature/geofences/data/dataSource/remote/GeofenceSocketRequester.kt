/*
 * Declares the suspending geofence calls: add returns an AddGeofenceResponse, list returns a
 * GeofencesListResponse, update takes a whole model, and remove, entered and exited identify a
 * geofence only by its number.
 */
package com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote

import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.hubResponse.AddGeofenceResponse
import com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote.hubResponse.GeofencesListResponse
import com.fenletor.android.mezzo.feature.geofences.domain.model.GeofenceModel

interface GeofenceSocketRequester {

    suspend fun addGeofence(geofence: GeofenceModel): AddGeofenceResponse

    suspend fun updateGeofence(geofence: GeofenceModel)

    suspend fun removeGeofence(number: Long)

    suspend fun getAllGeofences(): GeofencesListResponse

    suspend fun geofenceEntered(number: Long)

    suspend fun geofenceExited(number: Long)
}
