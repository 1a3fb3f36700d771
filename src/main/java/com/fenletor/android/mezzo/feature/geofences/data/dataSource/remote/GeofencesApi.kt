/*
 * Declares geofence calls: one create-or-update, removal by number, and a scene trigger flagged
 * for entry or exit.
 */
package com.fenletor.android.mezzo.feature.geofences.data.dataSource.remote

import com.fenletor.android.mezzo.feature.geofences.domain.model.GeofenceModel

interface GeofencesApi {

    suspend fun createOrUpdateGeofence(geofence: GeofenceModel)

    suspend fun removeGeofence(number: Long)

    suspend fun triggerGeoScene(isEnter:Boolean, geofenceNumber: Long)
}
