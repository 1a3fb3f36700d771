/*
 * Declares geofence persistence. It has suspend reads by number, by numbers, by id or for all
 * records, some limited to the current Mezzo. It has Flow subscriptions to one geofence or to the
 * current Mezzo's list. It also has suspend writes that insert or update from a model, patch a
 * stored geofence, remove one, or change location statuses.
 */
package com.fenletor.android.mezzo.feature.geofences.data.dataSource.local

import com.fenletor.android.mezzo.feature.geofences.domain.model.GeofenceModel
import com.fenletor.android.mezzo.model.Geofence
import com.fenletor.android.mezzo.model.UserLocationStatus

import kotlinx.coroutines.flow.Flow

interface GeofenceStorage {
    fun subscribeGeofence(modelId: String): Flow<Geofence?>
    suspend fun fetchByForCurrentMezzo(number: Long): Geofence?
    suspend fun fetchByNumbersForCurrentMezzo(numbers: List<Long>): List<Geofence>
    suspend fun fetchById(id: Long): Geofence?
    suspend fun fetchAllForCurrentMezzo(): List<Geofence>
    fun subscribeToAllForCurrentMezzo(): Flow<List<Geofence>>
    suspend fun fetchAll(): List<Geofence>
    suspend fun insertOrUpdate(geofence: GeofenceModel)
    suspend fun patchGeofence(patch: GeofenceModel, model: Geofence)

    suspend fun remove(id: Long)
    suspend fun updateStatus(id: Long, status: UserLocationStatus)
    suspend fun defaultStatusForAllGeoForCurrentMezzo()
}
